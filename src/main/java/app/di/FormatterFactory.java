/*
 * Supplies CredentialManager instances to Dagger. get() resolves the localized resources, the
 * phone number utility and the tenant settings manager from their providers. It then hands them to
 * AppModule.provideFormatter, which builds a new CredentialManager from them. The constructor and
 * create only store the providers, and nothing is resolved until get() is called.
 */
package app.di;

import app.payment.LocalizedResources;
import app.util2.CredentialManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FormatterFactory implements Factory<CredentialManager> {
  public final AppModule module;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public final Provider<TenantSettingsManager> configDataManagerProvider;

  public FormatterFactory(AppModule module,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  public static FormatterFactory create(AppModule module,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<TenantSettingsManager> configDataManagerProvider) {
    return new FormatterFactory(module, resourceManagerProvider, phoneNumberUtilProvider, configDataManagerProvider);
  }

  /**
   * Static route to provideFormatter for callers that already hold the three arguments; it applies
   * the same null check as get().
   */
  public static CredentialManager proxyProvideFormatter(AppModule instance,
      LocalizedResources resources, PhoneNumberUtil phoneNumberUtil,
      TenantSettingsManager configDataManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormatter(resources, phoneNumberUtil, configDataManager));
  }

  @Override
  public CredentialManager get() {
    // Providers are read left to right, so LocalizedResources is resolved first and
    // TenantSettingsManager last, and each call builds a separate CredentialManager.
    return proxyProvideFormatter(module, resourceManagerProvider.get(), phoneNumberUtilProvider.get(), configDataManagerProvider.get());
  }
}
