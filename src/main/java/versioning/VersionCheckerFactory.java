/*
 * Dagger factory for VersionChecker. get takes a VersioningService and a TenantSettingsManager
 * from their providers and builds a new checker on each call. create wraps the two providers, and
 * the static provideVersionChecker does the construction, so other generated code can build a
 * checker without a factory instance.
 */
package versioning;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCheckerFactory implements Factory<VersionChecker> {
  public final Provider<VersioningService> versioningServiceProvider;

  public final Provider<TenantSettingsManager> tenantSettingsManagerProvider;

  public VersionCheckerFactory(Provider<VersioningService> versioningServiceProvider,
      Provider<TenantSettingsManager> tenantSettingsManagerProvider) {
    this.versioningServiceProvider = versioningServiceProvider;
    this.tenantSettingsManagerProvider = tenantSettingsManagerProvider;
  }

  @Override
  public VersionChecker get() {
    // Both providers are asked again on every get, so whether the dependencies are shared depends
    // on how they are bound.
    return provideVersionChecker(versioningServiceProvider.get(), tenantSettingsManagerProvider.get());
  }

  public static VersionCheckerFactory create(
      Provider<VersioningService> versioningServiceProvider,
      Provider<TenantSettingsManager> tenantSettingsManagerProvider) {
    return new VersionCheckerFactory(versioningServiceProvider, tenantSettingsManagerProvider);
  }

  public static VersionChecker provideVersionChecker(VersioningService versioningService,
      TenantSettingsManager tenantSettingsManager) {
    return new VersionChecker(versioningService, tenantSettingsManager);
  }
}
