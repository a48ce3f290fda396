package googlepay;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import app.payment.PaymentProcessor;

import zj.c_2;

/**
 * Each get() builds a new PaymentHandlerProvider. The three providers are queried at that point,
 * not in the constructor.
 */
public final class PaymentHandlerProviderFactory implements c_2<PaymentHandlerProvider> {

    public final a_2<TenantSettingsManager> configDataManagerProvider;

    public final a_2<PaymentProcessor> paymentSDKHelperProvider;

    public final  a_2<Context> contextProvider;

    public PaymentHandlerProviderFactory(a_2<TenantSettingsManager> configDataManagerProvider, a_2<PaymentProcessor> paymentSDKHelperProvider, a_2<Context> contextProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.paymentSDKHelperProvider = paymentSDKHelperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PaymentHandlerProvider get() {
        return newInstance(this.configDataManagerProvider.get(), this.paymentSDKHelperProvider.get(), this.contextProvider.get());
    }

    public static PaymentHandlerProviderFactory create(a_2<TenantSettingsManager> configDataManagerProvider, a_2<PaymentProcessor> paymentSDKHelperProvider, a_2<Context> contextProvider) {
        return new PaymentHandlerProviderFactory(configDataManagerProvider, paymentSDKHelperProvider, contextProvider);
    }

    /**
     * Builds a provider directly from ready instances, skipping the providers.
     */
    public static PaymentHandlerProvider newInstance(TenantSettingsManager tenantSettingsManager, PaymentProcessor paymentSDKHelper, Context context) {
        return new PaymentHandlerProvider(tenantSettingsManager, paymentSDKHelper, context);
    }
}
