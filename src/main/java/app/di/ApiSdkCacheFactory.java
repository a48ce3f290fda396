/*
 * Supplies the app's ApiClient to Dagger. get() takes a Context from contextProvider and passes it
 * to AppModule.provideApiSdkCache, which returns the existing client or sets one up over an
 * on-disk cache. A null result makes checkNotNullFromProvides throw instead of injecting null.
 */
package app.di;

import android.content.Context;

import client.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiSdkCacheFactory implements Factory<ApiClient> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public ApiSdkCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiSdkCacheFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ApiSdkCacheFactory(module, contextProvider);
  }

  public static ApiClient proxyProvideApiSdkCache(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiSdkCache(context));
  }

  @Override
  public ApiClient get() {
    return proxyProvideApiSdkCache(module, contextProvider.get());
  }
}
