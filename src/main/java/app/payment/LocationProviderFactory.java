package app.payment;

import app.injection3.BaseActivity;

import mk.a_2;

import zj.c_2;

/**
 * Injection factory for LocationProvider; each get() makes a fresh provider and therefore fresh
 * GMS clients.
 */
public final class LocationProviderFactory implements c_2<LocationProvider> {

    public final a_2<BaseActivity<?, ?, ?>> activityProvider;

    public LocationProviderFactory(a_2<BaseActivity<?, ?, ?>> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public LocationProvider get() {
        // The activity is fetched from its provider at call time, not at construction.
        return newInstance(activityProvider.get());
    }

    public static LocationProviderFactory create(a_2<BaseActivity<?, ?, ?>> activityProvider) {
        return new LocationProviderFactory(activityProvider);
    }

    public static LocationProvider newInstance(BaseActivity<?, ?, ?> activity) {
        return new LocationProvider(activity);
    }
}
