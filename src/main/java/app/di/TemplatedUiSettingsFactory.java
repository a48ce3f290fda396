/*
 * Supplies TemplatedUiSettings by first obtaining a UiSettingsProvider from
 * uiSettingsProviderProvider. It then returns whatever that provider's getSettings() yields,
 * through AppModule.provideTemplatedUiSettings. If getSettings() returns null,
 * checkNotNullFromProvides throws, so injection fails instead of passing null settings on.
 */
package app.di;

import com.elnono.tenants.tenantname.managers.UiSettingsProvider;

import app.theme.TemplatedUiSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TemplatedUiSettingsFactory implements Factory<TemplatedUiSettings> {
  public final AppModule module;

  public final Provider<UiSettingsProvider> uiSettingsProviderProvider;

  public TemplatedUiSettingsFactory(AppModule module,
      Provider<UiSettingsProvider> uiSettingsProviderProvider) {
    this.module = module;
    this.uiSettingsProviderProvider = uiSettingsProviderProvider;
  }

  public static TemplatedUiSettingsFactory create(AppModule module,
      Provider<UiSettingsProvider> uiSettingsProviderProvider) {
    return new TemplatedUiSettingsFactory(module, uiSettingsProviderProvider);
  }

  public static TemplatedUiSettings proxyProvideTemplatedUiSettings(AppModule instance,
      UiSettingsProvider uiSettingsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemplatedUiSettings(uiSettingsProvider));
  }

  @Override
  public TemplatedUiSettings get() {
    // The settings are read fresh through the provider on each call rather than held here.
    return proxyProvideTemplatedUiSettings(module, uiSettingsProviderProvider.get());
  }
}
