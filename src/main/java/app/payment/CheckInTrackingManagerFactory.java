package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.CheckInTrackingManager;

import mk.a_2;

import zj.c_2;

/**
 * Injection factory; each get() builds a new manager from the current values of both providers.
 */
public final class CheckInTrackingManagerFactory implements c_2<CheckInTrackingManager> {

    public final a_2<PepperRepository> sdkProvider;

    public final a_2<PreferencesStore> storageHelperProvider;

    public CheckInTrackingManagerFactory(a_2<PepperRepository> sdkProvider, a_2<PreferencesStore> storageHelperProvider) {
        this.sdkProvider = sdkProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public CheckInTrackingManager get() {
        // Providers are read on every call, so no instance is cached here.
        return newInstance(sdkProvider.get(), storageHelperProvider.get());
    }

    public static CheckInTrackingManagerFactory create(a_2<PepperRepository> sdkProvider, a_2<PreferencesStore> storageHelperProvider) {
        return new CheckInTrackingManagerFactory(sdkProvider, storageHelperProvider);
    }

    public static CheckInTrackingManager newInstance(PepperRepository sdk, PreferencesStore storageHelper) {
        return new CheckInTrackingManager(sdk, storageHelper);
    }
}
