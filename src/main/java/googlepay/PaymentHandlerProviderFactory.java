/*
 * Dagger factory that builds a PaymentHandlerProvider from three injected Providers. get() asks
 * each Provider for a value at call time and returns a new PaymentHandlerProvider, so every call
 * yields a separate instance with its own lazily chosen handler. create and newInstance are the
 * static entry points, and newInstance works with plain values.
 */
package googlepay;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import app.payment.PaymentProcessor;

import dagger.internal.Factory;

public final class PaymentHandlerProviderFactory implements Factory<PaymentHandlerProvider> {

    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public final Provider<PaymentProcessor> paymentSDKHelperProvider;

    public final  Provider<Context> contextProvider;

    public PaymentHandlerProviderFactory(Provider<TenantSettingsManager> configDataManagerProvider, Provider<PaymentProcessor> paymentSDKHelperProvider, Provider<Context> contextProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.paymentSDKHelperProvider = paymentSDKHelperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PaymentHandlerProvider get() {
        // Values are fetched in constructor-parameter order: settings manager, payment processor,
        // context.
        return newInstance(this.configDataManagerProvider.get(), this.paymentSDKHelperProvider.get(), this.contextProvider.get());
    }

    public static PaymentHandlerProviderFactory create(Provider<TenantSettingsManager> configDataManagerProvider, Provider<PaymentProcessor> paymentSDKHelperProvider, Provider<Context> contextProvider) {
        return new PaymentHandlerProviderFactory(configDataManagerProvider, paymentSDKHelperProvider, contextProvider);
    }

    public static PaymentHandlerProvider newInstance(TenantSettingsManager tenantSettingsManager, PaymentProcessor paymentSDKHelper, Context context) {
        return new PaymentHandlerProvider(tenantSettingsManager, paymentSDKHelper, context);
    }
}
