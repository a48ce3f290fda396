package app.paybybank;

import app.injection3.BaseActivity;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import mk.a_2;

import oh.b_2;

/**
 * Resolves all five dependencies from their providers on every call, so each manager gets whatever
 * those providers return at that time.
 */
public final class PayByBankManagerFactory implements zj.c_2<PayByBankManager> {
   public final a_2<TenantSettingsManager> sessionProvider;
   public final a_2<BaseActivity<?, ?, ?>> clientProvider;
   public final a_2<b_2> deepLinkProvider;
   public final a_2<LocalizedResources> bankApiProvider;
   public final a_2<PaymentProcessor> orderApiProvider;

   public PayByBankManagerFactory(a_2<TenantSettingsManager> sessionProvider, a_2<BaseActivity<?, ?, ?>> clientProvider, a_2<b_2> deepLinkProvider, a_2<LocalizedResources> bankApiProvider, a_2<PaymentProcessor> orderApiProvider) {
      this.sessionProvider = sessionProvider;
      this.clientProvider = clientProvider;
      this.deepLinkProvider = deepLinkProvider;
      this.bankApiProvider = bankApiProvider;
      this.orderApiProvider = orderApiProvider;
   }

   public static PayByBankManagerFactory create(a_2<TenantSettingsManager> sessionProvider, a_2<BaseActivity<?, ?, ?>> clientProvider, a_2<b_2> deepLinkProvider, a_2<LocalizedResources> bankApiProvider, a_2<PaymentProcessor> orderApiProvider) {
      return new PayByBankManagerFactory(sessionProvider, clientProvider, deepLinkProvider, bankApiProvider, orderApiProvider);
   }

   /**
    * Arguments are passed to the constructor in the same order the providers are declared.
    */
   public static PayByBankManager newInstance(TenantSettingsManager sessionProvider, BaseActivity<?, ?, ?> clientProvider, b_2 deepLinkProvider, LocalizedResources bankApiProvider, PaymentProcessor orderApiProvider) {
      return new PayByBankManager(sessionProvider, clientProvider, deepLinkProvider, bankApiProvider, orderApiProvider);
   }

   @Override
   public PayByBankManager get() {
      return newInstance(this.sessionProvider.get(), this.clientProvider.get(), this.deepLinkProvider.get(), this.bankApiProvider.get(), this.orderApiProvider.get());
   }
}
