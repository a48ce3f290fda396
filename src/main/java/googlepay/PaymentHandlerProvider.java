/*
 * Chooses, once, which GooglePayHandler serves the tenant's payments provider. The constructor
 * only stores its three dependencies and wraps the choice in a Kotlin lazy. The first call to
 * getPaymentHandler or resolveHandler reads getPaymentsProvider() from the settings manager and
 * builds the matching handler, and every later call returns that same instance.
 */
package googlepay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.payment.PaymentProcessor;

import kotlin.jvm.functions.Function0;

public final class PaymentHandlerProvider {
    public final TenantSettingsManager configDataManager;
    public final PaymentProcessor paymentSDKHelper;
    public final Context context;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one handler. A
     * provider change in the settings after that first call is not picked up.
     */
    public final Lazy handlerLazy;

    public PaymentHandlerProvider(TenantSettingsManager tenantSettingsManager, PaymentProcessor paymentSDKHelper, Context context) {
        Intrinsics.checkNotNullParameter(tenantSettingsManager, "configDataManager");
        Intrinsics.checkNotNullParameter(paymentSDKHelper, "paymentSDKHelper");
        Intrinsics.checkNotNullParameter(context, "context");
        this.configDataManager = tenantSettingsManager;
        this.paymentSDKHelper = paymentSDKHelper;
        this.context = context;
         class HandlerInitializer extends Lambda<GooglePayHandler> implements Function0<GooglePayHandler> {
            @Override
            public final GooglePayHandler invoke() {
                GooglePayHandler handler;
                // Any value other than the four listed falls to UnsupportedGooglePayHandler, whose
                // handlePaymentInfo throws, so such tenants fail only when a payment is requested,
                // not here.
                switch (getConfigDataManager(PaymentHandlerProvider.this).getPaymentsProvider()) {
                    case TALRONO:
                        // Judo needs both the payment helper and a context. Stripe needs only the
                        // helper, and Square and Torbetix need neither.
                        handler = new GooglePayJudoGateway(getPaymentSDKHelper(PaymentHandlerProvider.this), getContext(PaymentHandlerProvider.this));
                        break;
                    case SQUARE:
                        handler = new SquareGooglePayHandler();
                        break;
                    case STRIPE:
                        handler = new StripeGooglePayGateway(getPaymentSDKHelper(PaymentHandlerProvider.this));
                        break;
                    case TORBETIX:
                        handler = new TorbetixGooglePayHandler();
                        break;
                    default:
                        handler = new UnsupportedGooglePayHandler();
                        break;
                }
                return handler;
            }

            public HandlerInitializer() {
                super(0);
            }
        }
        this.handlerLazy = LazyKt.lazy(new HandlerInitializer());
    }

    /**
     * Static accessor that the local initializer class uses to reach the enclosing instance's
     * field.
     */
    public static final TenantSettingsManager getConfigDataManager(PaymentHandlerProvider paymentHandlerProvider) {
        return paymentHandlerProvider.configDataManager;
    }

    public static final PaymentProcessor getPaymentSDKHelper(PaymentHandlerProvider paymentHandlerProvider) {
        return paymentHandlerProvider.paymentSDKHelper;
    }

    public static final Context getContext(PaymentHandlerProvider paymentHandlerProvider) {
        return paymentHandlerProvider.context;
    }

    /**
     * Same result as resolveHandler, and the first call of either one triggers the choice.
     */
    public final GooglePayHandler getPaymentHandler() {
        return resolveHandler();
    }

    public final GooglePayHandler resolveHandler() {
        return (GooglePayHandler) this.handlerLazy.getValue();
    }
}
