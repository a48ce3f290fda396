/*
 * Supplies LocalizedResources. get() obtains a Context from contextProvider and passes it to
 * AppModule.provideResourceManager, which wraps it in a new LocalizedContextWrapper before
 * building LocalizedResources. Each get() yields a separate LocalizedResources over its own
 * wrapper, and a null result throws instead of being injected.
 */
package app.di;

import android.content.Context;

import app.payment.LocalizedResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceManagerFactory implements Factory<LocalizedResources> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public ResourceManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ResourceManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ResourceManagerFactory(module, contextProvider);
  }

  public static LocalizedResources proxyProvideResourceManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceManager(context));
  }

  @Override
  public LocalizedResources get() {
    return proxyProvideResourceManager(module, contextProvider.get());
  }
}
