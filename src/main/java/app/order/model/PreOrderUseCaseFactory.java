/*
 * Builds a PreOrderUseCase from ten injected providers held as fields. A factory is made through
 * create or the constructor. Each get call resolves six providers at once and wraps the other four
 * in DoubleCheck.lazy, then hands everything to newPreOrderUseCase, which calls the use case
 * constructor. The constructor, create, newPreOrderUseCase and the PreOrderUseCase constructor all
 * take the same argument order, so a parameter added or moved in one must be matched in all four.
 */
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
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The injection graph gets instances through get, and each call builds a new PreOrderUseCase
 * rather than handing back a cached one.
 */
public final class PreOrderUseCaseFactory implements Factory<PreOrderUseCase> {
    /**
     * Providers are stored unresolved, so making the factory fetches no dependency; nothing is
     * resolved until get runs.
     */
    public final Provider<LocalizedResources> localizedResourcesProvider;
    public final Provider<ThreeDSAuthProvider> threeDSAuthProviderProvider;
    public final Provider<GooglePayManager> googlePayManagerProvider;
    public final Provider<TenantSettingsManager> managerProvider;
    public final Provider<PepperRepository> pepperRepositoryProvider;
    public final Provider<TipCalculator> tipCalculatorProvider;
    public final Provider<PayByBankManager> payByBankManagerProvider;
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<ProgressDialogHelper> progressDialogHelperProvider;
    public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

    /**
     * The parameter order here differs from the field declaration order and matches create and
     * newPreOrderUseCase, which is the order callers rely on.
     */
    public PreOrderUseCaseFactory(Provider<PepperRepository> pepperRepositoryProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider, Provider<LocalizedResources> localizedResourcesProvider, Provider<TenantSettingsManager> managerProvider, Provider<TipCalculator> tipCalculatorProvider, Provider<GooglePayManager> googlePayManagerProvider, Provider<PayByBankManager> payByBankManagerProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ThreeDSAuthProvider> threeDSAuthProviderProvider) {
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

    /**
     * DoubleCheck.lazy makes a new wrapper on every call, so each use case gets its own Lazy that
     * resolves its provider at most once, on first use.
     */
    @Override
    public PreOrderUseCase get() {
        // The repository, preferences, progress helper, resources, settings manager and network
        // handler are resolved now. The tip calculator, Google Pay, pay-by-bank and 3DS providers
        // are wrapped by DoubleCheck.lazy and passed as Lazy values instead of being resolved here.
        return newPreOrderUseCase(this.pepperRepositoryProvider.get(), this.preferencesStoreProvider.get(), this.progressDialogHelperProvider.get(), this.localizedResourcesProvider.get(), this.managerProvider.get(), DoubleCheck.lazy(this.tipCalculatorProvider), DoubleCheck.lazy(this.googlePayManagerProvider), DoubleCheck.lazy(this.payByBankManagerProvider), this.networkErrorHandlerProvider.get(), DoubleCheck.lazy(this.threeDSAuthProviderProvider));
    }

    /**
     * Static entry point equal to the constructor, taking the same ten providers in the same
     * order.
     */
    public static PreOrderUseCaseFactory create(Provider<PepperRepository> pepperRepositoryProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider, Provider<LocalizedResources> localizedResourcesProvider, Provider<TenantSettingsManager> managerProvider, Provider<TipCalculator> tipCalculatorProvider, Provider<GooglePayManager> googlePayManagerProvider, Provider<PayByBankManager> payByBankManagerProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ThreeDSAuthProvider> threeDSAuthProviderProvider) {
        return new PreOrderUseCaseFactory(pepperRepositoryProvider, preferencesStoreProvider, progressDialogHelperProvider, localizedResourcesProvider, managerProvider, tipCalculatorProvider, googlePayManagerProvider, payByBankManagerProvider, networkErrorHandlerProvider, threeDSAuthProviderProvider);
    }

    /**
     * Direct constructor path that bypasses the providers; callers supply the Lazy wrappers
     * themselves.
     */
    public static PreOrderUseCase newPreOrderUseCase(PepperRepository pepperRepository, PreferencesStore preferencesStore, ProgressDialogHelper progressDialogHelper, LocalizedResources localizedResources, TenantSettingsManager manager, Lazy<TipCalculator> tipCalculatorLazy, Lazy<GooglePayManager> googlePayManagerLazy, Lazy<PayByBankManager> payByBankManagerLazy, NetworkErrorHandler networkErrorHandler, Lazy<ThreeDSAuthProvider> threeDSAuthProviderLazy) {
        // The Lazy values are passed through unchanged, so whether and when they resolve is
        // decided inside PreOrderUseCase.
        return new PreOrderUseCase(pepperRepository, preferencesStore, progressDialogHelper, localizedResources, manager, tipCalculatorLazy, googlePayManagerLazy, payByBankManagerLazy, networkErrorHandler, threeDSAuthProviderLazy);
    }
}
