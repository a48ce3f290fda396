/*
 * Supplies TabTrackingManager to Dagger from eight dependencies: a Context, localized resources, a
 * preferences store, the notification helper, the event bus, an OrderBill, the tenant settings
 * manager and a PepperRepository. The constructor and create only keep the providers. get()
 * resolves all eight and passes them to AppModule.provideTabTrackingManager, which forwards them
 * unchanged to the TabTrackingManager constructor. The result goes through
 * checkNotNullFromProvides, so a null manager fails at injection time.
 */
package app.di;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.TabTrackingManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.util2.OrderBill;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TabTrackingManagerFactory implements Factory<TabTrackingManager> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public final Provider<PreferencesStore> storageHelperProvider;

  public final Provider<NotificationHelper> notificationsManagerProvider;

  public final Provider<EventBus> busProvider;

  public final Provider<OrderBill> orderUtilsProvider;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  /**
   * Provider of the PepperRepository passed as the last argument to provideTabTrackingManager.
   */
  public final Provider<PepperRepository> sdkHelperProvider;

  /**
   * Parameter order is the same here, in create and in proxyProvideTabTrackingManager. Adding a
   * dependency means changing all three, plus AppModule.provideTabTrackingManager, in step.
   */
  public TabTrackingManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<PreferencesStore> storageHelperProvider,
      Provider<NotificationHelper> notificationsManagerProvider,
      Provider<EventBus> busProvider, Provider<OrderBill> orderUtilsProvider,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<PepperRepository> sdkHelperProvider) {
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
      Provider<Context> contextProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<PreferencesStore> storageHelperProvider,
      Provider<NotificationHelper> notificationsManagerProvider,
      Provider<EventBus> busProvider, Provider<OrderBill> orderUtilsProvider,
      Provider<TenantSettingsManager> configDataManagerProvider,
      Provider<PepperRepository> sdkHelperProvider) {
    return new TabTrackingManagerFactory(module, contextProvider, resourceManagerProvider, storageHelperProvider, notificationsManagerProvider, busProvider, orderUtilsProvider, configDataManagerProvider, sdkHelperProvider);
  }

  /**
   * Static entry for callers that already hold all eight values; it skips the providers but keeps
   * the null check.
   */
  public static TabTrackingManager proxyProvideTabTrackingManager(AppModule instance,
      Context context, LocalizedResources resourceManager, PreferencesStore storageHelper,
      NotificationHelper notificationsManager, EventBus bus, OrderBill orderUtils,
      TenantSettingsManager configDataManager, PepperRepository sdkHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideTabTrackingManager(context, resourceManager, storageHelper, notificationsManager, bus, orderUtils, configDataManager, sdkHelper));
  }

  @Override
  public TabTrackingManager get() {
    // Each of the eight providers is read once per call, left to right from Context to
    // PepperRepository. A dependency whose provider builds new objects is therefore built again
    // for every TabTrackingManager.
    return proxyProvideTabTrackingManager(module, contextProvider.get(), resourceManagerProvider.get(), storageHelperProvider.get(), notificationsManagerProvider.get(), busProvider.get(), orderUtilsProvider.get(), configDataManagerProvider.get(), sdkHelperProvider.get());
  }
}
