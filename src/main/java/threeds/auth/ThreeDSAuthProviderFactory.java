package threeds.auth;

import al.l_2;

import app.activity.feed.SdkHelper;
import app.injection3.BaseActivity;
import app.payment.CardinalAuthManager;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.three_ds.StripeThreeDSAuthManager;

import oh.b_2;

/**
 * Chooses the 3DS handler from the tenant's configured payments provider.
 */
public final class ThreeDSAuthProviderFactory {
    public final ThreeDSAuthProvider createProvider(TenantSettingsManager configDataManager,
            PaymentProcessor paymentSDKHelper, BaseActivity<?, ?, ?> baseActivity, b_2 bus,
            LocalizedResources resourceManager, SdkHelper sdkHelper,
            CardinalAuthManager cardinalManager) {
        l_2.g(configDataManager, "configDataManager");
        l_2.g(paymentSDKHelper, "paymentSDKHelper");
        l_2.g(baseActivity, "baseActivity");
        l_2.g(bus, "bus");
        l_2.g(resourceManager, "resourceManager");
        l_2.g(sdkHelper, "sdkHelper");
        l_2.g(cardinalManager, "cardinalManager");

        // Any provider without its own case, including ones added later, falls to the no-op
        // handler rather than failing, so 3DS data is silently absent for it.
        switch (configDataManager.getPaymentsProvider()) {
            case STRIPE:
                return new StripeThreeDSAuthManager(paymentSDKHelper, baseActivity, bus, resourceManager);
            case TORBETIX:
                return new TorbetixThreeDSHandler(sdkHelper, cardinalManager, baseActivity);
            default:
                return new NoOpThreeDSAuthProvider();
        }
    }
}
