/*
 * Dagger Factory for CardinalAuthManager. Each get() asks the three providers for the activity,
 * localized resources and tenant settings, then builds a new manager from them through
 * newInstance. The static create method wraps the providers, and newInstance lets callers build a
 * manager directly from dependencies they already hold.
 */
package app.payment;

import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CardinalAuthManagerFactory implements Factory<CardinalAuthManager> {
  public final Provider<BaseActivity<?, ?, ?>> activityProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public CardinalAuthManagerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    this.activityProvider = activityProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  @Override
  public CardinalAuthManager get() {
    // Makes a new manager on every call. Whether the dependencies are shared depends on the
    // providers' own scoping.
    return newInstance(activityProvider.get(), resourceManagerProvider.get(), configDataManagerProvider.get());
  }

  public static CardinalAuthManagerFactory create(
      Provider<BaseActivity<?, ?, ?>> activityProvider,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    return new CardinalAuthManagerFactory(activityProvider, resourceManagerProvider, configDataManagerProvider);
  }

  public static CardinalAuthManager newInstance(BaseActivity<?, ?, ?> activity,
      LocalizedResources resourceManager, TenantSettingsManager configDataManager) {
    return new CardinalAuthManager(activity, resourceManager, configDataManager);
  }
}
