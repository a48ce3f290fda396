/*
 * Adapts ThreeDSAuthProviderFactory to dependency injection. It keeps the factory object itself
 * and one provider for each createProvider argument, and get resolves every provider and passes
 * the values through provideProvider to createProvider. Each get call therefore builds a new
 * ThreeDSAuthProvider from freshly provided values. The constructor and create take the same
 * arguments in the same order.
 */
package threeds.auth;

import app.activity.feed.PepperRepository;
import app.injection3.BaseActivity;
import app.payment.CardinalAuthManager;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class ThreeDSAuthProviderFactoryProvider implements Factory<ThreeDSAuthProvider> {

    /**
     * Held directly rather than through a Provider, so every get reuses this one factory object.
     */
    public final ThreeDSAuthProviderFactory factory;
    /**
     * There is one provider per createProvider argument, in that method's parameter order, and get
     * reads them in this order.
     */
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<PaymentProcessor> paymentSDKHelperProvider;
    public final Provider<BaseActivity<?, ?, ?>> baseActivityProvider;
    public final Provider<EventBus> busProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<PepperRepository> sdkHelperProvider;
    public final Provider<CardinalAuthManager> cardinalManagerProvider;

    public ThreeDSAuthProviderFactoryProvider(ThreeDSAuthProviderFactory factory,
            Provider<TenantSettingsManager> configDataManagerProvider,
            Provider<PaymentProcessor> paymentSDKHelperProvider,
            Provider<BaseActivity<?, ?, ?>> baseActivityProvider,
            Provider<EventBus> busProvider,
            Provider<LocalizedResources> resourceManagerProvider,
            Provider<PepperRepository> sdkHelperProvider,
            Provider<CardinalAuthManager> cardinalManagerProvider) {
        this.factory = factory;
        this.configDataManagerProvider = configDataManagerProvider;
        this.paymentSDKHelperProvider = paymentSDKHelperProvider;
        this.baseActivityProvider = baseActivityProvider;
        this.busProvider = busProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.sdkHelperProvider = sdkHelperProvider;
        this.cardinalManagerProvider = cardinalManagerProvider;
    }

    /**
     * The parameter names differ from the fields but map by position: eventBusProvider becomes
     * busProvider, localizedResourcesProvider becomes resourceManagerProvider, and
     * threeDSAuthManagerProvider becomes cardinalManagerProvider.
     */
    public static ThreeDSAuthProviderFactoryProvider create(ThreeDSAuthProviderFactory threeDSAuthProviderFactory,
            Provider<TenantSettingsManager> configDataManagerProvider,
            Provider<PaymentProcessor> paymentSDKHelperProvider,
            Provider<BaseActivity<?, ?, ?>> baseActivityProvider,
            Provider<EventBus> eventBusProvider,
            Provider<LocalizedResources> localizedResourcesProvider,
            Provider<PepperRepository> sdkHelperProvider,
            Provider<CardinalAuthManager> threeDSAuthManagerProvider) {
        return new ThreeDSAuthProviderFactoryProvider(threeDSAuthProviderFactory, configDataManagerProvider,
                paymentSDKHelperProvider, baseActivityProvider, eventBusProvider, localizedResourcesProvider,
                sdkHelperProvider, threeDSAuthManagerProvider);
    }

    /**
     * Needs no instance of this class: it takes values that are already resolved and delegates
     * straight to factory.createProvider.
     */
    public static ThreeDSAuthProvider provideProvider(ThreeDSAuthProviderFactory factory,
            TenantSettingsManager tenantSettingsManager, PaymentProcessor paymentProcessor,
            BaseActivity<?, ?, ?> baseActivity, EventBus eventBus, LocalizedResources localizedResources,
            PepperRepository sdkHelper, CardinalAuthManager cardinalAuthManager) {
        ThreeDSAuthProvider provider = factory.createProvider(tenantSettingsManager, paymentProcessor, baseActivity,
                eventBus, localizedResources, sdkHelper, cardinalAuthManager);
        // The factory result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before being returned; the value of this
        // step rests on that call.
        return dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public ThreeDSAuthProvider get() {
        // Calls get on all seven providers every time, including those the chosen branch will not
        // use, and createProvider rejects null for each argument, so every provider must yield a
        // value.
        return provideProvider(factory, configDataManagerProvider.get(), paymentSDKHelperProvider.get(),
                baseActivityProvider.get(), busProvider.get(), resourceManagerProvider.get(),
                sdkHelperProvider.get(), cardinalManagerProvider.get());
    }
}
