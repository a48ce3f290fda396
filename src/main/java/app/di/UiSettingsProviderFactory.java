/*
 * Supplies UiSettingsProvider to Dagger. get() resolves a Context, a Gson and a LocalizedResources
 * and passes them to AppModule.provideUiSettingsProvider, which constructs a new
 * UiSettingsProvider. The factory holds only its providers, so nothing is resolved until get()
 * runs.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.elnono.tenants.tenantname.managers.UiSettingsProvider;

import app.payment.LocalizedResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UiSettingsProviderFactory implements Factory<UiSettingsProvider> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public UiSettingsProviderFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalizedResources> resourceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static UiSettingsProviderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<LocalizedResources> resourceManagerProvider) {
    return new UiSettingsProviderFactory(module, contextProvider, gsonProvider, resourceManagerProvider);
  }

  public static UiSettingsProvider proxyProvideUiSettingsProvider(AppModule instance,
      Context context, Gson gson, LocalizedResources resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiSettingsProvider(context, gson, resourceManager));
  }

  @Override
  public UiSettingsProvider get() {
    // Arguments resolve left to right: Context, then Gson, then LocalizedResources. A null
    // UiSettingsProvider throws here instead of being returned.
    return proxyProvideUiSettingsProvider(module, contextProvider.get(), gsonProvider.get(), resourceManagerProvider.get());
  }
}
