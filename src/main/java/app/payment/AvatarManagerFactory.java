/*
 * Dagger factory that builds an AvatarManager from eight injected dependencies. Each Provider is
 * stored at construction and is resolved only inside get(), which passes the results to
 * newInstance in the order the AvatarManager constructor takes them. newInstance can also be
 * called directly with objects that are already built. create() is a static alias for the
 * constructor. Whether a dependency is fresh or shared on each get() depends on how its Provider
 * behaves, not on this class.
 */
package app.payment;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.navigation.AppNavigator;
import app.theme.TemplatedUiSettings;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AvatarManagerFactory implements Factory<AvatarManager> {
  /**
   * Each field is used only for its declared type: apiProvider yields the PreferencesStore,
   * sessionProvider the AppNavigator, analyticsProvider the TemplatedUiSettings, settingsProvider
   * the PepperRepository and orderProvider the ProgressDialogHelper.
   */
  private final Provider<BaseActivity<?, ?, ?>> activityProvider;

  private final Provider<PreferencesStore> apiProvider;

  private final Provider<PermissionsManager> permissionsProvider;

  private final Provider<AppNavigator> sessionProvider;

  private final Provider<TemplatedUiSettings> analyticsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PepperRepository> settingsProvider;

  private final Provider<ProgressDialogHelper> orderProvider;

  public AvatarManagerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider,
                              Provider<PreferencesStore> apiProvider,
                              Provider<PermissionsManager> permissionsProvider,
                              Provider<AppNavigator> sessionProvider,
                              Provider<TemplatedUiSettings> analyticsProvider,
                              Provider<EventBus> eventBusProvider,
                              Provider<PepperRepository> settingsProvider,
                              Provider<ProgressDialogHelper> orderProvider) {
    this.activityProvider = activityProvider;
    this.apiProvider = apiProvider;
    this.permissionsProvider = permissionsProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
    this.orderProvider = orderProvider;
  }

  public static AvatarManagerFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider,
                                              Provider<PreferencesStore> apiProvider,
                                              Provider<PermissionsManager> permissionsProvider,
                                              Provider<AppNavigator> sessionProvider,
                                              Provider<TemplatedUiSettings> analyticsProvider,
                                              Provider<EventBus> eventBusProvider,
                                              Provider<PepperRepository> settingsProvider,
                                              Provider<ProgressDialogHelper> orderProvider) {
    return new AvatarManagerFactory(activityProvider, apiProvider, permissionsProvider, sessionProvider, analyticsProvider, eventBusProvider, settingsProvider, orderProvider);
  }

  /**
   * Argument order mirrors the AvatarManager constructor. All eight parameter types differ, so a
   * reordered call fails to compile instead of silently swapping dependencies.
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
    // Every Provider is queried once per call, left to right, so each get() constructs a new
    // AvatarManager.
    return newInstance(activityProvider.get(), apiProvider.get(), permissionsProvider.get(), sessionProvider.get(), analyticsProvider.get(), eventBusProvider.get(), settingsProvider.get(), orderProvider.get());
  }
}
