package app.di;

import android.content.Context;

import app.payment.LocalizedResources;

/**
 * Factory for LocalizedResources; each get builds a new instance around a fresh
 * LocalizedContextWrapper.
 */
public final class ResourceManagerFactory implements zj.c_2<LocalizedResources> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public ResourceManagerFactory(AppModule module, mk.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ResourceManagerFactory create(AppModule module,
      mk.a_2<Context> contextProvider) {
    return new ResourceManagerFactory(module, contextProvider);
  }

  public static LocalizedResources proxyProvideResourceManager(AppModule instance, Context context) {
    return zj.f_2.e(instance.provideResourceManager(context));
  }

  @Override
  public LocalizedResources get() {
    return proxyProvideResourceManager(module, contextProvider.get());
  }
}
