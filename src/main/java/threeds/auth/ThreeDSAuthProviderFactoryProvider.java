package threeds.auth;

import app.activity.feed.SdkHelper;
import app.injection3.BaseActivity;
import app.payment.CardinalAuthManager;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import oh.b_2;

import zj.c_2;

/**
 * Supplies a ThreeDSAuthProvider by resolving all eight dependencies and asking the factory, so
 * each get() reads the current payments provider setting.
 */
public final class ThreeDSAuthProviderFactoryProvider implements c_2<ThreeDSAuthProvider> {

    public final ThreeDSAuthProviderFactory factory;
    public final a_2<TenantSettingsManager> configDataManagerProvider;
    public final a_2<PaymentProcessor> paymentSDKHelperProvider;
    public final a_2<BaseActivity<?, ?, ?>> baseActivityProvider;
    public final a_2<b_2> busProvider;
    public final a_2<LocalizedResources> resourceManagerProvider;
    public final a_2<SdkHelper> sdkHelperProvider;
    public final a_2<CardinalAuthManager> cardinalManagerProvider;

    public ThreeDSAuthProviderFactoryProvider(ThreeDSAuthProviderFactory factory,
            a_2<TenantSettingsManager> configDataManagerProvider,
            a_2<PaymentProcessor> paymentSDKHelperProvider,
            a_2<BaseActivity<?, ?, ?>> baseActivityProvider,
            a_2<b_2> busProvider,
            a_2<LocalizedResources> resourceManagerProvider,
            a_2<SdkHelper> sdkHelperProvider,
            a_2<CardinalAuthManager> cardinalManagerProvider) {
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
     * Parameter order must match the constructor: configuration, payment processor, activity, bus,
     * resources, SDK helper, Cardinal manager.
     */
    public static ThreeDSAuthProviderFactoryProvider create(ThreeDSAuthProviderFactory threeDSAuthProviderFactory,
            a_2<TenantSettingsManager> configDataManagerProvider,
            a_2<PaymentProcessor> paymentSDKHelperProvider,
            a_2<BaseActivity<?, ?, ?>> baseActivityProvider,
            a_2<b_2> eventBusProvider,
            a_2<LocalizedResources> localizedResourcesProvider,
            a_2<SdkHelper> sdkHelperProvider,
            a_2<CardinalAuthManager> threeDSAuthManagerProvider) {
        return new ThreeDSAuthProviderFactoryProvider(threeDSAuthProviderFactory, configDataManagerProvider,
                paymentSDKHelperProvider, baseActivityProvider, eventBusProvider, localizedResourcesProvider,
                sdkHelperProvider, threeDSAuthManagerProvider);
    }

    /**
     * Every dependency is passed even though each branch of the factory uses only some of them, so
     * all providers must resolve whatever payments provider is set.
     */
    public static ThreeDSAuthProvider provideProvider(ThreeDSAuthProviderFactory factory,
            TenantSettingsManager tenantSettingsManager, PaymentProcessor paymentProcessor,
            BaseActivity<?, ?, ?> baseActivity, b_2 eventBus, LocalizedResources localizedResources,
            SdkHelper sdkHelper, CardinalAuthManager cardinalAuthManager) {
        ThreeDSAuthProvider provider = factory.createProvider(tenantSettingsManager, paymentProcessor, baseActivity,
                eventBus, localizedResources, sdkHelper, cardinalAuthManager);
        // The factory result is passed through zj.f_2.e before being returned; the value of this
        // step rests on that call.
        return zj.f_2.e(provider);
    }

    @Override
    public ThreeDSAuthProvider get() {
        return provideProvider(factory, configDataManagerProvider.get(), paymentSDKHelperProvider.get(),
                baseActivityProvider.get(), busProvider.get(), resourceManagerProvider.get(),
                sdkHelperProvider.get(), cardinalManagerProvider.get());
    }
}
