package app.payment;

import app.injection3.BaseActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a BrightnessController around the activity from activityProvider,
 * resolving it anew on each get(). The static newInstance takes an activity that is already known.
 */
public final class BrightnessControllerFactory implements Factory<BrightnessController> {

    public final Provider<BaseActivity<?, ?, ?>> activityProvider;

    public BrightnessControllerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BrightnessController get() {
        // Each call makes a separate controller, but controllers for the same activity all write
        // the same window attribute.
        return newInstance(activityProvider.get());
    }

    public static BrightnessControllerFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider) {
        return new BrightnessControllerFactory(activityProvider);
    }

    public static BrightnessController newInstance(BaseActivity<?, ?, ?> activity) {
        return new BrightnessController(activity);
    }
}
