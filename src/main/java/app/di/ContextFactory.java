/*
 * Gives Dagger the Context binding. get() pulls the TenantApplication from applicationProvider and
 * passes it to AppModule.provideContext, which returns the application context.
 * checkNotNullFromProvides turns a null result into a NullPointerException, so dependents never
 * receive a null Context.
 */
package app.di;

import android.content.Context;

import com.elnono.tenants.tenantname.TenantApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  public final AppModule module;

  public final Provider<TenantApplication> applicationProvider;

  public ContextFactory(AppModule module, Provider<TenantApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ContextFactory create(AppModule module,
      Provider<TenantApplication> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(AppModule instance, TenantApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, applicationProvider.get());
  }
}
