/*
 * Dagger factory for VibrationHelper: get() resolves the Context on each call, so every call
 * creates a new helper that looks up the vibrator service again.
 */
package app.payment;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VibrationHelperFactory implements Factory<VibrationHelper> {
    private final Provider<Context> contextProvider;

    public VibrationHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static VibrationHelperFactory create(Provider<Context> contextProvider) {
        return new VibrationHelperFactory(contextProvider);
    }

    public static VibrationHelper newInstance(Context context) {
        return new VibrationHelper(context);
    }

    @Override
    public VibrationHelper get() {
        return newInstance(contextProvider.get());
    }
}
