/*
 * Supplies NotificationHelper to Dagger. get() resolves a Context and a LocalizedResources and
 * passes both to AppModule.provideNotificationsManager, which constructs a new NotificationHelper
 * from them. The two providers are stored at construction and are only read inside get().
 */
package app.di;

import android.content.Context;

import app.payment.LocalizedResources;

import com.elnono.tenants.tenantname.managers.NotificationHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsManagerFactory implements Factory<NotificationHelper> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public NotificationsManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<LocalizedResources> resourceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static NotificationsManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<LocalizedResources> resourceManagerProvider) {
    return new NotificationsManagerFactory(module, contextProvider, resourceManagerProvider);
  }

  public static NotificationHelper proxyProvideNotificationsManager(AppModule instance,
      Context context, LocalizedResources resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsManager(context, resourceManager));
  }

  @Override
  public NotificationHelper get() {
    // The Context is resolved before the LocalizedResources, since Java evaluates arguments left
    // to right; both are taken fresh from their providers on each call.
    return proxyProvideNotificationsManager(module, contextProvider.get(), resourceManagerProvider.get());
  }
}
