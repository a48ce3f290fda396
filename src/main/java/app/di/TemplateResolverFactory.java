package app.di;

import app.payment.LocalizedResources;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;

/**
 * Factory for UiDecorator, bound by provideTemplateResolver; it needs the templated settings and
 * the localized resources.
 */
public final class TemplateResolverFactory implements zj.c_2<UiDecorator> {
  public final AppModule module;

  public final mk.a_2<TemplatedUiSettings> templatedUiSettingsProvider;

  public final mk.a_2<LocalizedResources> resourceManagerProvider;

  public TemplateResolverFactory(AppModule module,
      mk.a_2<TemplatedUiSettings> templatedUiSettingsProvider,
      mk.a_2<LocalizedResources> resourceManagerProvider) {
    this.module = module;
    this.templatedUiSettingsProvider = templatedUiSettingsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static TemplateResolverFactory create(AppModule module,
      mk.a_2<TemplatedUiSettings> templatedUiSettingsProvider,
      mk.a_2<LocalizedResources> resourceManagerProvider) {
    return new TemplateResolverFactory(module, templatedUiSettingsProvider, resourceManagerProvider);
  }

  /**
   * Static form that takes settings and resources already resolved, in the module method's order.
   */
  public static UiDecorator proxyProvideTemplateResolver(AppModule instance,
      TemplatedUiSettings templatedUiSettings, LocalizedResources resourceManager) {
    return zj.f_2.e(instance.provideTemplateResolver(templatedUiSettings, resourceManager));
  }

  @Override
  public UiDecorator get() {
    return proxyProvideTemplateResolver(module, templatedUiSettingsProvider.get(), resourceManagerProvider.get());
  }
}
