package app.di;

import android.content.Context;

import api.client.ApiClient;

/**
 * Factory for ApiClient; each get reruns provideApiSdkCache, which initializes the client before
 * returning it.
 */
public final class ApiSdkCacheFactory implements zj.c_2<ApiClient> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public ApiSdkCacheFactory(AppModule module, mk.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiSdkCacheFactory create(AppModule module,
      mk.a_2<Context> contextProvider) {
    return new ApiSdkCacheFactory(module, contextProvider);
  }

  public static ApiClient proxyProvideApiSdkCache(AppModule instance, Context context) {
    return zj.f_2.e(instance.provideApiSdkCache(context));
  }

  @Override
  public ApiClient get() {
    return proxyProvideApiSdkCache(module, contextProvider.get());
  }
}
