package app.di;

import app.activity.feed.LayoutCache;
import app.activity.feed.SdkHelper;
import app.layouts.LayoutManager;
import app.payment.LocalizedResources;
import app.theme.TemplatedUiSettings;

import app.events.EventBus;

/**
 * Factory for LayoutManager, bound by provideTemplateRepository; it holds five dependency
 * providers.
 */
public final class TemplateRepositoryFactory implements zj.c_2<LayoutManager> {
  public final AppModule module;

  public final mk.a_2<LocalizedResources> resourceManagerProvider;

  public final mk.a_2<TemplatedUiSettings> templatedUiSettingsProvider;

  public final mk.a_2<SdkHelper> sdkHelperProvider;

  public final mk.a_2<LayoutCache> layoutsCacheProvider;

  public final mk.a_2<EventBus> eventBusProvider;

  public TemplateRepositoryFactory(AppModule module,
      mk.a_2<LocalizedResources> resourceManagerProvider,
      mk.a_2<TemplatedUiSettings> templatedUiSettingsProvider,
      mk.a_2<SdkHelper> sdkHelperProvider,
      mk.a_2<LayoutCache> layoutsCacheProvider, mk.a_2<EventBus> eventBusProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.templatedUiSettingsProvider = templatedUiSettingsProvider;
    this.sdkHelperProvider = sdkHelperProvider;
    this.layoutsCacheProvider = layoutsCacheProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static TemplateRepositoryFactory create(AppModule module,
      mk.a_2<LocalizedResources> resourceManagerProvider,
      mk.a_2<TemplatedUiSettings> templatedUiSettingsProvider,
      mk.a_2<SdkHelper> sdkHelperProvider,
      mk.a_2<LayoutCache> layoutsCacheProvider, mk.a_2<EventBus> eventBusProvider) {
    return new TemplateRepositoryFactory(module, resourceManagerProvider, templatedUiSettingsProvider, sdkHelperProvider, layoutsCacheProvider, eventBusProvider);
  }

  /**
   * Static entry point that takes already resolved dependencies in the same order as the module
   * method.
   */
  public static LayoutManager proxyProvideTemplateRepository(AppModule instance,
      LocalizedResources resourceManager, TemplatedUiSettings templatedUiSettings,
      SdkHelper sdkHelper, LayoutCache layoutsCache, EventBus eventBus) {
    return zj.f_2.e(instance.provideTemplateRepository(resourceManager, templatedUiSettings, sdkHelper, layoutsCache, eventBus));
  }

  @Override
  public LayoutManager get() {
    // Each get reads all five providers, in the order provideTemplateRepository expects.
    return proxyProvideTemplateRepository(module, resourceManagerProvider.get(), templatedUiSettingsProvider.get(), sdkHelperProvider.get(), layoutsCacheProvider.get(), eventBusProvider.get());
  }
}
