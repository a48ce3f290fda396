/*
 * Chooses a ThreeDSAuthProvider implementation from the tenant settings' payments provider,
 * building a new instance on every call.
 */
package threeds.auth;

import kotlin.jvm.internal.Intrinsics;

import app.activity.feed.PepperRepository;
import app.injection3.BaseActivity;
import app.payment.CardinalAuthManager;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.three_ds.StripeThreeDSAuthManager;

import org.greenrobot.eventbus.EventBus;

public final class ThreeDSAuthProviderFactory {
    public final ThreeDSAuthProvider createProvider(TenantSettingsManager configDataManager,
            PaymentProcessor paymentSDKHelper, BaseActivity<?, ?, ?> baseActivity, EventBus bus,
            LocalizedResources resourceManager, PepperRepository sdkHelper,
            CardinalAuthManager cardinalManager) {
        // All seven arguments are null-checked before the switch, so callers must supply each one
        // even though each branch uses only some of them.
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(paymentSDKHelper, "paymentSDKHelper");
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        Intrinsics.checkNotNullParameter(bus, "bus");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(cardinalManager, "cardinalManager");

        // A null payments provider makes this switch throw NullPointerException. STRIPE uses the
        // payment processor, activity, bus and resources; TORBETIX uses the repository, Cardinal
        // manager and activity; any other value gets the no-op provider.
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
