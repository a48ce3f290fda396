package app.startorder;

import app.payment.NfcTagReader;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderActivity;

/**
 * Injects members into the StartOrderActivity.
 */
public final class StartOrderActivityInjector {
    /**
     * Injects the event tracker into the StartOrderActivity.
     */
    public static void inject(StartOrderActivity target, NfcTagReader eventTracker) {
        // The parameter is named eventTracker but its type is NfcTagReader; the field is assigned
        // directly, so it must be set before the activity uses it.
        target.eventTracker = eventTracker;
    }
}
