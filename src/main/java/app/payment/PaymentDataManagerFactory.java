/*
 * Dagger Factory that builds a new PrepayChecker from the tenant settings provider on each get().
 * The static create and newInstance methods give provider-based and direct construction.
 */
package app.payment;

import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentDataManagerFactory implements Factory<PrepayChecker> {
  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public PaymentDataManagerFactory(Provider<TenantSettingsManager> configDataManagerProvider) {
    this.configDataManagerProvider = configDataManagerProvider;
  }

  @Override
  public PrepayChecker get() {
    return newInstance(configDataManagerProvider.get());
  }

  public static PaymentDataManagerFactory create(
      Provider<TenantSettingsManager> configDataManagerProvider) {
    return new PaymentDataManagerFactory(configDataManagerProvider);
  }

  public static PrepayChecker newInstance(TenantSettingsManager configDataManager) {
    return new PrepayChecker(configDataManager);
  }
}
