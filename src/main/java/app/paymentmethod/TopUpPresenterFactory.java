/*
 * Builds TopUpPresenter instances for Dagger by holding one Provider for each constructor
 * argument. Each call to get asks every provider for a value and passes them to newInstance in
 * constructor order. The constructor and create only store the providers, so no dependency is
 * resolved until get runs. Each get builds a new presenter; whether the dependencies behind it are
 * shared depends on the providers.
 */
package app.paymentmethod;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.ProgressDialogHelper;
import app.payment.LocalizedResources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopUpPresenterFactory implements Factory<TopUpPresenter> {
    /**
     * Each provider field matches one TopUpPresenter constructor parameter, in the same order as
     * the fields below.
     */
    public final Provider<PepperRepository> sdkHelperProvider;

    public final Provider<PreferencesStore> storageHelperProvider;

    public final Provider<TopUpManager> topUpManagerProvider;

    public final Provider<ProgressDialogHelper> loadingManagerProvider;

    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public final Provider<LocalizedResources> resourceManagerProvider;

    public final Provider<PaymentMethodManager> paymentMethodManagerProvider;

    public TopUpPresenterFactory(
            Provider<PepperRepository> sdkHelperProvider,
            Provider<PreferencesStore> storageHelperProvider,
            Provider<TopUpManager> topUpManagerProvider,
            Provider<ProgressDialogHelper> loadingManagerProvider,
            Provider<TenantSettingsManager> configDataManagerProvider,
            Provider<LocalizedResources> resourceManagerProvider,
            Provider<PaymentMethodManager> paymentMethodManagerProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.topUpManagerProvider = topUpManagerProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.paymentMethodManagerProvider = paymentMethodManagerProvider;
    }

    @Override
    public TopUpPresenter get() {
        // Providers are asked in argument order on every call. If any provider returns null, the
        // presenter constructor throws at its null check before any field is set.
        return newInstance(
                this.sdkHelperProvider.get(),
                this.storageHelperProvider.get(),
                this.topUpManagerProvider.get(),
                this.loadingManagerProvider.get(),
                this.configDataManagerProvider.get(),
                this.resourceManagerProvider.get(),
                this.paymentMethodManagerProvider.get());
    }

    /**
     * A static entry point that wraps the providers without calling any of them, so building the
     * factory has no side effects on the dependencies.
     */
    public static TopUpPresenterFactory create(
            Provider<PepperRepository> sdkHelperProvider,
            Provider<PreferencesStore> storageHelperProvider,
            Provider<TopUpManager> topUpManagerProvider,
            Provider<ProgressDialogHelper> loadingManagerProvider,
            Provider<TenantSettingsManager> configDataManagerProvider,
            Provider<LocalizedResources> resourceManagerProvider,
            Provider<PaymentMethodManager> paymentMethodManagerProvider) {
        return new TopUpPresenterFactory(
                sdkHelperProvider,
                storageHelperProvider,
                topUpManagerProvider,
                loadingManagerProvider,
                configDataManagerProvider,
                resourceManagerProvider,
                paymentMethodManagerProvider);
    }

    /**
     * Constructs the presenter directly from instances that are already resolved; get uses it, and
     * it is also usable without providers. The argument order mirrors the TopUpPresenter
     * constructor, including the ProgressDialogHelper passed fourth.
     */
    public static TopUpPresenter newInstance(
            PepperRepository sdkHelper,
            PreferencesStore storageHelper,
            TopUpManager topUpManager,
            ProgressDialogHelper loadingManager,
            TenantSettingsManager configDataManager,
            LocalizedResources resourceManager,
            PaymentMethodManager paymentMethodManager) {
        return new TopUpPresenter(
                sdkHelper,
                storageHelper,
                topUpManager,
                loadingManager,
                configDataManager,
                resourceManager,
                paymentMethodManager);
    }
}
