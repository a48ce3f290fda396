/*
 * Dagger Factory for OC2OrderTrackingManager. Each get() takes a PreferencesStore, an EventBus
 * (from the field named sessionProvider) and tenant settings from the providers, and passes them
 * in that order to the manager's constructor through newInstance. The static create method wraps
 * the three providers into a factory.
 */
package app.payment;

import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.OC2OrderTrackingManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class OrderTrackingManagerFactory2 implements Factory<OC2OrderTrackingManager> {
  public final Provider<PreferencesStore> storageHelperProvider;

  public final Provider<EventBus> sessionProvider;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public OrderTrackingManagerFactory2(Provider<PreferencesStore> storageHelperProvider,
      Provider<EventBus> sessionProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    this.storageHelperProvider = storageHelperProvider;
    this.sessionProvider = sessionProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  @Override
  public OC2OrderTrackingManager get() {
    // Makes a new OC2OrderTrackingManager on each call. The argument order must match newInstance
    // and the constructor.
    return newInstance(storageHelperProvider.get(), sessionProvider.get(), configDataManagerProvider.get());
  }

  public static OrderTrackingManagerFactory2 create(
      Provider<PreferencesStore> storageHelperProvider,
      Provider<EventBus> sessionProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    return new OrderTrackingManagerFactory2(storageHelperProvider, sessionProvider, configDataManagerProvider);
  }

  public static OC2OrderTrackingManager newInstance(PreferencesStore storageHelper,
      EventBus session, TenantSettingsManager configDataManager) {
    return new OC2OrderTrackingManager(storageHelper, session, configDataManager);
  }
}
