/*
 * Builds PayByBankManager instances as a Dagger factory. The constructor, or the equivalent
 * create, stores five providers. Each get() call asks every provider for a value and passes the
 * five values, in the same order, to newInstance, which calls the PayByBankManager constructor.
 * newInstance can also be called directly with values that are already resolved.
 */
package app.paybybank;

import app.injection3.BaseActivity;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PayByBankManagerFactory implements dagger.internal.Factory<PayByBankManager> {
   /**
    * The field names do not match the types they supply: sessionProvider yields the
    * TenantSettingsManager and deepLinkProvider the EventBus. Only the parameter position links
    * each provider to its PayByBankManager constructor argument, so reordering parameters changes
    * the wiring.
    */
   public final Provider<TenantSettingsManager> sessionProvider;
   public final Provider<BaseActivity<?, ?, ?>> clientProvider;
   public final Provider<EventBus> deepLinkProvider;
   public final Provider<LocalizedResources> bankApiProvider;
   public final Provider<PaymentProcessor> orderApiProvider;

   public PayByBankManagerFactory(Provider<TenantSettingsManager> sessionProvider, Provider<BaseActivity<?, ?, ?>> clientProvider, Provider<EventBus> deepLinkProvider, Provider<LocalizedResources> bankApiProvider, Provider<PaymentProcessor> orderApiProvider) {
      this.sessionProvider = sessionProvider;
      this.clientProvider = clientProvider;
      this.deepLinkProvider = deepLinkProvider;
      this.bankApiProvider = bankApiProvider;
      this.orderApiProvider = orderApiProvider;
   }

   public static PayByBankManagerFactory create(Provider<TenantSettingsManager> sessionProvider, Provider<BaseActivity<?, ?, ?>> clientProvider, Provider<EventBus> deepLinkProvider, Provider<LocalizedResources> bankApiProvider, Provider<PaymentProcessor> orderApiProvider) {
      return new PayByBankManagerFactory(sessionProvider, clientProvider, deepLinkProvider, bankApiProvider, orderApiProvider);
   }

   public static PayByBankManager newInstance(TenantSettingsManager sessionProvider, BaseActivity<?, ?, ?> clientProvider, EventBus deepLinkProvider, LocalizedResources bankApiProvider, PaymentProcessor orderApiProvider) {
      return new PayByBankManager(sessionProvider, clientProvider, deepLinkProvider, bankApiProvider, orderApiProvider);
   }

   @Override
   public PayByBankManager get() {
      // The providers are read in declaration order, and each call builds a separate
      // PayByBankManager from whatever the providers return at that moment.
      return newInstance(this.sessionProvider.get(), this.clientProvider.get(), this.deepLinkProvider.get(), this.bankApiProvider.get(), this.orderApiProvider.get());
   }
}
