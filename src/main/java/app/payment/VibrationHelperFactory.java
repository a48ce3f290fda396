package app.payment;

import android.content.Context;

import mk.a_2;

import zj.c_2;

/**
 * Resolves the context provider on each get() and wraps it in a new VibrationHelper.
 */
public final class VibrationHelperFactory implements c_2<VibrationHelper> {
    private final a_2<Context> contextProvider;

    public VibrationHelperFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static VibrationHelperFactory create(a_2<Context> contextProvider) {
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
