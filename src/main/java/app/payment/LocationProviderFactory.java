package app.payment;

import app.injection3.BaseActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a LocationProvider for the activity from activityProvider. Each get()
 * creates a new provider and so a new set of GMS clients.
 */
public final class LocationProviderFactory implements Factory<LocationProvider> {

    public final Provider<BaseActivity<?, ?, ?>> activityProvider;

    public LocationProviderFactory(Provider<BaseActivity<?, ?, ?>> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public LocationProvider get() {
        return newInstance(activityProvider.get());
    }

    public static LocationProviderFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider) {
        return new LocationProviderFactory(activityProvider);
    }

    public static LocationProvider newInstance(BaseActivity<?, ?, ?> activity) {
        return new LocationProvider(activity);
    }
}
