/*
 * Dagger factory for CheckInTrackingManager. get() resolves a PepperRepository and a
 * PreferencesStore from their providers on each call and passes them, in that order, to
 * newInstance, which calls the constructor directly. create() only stores the two providers.
 */
package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.CheckInTrackingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckInTrackingManagerFactory implements Factory<CheckInTrackingManager> {

    public final Provider<PepperRepository> sdkProvider;

    public final Provider<PreferencesStore> storageHelperProvider;

    public CheckInTrackingManagerFactory(Provider<PepperRepository> sdkProvider, Provider<PreferencesStore> storageHelperProvider) {
        this.sdkProvider = sdkProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public CheckInTrackingManager get() {
        // The argument order must stay sdk first, then storage, to match the constructor.
        return newInstance(sdkProvider.get(), storageHelperProvider.get());
    }

    public static CheckInTrackingManagerFactory create(Provider<PepperRepository> sdkProvider, Provider<PreferencesStore> storageHelperProvider) {
        return new CheckInTrackingManagerFactory(sdkProvider, storageHelperProvider);
    }

    public static CheckInTrackingManager newInstance(PepperRepository sdk, PreferencesStore storageHelper) {
        return new CheckInTrackingManager(sdk, storageHelper);
    }
}
