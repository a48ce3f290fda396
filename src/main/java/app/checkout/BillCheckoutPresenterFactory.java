package app.checkout;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import app.checkout2.PaymentHelper;

import bill.presenter.BasePresenter;

import mk.Provider2;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.ReviewManager;
import app.payment.TipCalculator;

import app.activity.feed.PreferencesStore;

import app.util2.CredentialManager;

import zj.Factory;

/**
 * Each get() builds a new BillCheckoutPresenter. Every dependency is pulled from its provider at
 * that moment.
 */
public final class BillCheckoutPresenterFactory implements Factory<BillCheckoutPresenter> {
    public final Provider2<TenantSettingsManager> configDataManager;
    public final Provider2<TipCalculator> tipManager;
    public final Provider2<GooglePayManager> googlePayManager;
    public final Provider2<PayByBankManager> payByBankManager;
    public final Provider2<PreferencesStore> storageHelper;
    public final Provider2<PaymentMethodManager> paymentMethodManager;
    public final Provider2<LocalizedResources> resourceManager;
    public final Provider2<CredentialManager> credentialUtils;
    public final Provider2<PaymentHelper> checkoutHelper;
    public final Provider2<BillUseCase> billUseCase;
    public final Provider2<BasePresenter> useCase;
    public final Provider2<ProgressDialogHelper> analyticsManager;
    public final Provider2<ReviewManager> paymentRepository;


    /**
     * All thirteen providers are stored as given. None is called until get().
     */
    public BillCheckoutPresenterFactory(Provider2<TenantSettingsManager> configDataManager, Provider2<TipCalculator> tipManager, Provider2<GooglePayManager> googlePayManager, Provider2<PayByBankManager> payByBankManager, Provider2<PreferencesStore> storageHelper, Provider2<PaymentMethodManager> paymentMethodManager, Provider2<LocalizedResources> resourceManager, Provider2<CredentialManager> credentialUtils, Provider2<PaymentHelper> checkoutHelper, Provider2<BillUseCase> billUseCase, Provider2<BasePresenter> useCase, Provider2<ProgressDialogHelper> analyticsManager, Provider2<ReviewManager> paymentRepository) {
        this.configDataManager = configDataManager;
        this.tipManager = tipManager;
        this.googlePayManager = googlePayManager;
        this.payByBankManager = payByBankManager;
        this.storageHelper = storageHelper;
        this.paymentMethodManager = paymentMethodManager;
        this.resourceManager = resourceManager;
        this.credentialUtils = credentialUtils;
        this.checkoutHelper = checkoutHelper;
        this.billUseCase = billUseCase;
        this.useCase = useCase;
        this.analyticsManager = analyticsManager;
        this.paymentRepository = paymentRepository;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static BillCheckoutPresenterFactory create(Provider2<TenantSettingsManager> configDataManager, Provider2<TipCalculator> tipManager, Provider2<GooglePayManager> googlePayManager, Provider2<PayByBankManager> payByBankManager, Provider2<PreferencesStore> storageHelper, Provider2<PaymentMethodManager> paymentMethodManager, Provider2<LocalizedResources> resourceManager, Provider2<CredentialManager> credentialUtils, Provider2<PaymentHelper> checkoutHelper, Provider2<BillUseCase> billUseCase, Provider2<BasePresenter> useCase, Provider2<ProgressDialogHelper> analyticsManager, Provider2<ReviewManager> paymentRepository) {
        return new BillCheckoutPresenterFactory(configDataManager, tipManager, googlePayManager, payByBankManager, storageHelper, paymentMethodManager, resourceManager, credentialUtils, checkoutHelper, billUseCase, useCase, analyticsManager, paymentRepository);
    }

    /**
     * Argument order must match the BillCheckoutPresenter constructor. Reordering parameters here
     * or there changes which dependency lands where.
     */
    public static BillCheckoutPresenter newInstance(TenantSettingsManager configDataManager, TipCalculator tipManager, GooglePayManager googlePayManager, PayByBankManager payByBankManager, PreferencesStore storageHelper, PaymentMethodManager paymentMethodManager, LocalizedResources resourceManager, CredentialManager credentialUtils, PaymentHelper checkoutHelper, BillUseCase billUseCase, BasePresenter useCase, ProgressDialogHelper analyticsManager, ReviewManager paymentRepository) {
        return new BillCheckoutPresenter(configDataManager, tipManager, googlePayManager, payByBankManager, storageHelper, paymentMethodManager, resourceManager, credentialUtils, checkoutHelper, billUseCase, useCase, analyticsManager, paymentRepository);
    }

    @Override
    public BillCheckoutPresenter get() {
        // Providers are called in field order on every call, so each presenter receives whatever
        // each provider hands out at that time, whether fresh or shared.
        return newInstance(this.configDataManager.get(), this.tipManager.get(), this.googlePayManager.get(), this.payByBankManager.get(), this.storageHelper.get(), this.paymentMethodManager.get(), this.resourceManager.get(), this.credentialUtils.get(), this.checkoutHelper.get(), this.billUseCase.get(), this.useCase.get(), this.analyticsManager.get(), this.paymentRepository.get());
    }
}
