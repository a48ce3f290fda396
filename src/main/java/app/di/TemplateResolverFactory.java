/*
 * Supplies UiDecorator to Dagger. get() resolves the templated UI settings and the localized
 * resources, then AppModule.provideTemplateResolver builds a new UiDecorator from the pair. The
 * provide method takes settings first and resources second, and the providers are read in that
 * order.
 */
package app.di;

import app.payment.LocalizedResources;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TemplateResolverFactory implements Factory<UiDecorator> {
  public final AppModule module;

  public final Provider<TemplatedUiSettings> templatedUiSettingsProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public TemplateResolverFactory(AppModule module,
      Provider<TemplatedUiSettings> templatedUiSettingsProvider,
      Provider<LocalizedResources> resourceManagerProvider) {
    this.module = module;
    this.templatedUiSettingsProvider = templatedUiSettingsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static TemplateResolverFactory create(AppModule module,
      Provider<TemplatedUiSettings> templatedUiSettingsProvider,
      Provider<LocalizedResources> resourceManagerProvider) {
    return new TemplateResolverFactory(module, templatedUiSettingsProvider, resourceManagerProvider);
  }

  public static UiDecorator proxyProvideTemplateResolver(AppModule instance,
      TemplatedUiSettings templatedUiSettings, LocalizedResources resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateResolver(templatedUiSettings, resourceManager));
  }

  @Override
  public UiDecorator get() {
    // Settings are resolved before resources on each call. Each call yields a separate
    // UiDecorator, since the provide method always constructs one.
    return proxyProvideTemplateResolver(module, templatedUiSettingsProvider.get(), resourceManagerProvider.get());
  }
}
