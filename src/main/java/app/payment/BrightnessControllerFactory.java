package app.payment;

import app.injection3.BaseActivity;

import mk.a_2;

import zj.c_2;

/**
 * Injection factory; each get() returns a new BrightnessController for the current activity.
 */
public final class BrightnessControllerFactory implements c_2<BrightnessController> {

    public final a_2<BaseActivity<?, ?, ?>> activityProvider;

    public BrightnessControllerFactory(a_2<BaseActivity<?, ?, ?>> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BrightnessController get() {
        // The activity is resolved when get() is called, so it follows the provider's scope.
        return newInstance(activityProvider.get());
    }

    public static BrightnessControllerFactory create(a_2<BaseActivity<?, ?, ?>> activityProvider) {
        return new BrightnessControllerFactory(activityProvider);
    }

    public static BrightnessController newInstance(BaseActivity<?, ?, ?> activity) {
        return new BrightnessController(activity);
    }
}
