/*
 * Supplies the Resources binding. get() feeds a Context from contextProvider into
 * AppModule.provideResources, which returns the resources of a LocalizedContextWrapper around that
 * context instead of the context's own. checkNotNullFromProvides rejects a null result.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public ResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources proxyProvideResources(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }

  @Override
  public Resources get() {
    return proxyProvideResources(module, contextProvider.get());
  }
}
