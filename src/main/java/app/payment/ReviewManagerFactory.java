package app.payment;

import app.injection3.BaseActivity;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger Factory for ReviewManager. Each get() takes the activity and tenant settings from the
 * providers and builds a new manager through newInstance. Because the ReviewManager constructor
 * creates the Play review manager and opens preferences, each get() repeats that work. The static
 * create method wraps the providers.
 */
public final class ReviewManagerFactory implements Factory<ReviewManager> {
  public final Provider<BaseActivity<?, ?, ?>> activityProvider;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public ReviewManagerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    this.activityProvider = activityProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  @Override
  public ReviewManager get() {
    return newInstance(activityProvider.get(), configDataManagerProvider.get());
  }

  public static ReviewManagerFactory create(
      Provider<BaseActivity<?, ?, ?>> activityProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    return new ReviewManagerFactory(activityProvider, configDataManagerProvider);
  }

  public static ReviewManager newInstance(BaseActivity<?, ?, ?> activity,
      TenantSettingsManager configDataManager) {
    return new ReviewManager(activity, configDataManager);
  }
}
