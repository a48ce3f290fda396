/*
 * Builds the payment objects that the factories in this package inject: a payment method
 * repository, a card provider chosen by the tenant's configured payments provider, and a manager
 * that receives the other two lazily. Each method checks every argument for null and creates a new
 * object on each call; the module itself holds no fields.
 */
package app.payments.di;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer.BraintreeCardObtainer;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer.JudoCardObtainer;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer.SquareCardObtainer;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer.StripeCardObtainer;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import payment.PaymentMethodRepository;
import app.injection3.BaseActivity;
import app.payment.PaymentProcessor;
import app.payment.ProgressDialogHelper;
import app.theme.UiDecorator;

import dagger.Lazy;

import org.greenrobot.eventbus.EventBus;

import torbetix.CardProvider;
import torbetix.TorbetixCardProvider;

public final class PaymentModule {

    //region :Public methods
    public final PaymentMethodRepository provideCardProcessor(PepperRepository sdkHelper, PreferencesStore storageHelper,
                                                              ProgressDialogHelper uiLoadingManager) {
        // All three dependencies are required; a null one throws before the repository is built.
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(uiLoadingManager, "uiLoadingManager");
        return new PaymentMethodRepository(sdkHelper, storageHelper, uiLoadingManager);
    }

    public final CardProvider provideCardObtainer(TenantSettingsManager configDataManager,
                                                  BaseActivity<?, ?, ?> activity, PaymentProcessor paymentSDKHelper, EventBus bus,
                                                  ProgressDialogHelper uiLoadingManager, PepperRepository sdkHelper,
                                                  UiDecorator uiDecorator, PreferencesStore storageHelper) {
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(paymentSDKHelper, "paymentSDKHelper");
        Intrinsics.checkNotNullParameter(bus, "bus");
        Intrinsics.checkNotNullParameter(uiLoadingManager, "uiLoadingManager");
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        // A null provider value makes this switch throw NullPointerException, and any value
        // without a case below throws IllegalArgumentException.
        switch (configDataManager.getPaymentsProvider()) {
            case STRIPE:
                // Each case passes only the dependencies its obtainer's constructor takes, so some
                // checked arguments, such as storageHelper here, go unused for most providers.
                return new StripeCardObtainer(paymentSDKHelper, uiLoadingManager, activity, sdkHelper, bus, uiDecorator);
            case TALRONO:
                return new JudoCardObtainer(paymentSDKHelper, activity, bus);
            case TORBETIX:
                // The only case that uses storageHelper and the only one that does not pass the
                // EventBus.
                return new TorbetixCardProvider(uiDecorator, activity, paymentSDKHelper, storageHelper);
            case BRAINTREE:
                // The only case that also hands the settings manager itself to the obtainer.
                return new BraintreeCardObtainer(sdkHelper, uiLoadingManager, activity, bus, configDataManager);
            case SQUARE:
                return new SquareCardObtainer(activity, paymentSDKHelper, bus);
            default:
                throw new IllegalArgumentException("Unsupported Payment Method");
        }
    }

    /**
     * Takes Lazy wrappers so building the card provider and repository can wait until the manager
     * calls get() on them; both wrappers must be non-null.
     */
    public final PaymentMethodManager providePaymentMethodManager(Lazy<CardProvider> obtainer, Lazy<PaymentMethodRepository> processor) {
        Intrinsics.checkNotNullParameter(obtainer, "obtainer");
        Intrinsics.checkNotNullParameter(processor, "processor");
        return new PaymentMethodManager(obtainer, processor);
    }
    //endregion
}
