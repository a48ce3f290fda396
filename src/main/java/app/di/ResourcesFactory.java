package app.di;

import android.content.Context;
import android.content.res.Resources;

/**
 * Factory for the Resources binding; it reads the context on every get, and the module wraps its
 * resources each time.
 */
public final class ResourcesFactory implements zj.c_2<Resources> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public ResourcesFactory(AppModule module, mk.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ResourcesFactory create(AppModule module, mk.a_2<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources proxyProvideResources(AppModule instance, Context context) {
    return zj.f_2.e(instance.provideResources(context));
  }

  @Override
  public Resources get() {
    return proxyProvideResources(module, contextProvider.get());
  }
}
