/*
 * Sets a PayByBankDeepLinkActivity's eventBus field to the given EventBus, filling that dependency
 * from outside the activity.
 */
package app.paybybank;

import com.elnono.tenants.tenantname.payment.paybybank.PayByBankDeepLinkActivity;

import org.greenrobot.eventbus.EventBus;

public final class PayByBankDeepLinkInjector {
   public static void injectLinkHandler(PayByBankDeepLinkActivity target, EventBus eventBus) {
      target.eventBus = eventBus;
   }
}
