/*
 * Lazily builds and caches payment objects for one activity. getJudo and getStripe check the
 * tenant's provider only while their cache is empty; with another provider they stay null and
 * check again on every call. getJudo caches the first configuration buildJudoConfig makes.
 * getPaymentHelper builds its form builder on first use whatever the provider. None of the getters
 * is synchronized.
 */
package app.payment;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.stripe.android.Stripe;
import com.talrono.judokit.android.Judo;
import com.talrono.judokit.android.api.model.BasicAuthorization;
import com.talrono.judokit.android.model.Amount;
import com.talrono.judokit.android.model.Currency;
import com.talrono.judokit.android.model.PaymentWidgetType;
import com.talrono.judokit.android.model.Reference;

import java.util.UUID;

/**
 * Holds the payment provider SDKs of the screen's activity. Only the SDK of the tenant's provider
 * (R.string.payments_provider) is set up: getJudo is null unless the provider is TALRONO, getStripe
 * unless it is STRIPE.
 */
public final class PaymentProcessor {
    private final BaseActivity<?, ?, ?> activity;
    private final TenantSettingsManager configDataManager;
    private final PreferencesStore storageHelper;
    private Judo judo;
    private Stripe stripe;
    private PaymentFormBuilder paymentHelper;

    public PaymentProcessor(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager, PreferencesStore storageHelper) {
        this.activity = activity;
        this.configDataManager = configDataManager;
        this.storageHelper = storageHelper;
    }

    /**
     * The Judo configuration for saving a card: a card check when the tenant uses Judo's card check,
     * a card registration otherwise.
     */
    public final Judo getJudo() {
        if (judo == null && configDataManager.getPaymentsProvider() == TenantSettingsManager.PaymentsProvider.TALRONO) {
            // The widget type is chosen once, so a later change to the card-check setting does not
            // reach the cached configuration.
            judo = buildJudoConfig(configDataManager.isJudoCardCheckEnabled() ? PaymentWidgetType.CHECK_CARD : PaymentWidgetType.REGISTER_CARD);
        }
        return judo;
    }

    public final Stripe getStripe() {
        if (stripe == null && configDataManager.getPaymentsProvider() == TenantSettingsManager.PaymentsProvider.STRIPE) {
            stripe = new Stripe(activity, configDataManager.getStripePublishableKey());
        }
        return stripe;
    }

    /**
     * A Judo configuration of the given kind for the tenant's Judo account and the logged-in user,
     * in the tenant's currency, with a zero amount for the caller to replace.
     */
    public final Judo buildJudoConfig(PaymentWidgetType type) {
        // Sandboxed whenever payments are not set to production. The consumer reference is the
        // stored user id. Each call draws a new random UUID as payment reference, so two
        // configurations built in turn carry different ones.
        return new Judo.Builder(type)
                .setJudoId(configDataManager.getJudoId())
                .setAuthorization(new BasicAuthorization(configDataManager.getClientToken(), configDataManager.getJudoClientSecret()))
                .setIsSandboxed(!configDataManager.isProductionPayments())
                .setAmount(new Amount.Builder().setAmount("0.00").setCurrency(Currency.valueOf(configDataManager.getCurrencyCode())).build())
                .setReference(new Reference.Builder().setConsumerReference(storageHelper.getUserId()).setPaymentReference(UUID.randomUUID().toString()).build())
                .build();
    }

    /**
     * The builder of the Torbetix card form and session client.
     */
    public final PaymentFormBuilder getPaymentHelper() {
        // Unlike the SDK getters, this one does not depend on the payments provider.
        if (paymentHelper == null) {
            paymentHelper = new PaymentFormBuilder(activity, configDataManager);
        }
        return paymentHelper;
    }
}
