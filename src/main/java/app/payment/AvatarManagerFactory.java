package app.payment;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.navigation.AppNavigator;
import app.theme.TemplatedUiSettings;

import eventbus.EventBus;

import mk.a_2;

import zj.c_2;

/**
 * Builds a new AvatarManager on every get(), pulling all eight dependencies from their providers
 * at that moment.
 */
public final class AvatarManagerFactory implements c_2<AvatarManager> {
  private final a_2<BaseActivity<?, ?, ?>> activityProvider;

  private final a_2<PreferencesStore> apiProvider;

  private final a_2<PermissionsManager> permissionsProvider;

  private final a_2<AppNavigator> sessionProvider;

  private final a_2<TemplatedUiSettings> analyticsProvider;

  private final a_2<EventBus> eventBusProvider;

  private final a_2<PepperRepository> settingsProvider;

  private final a_2<ProgressDialogHelper> orderProvider;

  public AvatarManagerFactory(a_2<BaseActivity<?, ?, ?>> activityProvider,
                              a_2<PreferencesStore> apiProvider,
                              a_2<PermissionsManager> permissionsProvider,
                              a_2<AppNavigator> sessionProvider,
                              a_2<TemplatedUiSettings> analyticsProvider,
                              a_2<EventBus> eventBusProvider,
                              a_2<PepperRepository> settingsProvider,
                              a_2<ProgressDialogHelper> orderProvider) {
    this.activityProvider = activityProvider;
    this.apiProvider = apiProvider;
    this.permissionsProvider = permissionsProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
    this.orderProvider = orderProvider;
  }

  public static AvatarManagerFactory create(a_2<BaseActivity<?, ?, ?>> activityProvider,
                                              a_2<PreferencesStore> apiProvider,
                                              a_2<PermissionsManager> permissionsProvider,
                                              a_2<AppNavigator> sessionProvider,
                                              a_2<TemplatedUiSettings> analyticsProvider,
                                              a_2<EventBus> eventBusProvider,
                                              a_2<PepperRepository> settingsProvider,
                                              a_2<ProgressDialogHelper> orderProvider) {
    return new AvatarManagerFactory(activityProvider, apiProvider, permissionsProvider, sessionProvider, analyticsProvider, eventBusProvider, settingsProvider, orderProvider);
  }

  /**
   * Argument order must match the AvatarManager constructor exactly; several parameters share
   * provider types with other factories, so a swap would still compile only where types differ.
   */
  public static AvatarManager newInstance(BaseActivity<?, ?, ?> activity, PreferencesStore apiService,
                                          PermissionsManager permissionsManager,
                                          AppNavigator sessionStore,
                                          TemplatedUiSettings analyticsStore,
                                          EventBus eventBus, PepperRepository settingsService,
                                          ProgressDialogHelper orderService) {
    return new AvatarManager(activity, apiService, permissionsManager, sessionStore,
        analyticsStore, eventBus, settingsService, orderService);
  }

  @Override
  public AvatarManager get() {
    // Providers are resolved in declaration order, so any provider with side effects on get() runs
    // in this sequence.
    return newInstance(activityProvider.get(), apiProvider.get(), permissionsProvider.get(), sessionProvider.get(), analyticsProvider.get(), eventBusProvider.get(), settingsProvider.get(), orderProvider.get());
  }
}
