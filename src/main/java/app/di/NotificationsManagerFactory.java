package app.di;

import android.content.Context;

import app.payment.LocalizedResources;

import com.elnono.tenants.tenantname.managers.NotificationHelper;

/**
 * Factory for NotificationHelper; each get reads both providers and calls the module again, so it
 * caches nothing itself.
 */
public final class NotificationsManagerFactory implements zj.c_2<NotificationHelper> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public final mk.a_2<LocalizedResources> resourceManagerProvider;

  public NotificationsManagerFactory(AppModule module,
      mk.a_2<Context> contextProvider,
      mk.a_2<LocalizedResources> resourceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static NotificationsManagerFactory create(AppModule module,
      mk.a_2<Context> contextProvider,
      mk.a_2<LocalizedResources> resourceManagerProvider) {
    return new NotificationsManagerFactory(module, contextProvider, resourceManagerProvider);
  }

  /**
   * Static entry point so callers can build the helper from values they already have, without
   * providers.
   */
  public static NotificationHelper proxyProvideNotificationsManager(AppModule instance,
      Context context, LocalizedResources resourceManager) {
    return zj.f_2.e(instance.provideNotificationsManager(context, resourceManager));
  }

  @Override
  public NotificationHelper get() {
    return proxyProvideNotificationsManager(module, contextProvider.get(), resourceManagerProvider.get());
  }
}
