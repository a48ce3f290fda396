package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.elnono.tenants.tenantname.managers.UiSettingsProvider;

import app.payment.LocalizedResources;

/**
 * Factory for UiSettingsProvider, built from context, Gson and localized resources.
 */
public final class UiSettingsProviderFactory implements zj.c_2<UiSettingsProvider> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public final mk.a_2<Gson> gsonProvider;

  public final mk.a_2<LocalizedResources> resourceManagerProvider;

  public UiSettingsProviderFactory(AppModule module, mk.a_2<Context> contextProvider,
      mk.a_2<Gson> gsonProvider, mk.a_2<LocalizedResources> resourceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static UiSettingsProviderFactory create(AppModule module,
      mk.a_2<Context> contextProvider, mk.a_2<Gson> gsonProvider,
      mk.a_2<LocalizedResources> resourceManagerProvider) {
    return new UiSettingsProviderFactory(module, contextProvider, gsonProvider, resourceManagerProvider);
  }

  public static UiSettingsProvider proxyProvideUiSettingsProvider(AppModule instance,
      Context context, Gson gson, LocalizedResources resourceManager) {
    return zj.f_2.e(instance.provideUiSettingsProvider(context, gson, resourceManager));
  }

  @Override
  public UiSettingsProvider get() {
    // Each get resolves all three providers and makes a new UiSettingsProvider; the settings
    // binding reads from whichever instance it receives.
    return proxyProvideUiSettingsProvider(module, contextProvider.get(), gsonProvider.get(), resourceManagerProvider.get());
  }
}
