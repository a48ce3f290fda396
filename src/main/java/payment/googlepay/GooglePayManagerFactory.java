/*
 * Dagger-style factory that builds a GooglePayManager from six providers. get() takes one value
 * from each provider and hands them to newInstance, which calls the GooglePayManager constructor.
 * create() only stores the providers, so nothing is resolved until get() runs. Nothing is cached
 * here: every get() constructs a new manager, and whether the dependencies it receives are shared
 * is up to the providers themselves.
 */
package payment.googlepay;

import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

import googlepay.PaymentHandlerProvider;

import javax.inject.Provider;

import app.activity.feed.PepperRepository;

import app.payment.LocalizedResources;

public final class GooglePayManagerFactory implements Factory<GooglePayManager> {
    public final Provider<TenantSettingsManager> configManagerProvider;

    public final Provider<PaymentHandlerProvider> tokenizerProvider;

    public final Provider<PepperRepository> resultProvider;

    public final Provider<EventBus> analyticsProvider;

    public final Provider<BaseActivity<?, ?, ?>> gatewayProvider;

    public final Provider<LocalizedResources> networkProvider;

    /**
     * Parameter order differs from the field declaration order but matches the argument order used
     * by get() and newInstance, so a change to the GooglePayManager constructor needs all three
     * kept in step.
     */
    public GooglePayManagerFactory(Provider<TenantSettingsManager> configManagerProvider, Provider<BaseActivity<?, ?, ?>> gatewayProvider, Provider<EventBus> analyticsProvider, Provider<LocalizedResources> networkProvider, Provider<PaymentHandlerProvider> tokenizerProvider, Provider<PepperRepository> resultProvider) {
        this.configManagerProvider = configManagerProvider;
        this.gatewayProvider = gatewayProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.tokenizerProvider = tokenizerProvider;
        this.resultProvider = resultProvider;
    }

    @Override public GooglePayManager get() {
        return newInstance(configManagerProvider.get(), gatewayProvider.get(), analyticsProvider.get(), networkProvider.get(), tokenizerProvider.get(), resultProvider.get());
    }

    public static GooglePayManagerFactory create(Provider<TenantSettingsManager> configManagerProvider, Provider<BaseActivity<?, ?, ?>> gatewayProvider, Provider<EventBus> analyticsProvider, Provider<LocalizedResources> networkProvider, Provider<PaymentHandlerProvider> tokenizerProvider, Provider<PepperRepository> resultProvider) {
        return new GooglePayManagerFactory(configManagerProvider, gatewayProvider, analyticsProvider, networkProvider, tokenizerProvider, resultProvider);
    }

    /**
     * Static path for callers that already hold the dependencies; the arguments go straight to the
     * GooglePayManager constructor in the same order.
     */
    public static GooglePayManager newInstance(TenantSettingsManager configManager, BaseActivity<?, ?, ?> gateway, EventBus analytics, LocalizedResources network, PaymentHandlerProvider tokenizer, PepperRepository result) {
        return new GooglePayManager(configManager, gateway, analytics, network, tokenizer, result);
    }
}
