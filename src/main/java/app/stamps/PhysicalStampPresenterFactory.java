/*
 * Dagger factory for PhysicalStampPresenter. get() pulls one value from each of the four providers
 * and passes them to newInstance, so every get() call constructs a new presenter. Whether its
 * dependencies are shared depends on the providers supplied. create only wraps the providers.
 * newInstance builds a presenter from dependencies that are already resolved.
 */
package app.stamps;

import com.elnono.tenants.tenantname.managers.StampEncryptionProvider;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.VibrationHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PhysicalStampPresenterFactory implements Factory<PhysicalStampPresenter> {
    public final Provider<VibrationHelper> vibrationHelperProvider;

    public final Provider<StampEncryptionProvider> stampEncryptionProviderProvider;

    public final Provider<PepperRepository> sdkHelperProvider;

    public final Provider<PreferencesStore> storageHelperProvider;

    public PhysicalStampPresenterFactory(Provider<VibrationHelper> vibrationHelperProvider,
                                         Provider<StampEncryptionProvider> stampEncryptionProviderProvider,
                                         Provider<PepperRepository> sdkHelperProvider,
                                         Provider<PreferencesStore> storageHelperProvider) {
        this.vibrationHelperProvider = vibrationHelperProvider;
        this.stampEncryptionProviderProvider = stampEncryptionProviderProvider;
        this.sdkHelperProvider = sdkHelperProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public PhysicalStampPresenter get() {
        // The providers are read in the same order as the presenter constructor's parameters, so
        // reordering either one breaks construction.
        return newInstance(vibrationHelperProvider.get(), stampEncryptionProviderProvider.get(), sdkHelperProvider.get(), storageHelperProvider.get());
    }

    public static PhysicalStampPresenterFactory create(
            Provider<VibrationHelper> vibrationHelperProvider,
            Provider<StampEncryptionProvider> stampEncryptionProviderProvider,
            Provider<PepperRepository> sdkHelperProvider,
            Provider<PreferencesStore> storageHelperProvider) {
        return new PhysicalStampPresenterFactory(vibrationHelperProvider, stampEncryptionProviderProvider, sdkHelperProvider, storageHelperProvider);
    }

    public static PhysicalStampPresenter newInstance(VibrationHelper vibrationHelper,
                                                     StampEncryptionProvider stampEncryptionProvider, PepperRepository sdkHelper, PreferencesStore storageHelper) {
        return new PhysicalStampPresenter(vibrationHelper, stampEncryptionProvider, sdkHelper, storageHelper);
    }
}
