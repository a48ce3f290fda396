/*
 * A Dagger factory for PaymentHelper. It keeps one provider for each constructor dependency, and
 * get resolves all four and builds a new helper through newInstance. create and newInstance are
 * static entry points that let generated code build the factory or the helper directly.
 */
package app.checkout2;

import app.activity.feed.PreferencesStore;
import app.activity.feed.PepperRepository;
import app.payment.TipCalculator;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHelperFactory implements Factory<PaymentHelper> {
    public final Provider<PepperRepository> sdkHelperProvider;

    public final Provider<PreferencesStore> storageHelperProvider;

    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public final Provider<TipCalculator> tipManagerProvider;

    public PaymentHelperFactory(Provider<PepperRepository> sdkHelperProvider, Provider<PreferencesStore> storageHelperProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<TipCalculator> tipManagerProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.tipManagerProvider = tipManagerProvider;
    }

    @Override
    public PaymentHelper get() {
        // Each call resolves every provider again and returns a new PaymentHelper; any reuse of an
        // instance must come from the scoping around this factory.
        return newInstance(sdkHelperProvider.get(), storageHelperProvider.get(), configDataManagerProvider.get(), tipManagerProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get is called.
     */
    public static PaymentHelperFactory create(Provider<PepperRepository> sdkHelperProvider, Provider<PreferencesStore> storageHelperProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<TipCalculator> tipManagerProvider) {
        return new PaymentHelperFactory(sdkHelperProvider, storageHelperProvider, configDataManagerProvider, tipManagerProvider);
    }

    /**
     * Passes the dependencies straight to the constructor, which rejects nulls.
     */
    public static PaymentHelper newInstance(PepperRepository sdkHelper, PreferencesStore storageHelper, TenantSettingsManager configDataManager, TipCalculator tipManager) {
        return new PaymentHelper(sdkHelper, storageHelper, configDataManager, tipManager);
    }

}
