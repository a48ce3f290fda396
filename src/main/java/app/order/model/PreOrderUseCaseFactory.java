package app.order.model;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.TipCalculator;
import app.util2.NetworkErrorHandler;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import threeds.auth.ThreeDSAuthProvider;

/**
 * Provider-backed factory that builds a new PreOrderUseCase on every get() call.
 */
public final class PreOrderUseCaseFactory implements zj.c_2<PreOrderUseCase> {
    public final mk.a_2<LocalizedResources> localizedResourcesProvider;
    public final mk.a_2<ThreeDSAuthProvider> threeDSAuthProviderProvider;
    public final mk.a_2<GooglePayManager> googlePayManagerProvider;
    public final mk.a_2<TenantSettingsManager> managerProvider;
    public final mk.a_2<PepperRepository> pepperRepositoryProvider;
    public final mk.a_2<TipCalculator> tipCalculatorProvider;
    public final mk.a_2<PayByBankManager> payByBankManagerProvider;
    public final mk.a_2<PreferencesStore> preferencesStoreProvider;
    public final mk.a_2<ProgressDialogHelper> progressDialogHelperProvider;
    public final mk.a_2<NetworkErrorHandler> networkErrorHandlerProvider;

    /**
     * The parameter order here, in create and in newPreOrderUseCase must stay the same, because
     * every argument is passed by position.
     */
    public PreOrderUseCaseFactory(mk.a_2<PepperRepository> pepperRepositoryProvider, mk.a_2<PreferencesStore> preferencesStoreProvider, mk.a_2<ProgressDialogHelper> progressDialogHelperProvider, mk.a_2<LocalizedResources> localizedResourcesProvider, mk.a_2<TenantSettingsManager> managerProvider, mk.a_2<TipCalculator> tipCalculatorProvider, mk.a_2<GooglePayManager> googlePayManagerProvider, mk.a_2<PayByBankManager> payByBankManagerProvider, mk.a_2<NetworkErrorHandler> networkErrorHandlerProvider, mk.a_2<ThreeDSAuthProvider> threeDSAuthProviderProvider) {
        this.pepperRepositoryProvider = pepperRepositoryProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
        this.localizedResourcesProvider = localizedResourcesProvider;
        this.managerProvider = managerProvider;
        this.tipCalculatorProvider = tipCalculatorProvider;
        this.googlePayManagerProvider = googlePayManagerProvider;
        this.payByBankManagerProvider = payByBankManagerProvider;
        this.networkErrorHandlerProvider = networkErrorHandlerProvider;
        this.threeDSAuthProviderProvider = threeDSAuthProviderProvider;
    }

    @Override
    public PreOrderUseCase get() {
        // The repository, preferences, progress helper, resources, settings manager and network
        // handler are resolved now. The tip calculator, Google Pay, pay-by-bank and 3DS providers
        // are wrapped by zj.b_2.a and passed as wj.a_2 values instead of being resolved here.
        return newPreOrderUseCase(this.pepperRepositoryProvider.get(), this.preferencesStoreProvider.get(), this.progressDialogHelperProvider.get(), this.localizedResourcesProvider.get(), this.managerProvider.get(), zj.b_2.a(this.tipCalculatorProvider), zj.b_2.a(this.googlePayManagerProvider), zj.b_2.a(this.payByBankManagerProvider), this.networkErrorHandlerProvider.get(), zj.b_2.a(this.threeDSAuthProviderProvider));
    }

    public static PreOrderUseCaseFactory create(mk.a_2<PepperRepository> pepperRepositoryProvider, mk.a_2<PreferencesStore> preferencesStoreProvider, mk.a_2<ProgressDialogHelper> progressDialogHelperProvider, mk.a_2<LocalizedResources> localizedResourcesProvider, mk.a_2<TenantSettingsManager> managerProvider, mk.a_2<TipCalculator> tipCalculatorProvider, mk.a_2<GooglePayManager> googlePayManagerProvider, mk.a_2<PayByBankManager> payByBankManagerProvider, mk.a_2<NetworkErrorHandler> networkErrorHandlerProvider, mk.a_2<ThreeDSAuthProvider> threeDSAuthProviderProvider) {
        return new PreOrderUseCaseFactory(pepperRepositoryProvider, preferencesStoreProvider, progressDialogHelperProvider, localizedResourcesProvider, managerProvider, tipCalculatorProvider, googlePayManagerProvider, payByBankManagerProvider, networkErrorHandlerProvider, threeDSAuthProviderProvider);
    }

    /**
     * Direct constructor path that bypasses the providers; callers supply the wj.a_2 wrappers
     * themselves.
     */
    public static PreOrderUseCase newPreOrderUseCase(PepperRepository pepperRepository, PreferencesStore preferencesStore, ProgressDialogHelper progressDialogHelper, LocalizedResources localizedResources, TenantSettingsManager manager, wj.a_2<TipCalculator> tipCalculatorLazy, wj.a_2<GooglePayManager> googlePayManagerLazy, wj.a_2<PayByBankManager> payByBankManagerLazy, NetworkErrorHandler networkErrorHandler, wj.a_2<ThreeDSAuthProvider> threeDSAuthProviderLazy) {
        return new PreOrderUseCase(pepperRepository, preferencesStore, progressDialogHelper, localizedResources, manager, tipCalculatorLazy, googlePayManagerLazy, payByBankManagerLazy, networkErrorHandler, threeDSAuthProviderLazy);
    }
}
