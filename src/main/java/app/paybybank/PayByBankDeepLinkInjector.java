package app.paybybank;

import com.elnono.tenants.tenantname.payment.paybybank.PayByBankDeepLinkActivity;

import oh.b_2;

public final class PayByBankDeepLinkInjector {
   /**
    * Assigns the event bus field directly on an existing activity.
    */
   public static void injectLinkHandler(PayByBankDeepLinkActivity target, b_2 eventBus) {
      target.eventBus = eventBus;
   }
}
