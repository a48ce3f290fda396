package app.di;

import com.elnono.tenants.tenantname.managers.UiSettingsProvider;

import app.theme.TemplatedUiSettings;

/**
 * Factory for TemplatedUiSettings; the value comes from the UiSettingsProvider supplied by its
 * provider, not from a new object.
 */
public final class TemplatedUiSettingsFactory implements zj.c_2<TemplatedUiSettings> {
  public final AppModule module;

  public final mk.a_2<UiSettingsProvider> uiSettingsProviderProvider;

  public TemplatedUiSettingsFactory(AppModule module,
      mk.a_2<UiSettingsProvider> uiSettingsProviderProvider) {
    this.module = module;
    this.uiSettingsProviderProvider = uiSettingsProviderProvider;
  }

  public static TemplatedUiSettingsFactory create(AppModule module,
      mk.a_2<UiSettingsProvider> uiSettingsProviderProvider) {
    return new TemplatedUiSettingsFactory(module, uiSettingsProviderProvider);
  }

  public static TemplatedUiSettings proxyProvideTemplatedUiSettings(AppModule instance,
      UiSettingsProvider uiSettingsProvider) {
    // Asks the provider for its current settings on each call, so nothing is held here.
    return zj.f_2.e(instance.provideTemplatedUiSettings(uiSettingsProvider));
  }

  @Override
  public TemplatedUiSettings get() {
    return proxyProvideTemplatedUiSettings(module, uiSettingsProviderProvider.get());
  }
}
