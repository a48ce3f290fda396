package app.di;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.TabTrackingManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.SdkHelper;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.util2.OrderBill;

import app.events.EventBus;

/**
 * Factory for TabTrackingManager, the widest binding here, with eight dependency providers besides
 * the module.
 */
public final class TabTrackingManagerFactory implements zj.c_2<TabTrackingManager> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public final mk.a_2<LocalizedResources> resourceManagerProvider;

  public final mk.a_2<PreferencesStore> storageHelperProvider;

  public final mk.a_2<NotificationHelper> notificationsManagerProvider;

  public final mk.a_2<EventBus> busProvider;

  public final mk.a_2<OrderBill> orderUtilsProvider;

  public final mk.a_2<TenantSettingsManager> configDataManagerProvider;

  public final mk.a_2<SdkHelper> sdkHelperProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get is called.
   */
  public TabTrackingManagerFactory(AppModule module, mk.a_2<Context> contextProvider,
      mk.a_2<LocalizedResources> resourceManagerProvider,
      mk.a_2<PreferencesStore> storageHelperProvider,
      mk.a_2<NotificationHelper> notificationsManagerProvider,
      mk.a_2<EventBus> busProvider, mk.a_2<OrderBill> orderUtilsProvider,
      mk.a_2<TenantSettingsManager> configDataManagerProvider,
      mk.a_2<SdkHelper> sdkHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.busProvider = busProvider;
    this.orderUtilsProvider = orderUtilsProvider;
    this.configDataManagerProvider = configDataManagerProvider;
    this.sdkHelperProvider = sdkHelperProvider;
  }

  public static TabTrackingManagerFactory create(AppModule module,
      mk.a_2<Context> contextProvider,
      mk.a_2<LocalizedResources> resourceManagerProvider,
      mk.a_2<PreferencesStore> storageHelperProvider,
      mk.a_2<NotificationHelper> notificationsManagerProvider,
      mk.a_2<EventBus> busProvider, mk.a_2<OrderBill> orderUtilsProvider,
      mk.a_2<TenantSettingsManager> configDataManagerProvider,
      mk.a_2<SdkHelper> sdkHelperProvider) {
    return new TabTrackingManagerFactory(module, contextProvider, resourceManagerProvider, storageHelperProvider, notificationsManagerProvider, busProvider, orderUtilsProvider, configDataManagerProvider, sdkHelperProvider);
  }

  /**
   * Static entry point taking every dependency already resolved, in the order
   * provideTabTrackingManager declares them.
   */
  public static TabTrackingManager proxyProvideTabTrackingManager(AppModule instance,
      Context context, LocalizedResources resourceManager, PreferencesStore storageHelper,
      NotificationHelper notificationsManager, EventBus bus, OrderBill orderUtils,
      TenantSettingsManager configDataManager, SdkHelper sdkHelper) {
    return zj.f_2.e(instance.provideTabTrackingManager(context, resourceManager, storageHelper, notificationsManager, bus, orderUtils, configDataManager, sdkHelper));
  }

  @Override
  public TabTrackingManager get() {
    // All eight providers are read on every get, so the module builds a new TabTrackingManager
    // each time; provider order must match the module parameters.
    return proxyProvideTabTrackingManager(module, contextProvider.get(), resourceManagerProvider.get(), storageHelperProvider.get(), notificationsManagerProvider.get(), busProvider.get(), orderUtilsProvider.get(), configDataManagerProvider.get(), sdkHelperProvider.get());
  }
}
