package app.di;

import android.content.Context;

import com.elnono.tenants.tenantname.TenantApplication;

/**
 * Factory for the Context binding; it asks the application provider on every get.
 */
public final class ContextFactory implements zj.c_2<Context> {
  public final AppModule module;

  public final mk.a_2<TenantApplication> applicationProvider;

  public ContextFactory(AppModule module, mk.a_2<TenantApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ContextFactory create(AppModule module,
      mk.a_2<TenantApplication> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  /**
   * The result is the application's context, taken from the TenantApplication passed in.
   */
  public static Context proxyProvideContext(AppModule instance, TenantApplication application) {
    return zj.f_2.e(instance.provideContext(application));
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, applicationProvider.get());
  }
}
