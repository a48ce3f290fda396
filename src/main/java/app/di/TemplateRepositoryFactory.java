/*
 * Supplies LayoutManager to Dagger. get() resolves localized resources, the templated UI settings,
 * an SdkHelper, a LayoutCache and the event bus. AppModule.provideTemplateRepository then passes
 * them to a new LayoutManager in that same order. Only the providers are held between calls, so
 * every get() resolves its five inputs again, and a null LayoutManager is turned into an exception
 * by checkNotNullFromProvides.
 */
package app.di;

import app.activity.feed.LayoutCache;
import app.activity.feed.SdkHelper;
import app.layouts.LayoutManager;
import app.payment.LocalizedResources;
import app.theme.TemplatedUiSettings;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TemplateRepositoryFactory implements Factory<LayoutManager> {
  public final AppModule module;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public final Provider<TemplatedUiSettings> templatedUiSettingsProvider;

  public final Provider<SdkHelper> sdkHelperProvider;

  public final Provider<LayoutCache> layoutsCacheProvider;

  public final Provider<EventBus> eventBusProvider;

  public TemplateRepositoryFactory(AppModule module,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<TemplatedUiSettings> templatedUiSettingsProvider,
      Provider<SdkHelper> sdkHelperProvider,
      Provider<LayoutCache> layoutsCacheProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.templatedUiSettingsProvider = templatedUiSettingsProvider;
    this.sdkHelperProvider = sdkHelperProvider;
    this.layoutsCacheProvider = layoutsCacheProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static TemplateRepositoryFactory create(AppModule module,
      Provider<LocalizedResources> resourceManagerProvider,
      Provider<TemplatedUiSettings> templatedUiSettingsProvider,
      Provider<SdkHelper> sdkHelperProvider,
      Provider<LayoutCache> layoutsCacheProvider, Provider<EventBus> eventBusProvider) {
    return new TemplateRepositoryFactory(module, resourceManagerProvider, templatedUiSettingsProvider, sdkHelperProvider, layoutsCacheProvider, eventBusProvider);
  }

  /**
   * Static path for callers that already hold the five values; its argument order matches the
   * provide method and the LayoutManager constructor.
   */
  public static LayoutManager proxyProvideTemplateRepository(AppModule instance,
      LocalizedResources resourceManager, TemplatedUiSettings templatedUiSettings,
      SdkHelper sdkHelper, LayoutCache layoutsCache, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateRepository(resourceManager, templatedUiSettings, sdkHelper, layoutsCache, eventBus));
  }

  @Override
  public LayoutManager get() {
    // Arguments are evaluated left to right, so a failure in resourceManagerProvider stops the
    // call before any other dependency is built.
    return proxyProvideTemplateRepository(module, resourceManagerProvider.get(), templatedUiSettingsProvider.get(), sdkHelperProvider.get(), layoutsCacheProvider.get(), eventBusProvider.get());
  }
}
