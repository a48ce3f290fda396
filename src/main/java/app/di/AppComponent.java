/*
 * Declares the injector for TenantApplication, with a nested abstract builder based on
 * AndroidInjector.Builder.
 */
package app.di;

import com.elnono.tenants.tenantname.TenantApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<TenantApplication> {
  abstract class AppComponentBuilder extends AndroidInjector.Builder<TenantApplication> {}
}
