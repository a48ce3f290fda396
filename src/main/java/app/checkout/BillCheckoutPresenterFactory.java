/*
 * Dagger factory for BillCheckoutPresenter. It stores one javax.inject Provider for each of the
 * thirteen presenter dependencies. create and the constructor only keep the providers, so no
 * dependency is resolved until get() runs. Each get() pulls a value from every provider and passes
 * all thirteen to newInstance, which constructs a new presenter. newInstance can also be called
 * directly with ready-made dependencies.
 */
package app.checkout;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import app.checkout2.PaymentHelper;

import bill.presenter.BasePresenter;

import javax.inject.Provider;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.ReviewManager;
import app.payment.TipCalculator;

import app.activity.feed.PreferencesStore;

import app.util2.CredentialManager;

import dagger.internal.Factory;

public final class BillCheckoutPresenterFactory implements Factory<BillCheckoutPresenter> {
    public final Provider<TenantSettingsManager> configDataManager;
    public final Provider<TipCalculator> tipManager;
    public final Provider<GooglePayManager> googlePayManager;
    public final Provider<PayByBankManager> payByBankManager;
    public final Provider<PreferencesStore> storageHelper;
    public final Provider<PaymentMethodManager> paymentMethodManager;
    public final Provider<LocalizedResources> resourceManager;
    public final Provider<CredentialManager> credentialUtils;
    public final Provider<PaymentHelper> checkoutHelper;
    public final Provider<BillUseCase> billUseCase;
    public final Provider<BasePresenter> useCase;
    public final Provider<ProgressDialogHelper> analyticsManager;
    public final Provider<ReviewManager> paymentRepository;


    /**
     * This parameter order differs from BasePaymentPresenter's: resourceManager and
     * credentialUtils come before checkoutHelper. create, newInstance and get() all follow this
     * same order, so any change must be made in all of them together.
     */
    public BillCheckoutPresenterFactory(Provider<TenantSettingsManager> configDataManager, Provider<TipCalculator> tipManager, Provider<GooglePayManager> googlePayManager, Provider<PayByBankManager> payByBankManager, Provider<PreferencesStore> storageHelper, Provider<PaymentMethodManager> paymentMethodManager, Provider<LocalizedResources> resourceManager, Provider<CredentialManager> credentialUtils, Provider<PaymentHelper> checkoutHelper, Provider<BillUseCase> billUseCase, Provider<BasePresenter> useCase, Provider<ProgressDialogHelper> analyticsManager, Provider<ReviewManager> paymentRepository) {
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

    public static BillCheckoutPresenterFactory create(Provider<TenantSettingsManager> configDataManager, Provider<TipCalculator> tipManager, Provider<GooglePayManager> googlePayManager, Provider<PayByBankManager> payByBankManager, Provider<PreferencesStore> storageHelper, Provider<PaymentMethodManager> paymentMethodManager, Provider<LocalizedResources> resourceManager, Provider<CredentialManager> credentialUtils, Provider<PaymentHelper> checkoutHelper, Provider<BillUseCase> billUseCase, Provider<BasePresenter> useCase, Provider<ProgressDialogHelper> analyticsManager, Provider<ReviewManager> paymentRepository) {
        return new BillCheckoutPresenterFactory(configDataManager, tipManager, googlePayManager, payByBankManager, storageHelper, paymentMethodManager, resourceManager, credentialUtils, checkoutHelper, billUseCase, useCase, analyticsManager, paymentRepository);
    }

    /**
     * Hands the arguments, in the order received, straight to the BillCheckoutPresenter
     * constructor. No dependency goes through a provider on this path.
     */
    public static BillCheckoutPresenter newInstance(TenantSettingsManager configDataManager, TipCalculator tipManager, GooglePayManager googlePayManager, PayByBankManager payByBankManager, PreferencesStore storageHelper, PaymentMethodManager paymentMethodManager, LocalizedResources resourceManager, CredentialManager credentialUtils, PaymentHelper checkoutHelper, BillUseCase billUseCase, BasePresenter useCase, ProgressDialogHelper analyticsManager, ReviewManager paymentRepository) {
        return new BillCheckoutPresenter(configDataManager, tipManager, googlePayManager, payByBankManager, storageHelper, paymentMethodManager, resourceManager, credentialUtils, checkoutHelper, billUseCase, useCase, analyticsManager, paymentRepository);
    }

    @Override
    public BillCheckoutPresenter get() {
        // Calls each provider exactly once per get(). Whether a dependency is fresh or shared
        // depends on how its provider is scoped. The returned presenter is always a new object.
        return newInstance(this.configDataManager.get(), this.tipManager.get(), this.googlePayManager.get(), this.payByBankManager.get(), this.storageHelper.get(), this.paymentMethodManager.get(), this.resourceManager.get(), this.credentialUtils.get(), this.checkoutHelper.get(), this.billUseCase.get(), this.useCase.get(), this.analyticsManager.get(), this.paymentRepository.get());
    }
}
