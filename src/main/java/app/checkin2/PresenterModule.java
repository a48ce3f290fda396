/*
 * Constructs the UI and check-in collaborators from the arguments they need. Each method first
 * rejects null arguments with Intrinsics.checkNotNullParameter, which throws with the parameter's
 * name, and only then calls the constructor. The results chain together:
 * createCtaListenerFactory's result is an argument to createLayoutEngineProvider and
 * createModuleViewFactory, and a LayoutEngineProvider is an argument to
 * createFragmentLayoutRenderer. Some methods pass their arguments to the constructor in a
 * different order than they receive them, so check each constructor's parameter order when
 * editing.
 */
package app.checkin2;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.layouts.LayoutManager;
import app.navigation.AppNavigator;
import app.payment.LayoutEngineProvider;
import app.payment.FragmentLayoutRenderer;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.modules.ModuleViewFactory;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;
import app.util2.BarcodeGenerator;
import app.util2.OrderBill;

import addon.AddOnFetcher;

import org.greenrobot.eventbus.EventBus;

import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.PlaceholderReplacer;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so every method depends only on its arguments and returns a new object each time.
 */
public final class PresenterModule {
  /**
   * All eleven arguments are checked in declaration order, so the first null one named in the
   * error is the earliest in the parameter list. They reach CTAListenerFactory in the same order.
   */
  public final CTAListenerFactory createCtaListenerFactory(PepperRepository pepperSdkHelper,
      AppNavigator navigationCallback, ProgressDialogHelper uiLoadingManager,
      PreferencesStore storageHelper, TemplatedUiSettings templatedUiSettings,
      PlaceholderReplacer urlWrapManager, CheckInManager checkInManager,
      LocalizedResources resourceManager, TenantSettingsManager configDataManager,
      BarcodeGenerator offlineCheckInHelper, PrepayChecker paymentModeManager) {
    Intrinsics.checkNotNullParameter(pepperSdkHelper, "pepperSdkHelper");
    Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
    Intrinsics.checkNotNullParameter(uiLoadingManager, "uiLoadingManager");
    Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
    Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
    Intrinsics.checkNotNullParameter(urlWrapManager, "urlWrapManager");
    Intrinsics.checkNotNullParameter(checkInManager, "checkInManager");
    Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
    Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
    Intrinsics.checkNotNullParameter(offlineCheckInHelper, "offlineCheckInHelper");
    Intrinsics.checkNotNullParameter(paymentModeManager, "paymentModeManager");
    return new CTAListenerFactory(pepperSdkHelper, navigationCallback, uiLoadingManager, storageHelper, templatedUiSettings, urlWrapManager, checkInManager, resourceManager, configDataManager, offlineCheckInHelper, paymentModeManager);
  }

  /**
   * The constructor receives templatedUiSettings before ctaListenerFactory, which is the reverse
   * of this method's parameter order; the other arguments keep their order.
   */
  public final LayoutEngineProvider createLayoutEngineProvider(PreferencesStore storageHelper,
      CTAListenerFactory ctaListenerFactory, TemplatedUiSettings templatedUiSettings,
      PepperRepository pepperSdk, LayoutManager layoutFetcher, EventBus eventBus,
      TenantSettingsManager configDataManager, LocalizedResources resourceManager) {
    Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
    Intrinsics.checkNotNullParameter(ctaListenerFactory, "ctaListenerFactory");
    Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
    Intrinsics.checkNotNullParameter(pepperSdk, "pepperSdk");
    Intrinsics.checkNotNullParameter(layoutFetcher, "layoutFetcher");
    Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
    Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
    // The argument order here must match LayoutEngineProvider's constructor, not this method's
    // signature.
    return new LayoutEngineProvider(storageHelper, templatedUiSettings, ctaListenerFactory, pepperSdk, layoutFetcher, eventBus, configDataManager, resourceManager);
  }

  /**
   * Takes the LayoutEngineProvider that createLayoutEngineProvider returns, together with the
   * theme settings.
   */
  public final FragmentLayoutRenderer createFragmentLayoutRenderer(
      LayoutEngineProvider layoutEngineProvider, TemplatedUiSettings templatedUiSettings) {
    Intrinsics.checkNotNullParameter(layoutEngineProvider, "layoutEngineProvider");
    Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
    return new FragmentLayoutRenderer(layoutEngineProvider, templatedUiSettings);
  }

  /**
   * customAddOnProvider comes second among the parameters, but the constructor receives
   * storageHelper first. The remaining arguments keep their relative order.
   */
  public final ModuleViewFactory createModuleViewFactory(TemplatedUiSettings templatedUiSettings,
      CTAListenerFactory ctaListenerFactory, AddOnFetcher customAddOnProvider,
      PreferencesStore storageHelper, UiDecorator uiDecorator,
      LocalizedResources resourceManager, OrderBill orderUtils, EventBus bus,
      TenantSettingsManager configDataManager) {
    Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
    Intrinsics.checkNotNullParameter(ctaListenerFactory, "ctaListenerFactory");
    Intrinsics.checkNotNullParameter(customAddOnProvider, "customAddOnProvider");
    Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
    Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
    Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
    Intrinsics.checkNotNullParameter(orderUtils, "orderUtils");
    Intrinsics.checkNotNullParameter(bus, "bus");
    Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
    // The swapped pair must stay aligned with ModuleViewFactory's constructor; both are reference
    // types of different classes, so swapping them back would not compile.
    return new ModuleViewFactory(templatedUiSettings, ctaListenerFactory, storageHelper, customAddOnProvider, uiDecorator, resourceManager, orderUtils, bus, configDataManager);
  }

  /**
   * Builds the CheckInManager type whose checkIn method CheckInPresenter.resolveLocation calls.
   * The nine arguments are checked and then passed in the order received.
   */
  public final CheckInManager createCheckInManager(PepperRepository sdkHelper,
      LocationCache currentSession, ProgressDialogHelper loadingManager,
      AppNavigator navigationCallback, EventBus eventBus, PreferencesStore storageHelper,
      LocalizedResources resourceManager, TenantSettingsManager configDataManager,
      BarcodeGenerator offlineCheckInHelper) {
    Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
    Intrinsics.checkNotNullParameter(currentSession, "currentSession");
    Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
    Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
    Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
    Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
    Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
    Intrinsics.checkNotNullParameter(offlineCheckInHelper, "offlineCheckInHelper");
    return new CheckInManager(sdkHelper, currentSession, loadingManager, navigationCallback, eventBus, storageHelper, resourceManager, configDataManager, offlineCheckInHelper);
  }
}
