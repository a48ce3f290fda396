/*
 * Wires the app's object graph and hands its parts to the Android components that dagger-android
 * injects. Builder.build() makes the component, and the constructor's initialize() only links
 * providers. The application's inject() then fills its fields and gives it a class-keyed injector.
 * When an activity starts, that injector makes an inner subcomponent for it. The subcomponent's
 * base injection gives the activity a second injector that covers its screens. Each screen's
 * inject method builds a presenter from cached providers and sets fields, so every activity shares
 * the component's singletons but keeps its own navigator, dialogs and payment objects.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpActivity;
import com.elnono.tenants.tenantname.features.bill.main.BillMainActivity;
import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.features.main.browser.BrowserActivity;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.features.main.viewers.PDFViewerActivity;
import com.elnono.tenants.tenantname.features.preorder.PreOrderActivity;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderActivity;
import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;
import com.elnono.tenants.tenantname.managers.AntiFraudManager;
import com.elnono.tenants.tenantname.managers.AutoCheckInManager;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.CheckInTrackingManager;
import com.elnono.tenants.tenantname.managers.GlobalEventHandler;
import com.elnono.tenants.tenantname.managers.LocationUpdatesManager;
import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;
import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.OC1OrderTrackingManager;
import com.elnono.tenants.tenantname.managers.OC2OrderTrackingManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;
import com.elnono.tenants.tenantname.managers.PlaceholderReplacer;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.SignUpManager;
import com.elnono.tenants.tenantname.managers.StampEncryptionProvider;
import com.elnono.tenants.tenantname.managers.TabTrackingManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import com.elnono.tenants.tenantname.managers.UiSettingsProvider;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankDeepLinkActivity;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.elnono.tenants.tenantname.receivers.BirthdateNotificationPublisher;
import com.elnono.tenants.tenantname.services.GeofenceTransitionsIntentService;
import com.elnono.tenants.tenantname.services.fcm.PepperFcmService;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import client.ApiClient;

import addon.AddOnFetcher;
import addon.AddOnFetcherFactory;
import addon.AddOnService;
import addon.AddOnServiceFactory;
import addon.AddOnServiceFactoryFactory;
import addon.AuthHeaderInterceptor;
import addon.AuthHeaderInterceptorFactory;
import app.activity.feed.ActionListMapper;
import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.FavouriteItemResolverFactory;
import app.activity.feed.LayoutCache;
import app.activity.feed.LayoutCacheFactory;
import app.activity.feed.LocationCache;
import app.activity.feed.LocationCacheProvider;
import app.activity.feed.MenuBuilder;
import app.activity.feed.MenuBuilderFactory;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.activity.feed.ScreenModelFactory;
import app.activity.feed.ScreenPresenterFactory;
import app.activity.feed.SdkHelper;
import app.activity.feed.SessionStoreFactory;
import app.checkin.CheckinPresenterFactory;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory;
import app.checkin2.CheckInManagerFactory;
import app.checkin2.CheckInPresenterFactory;
import app.checkin2.CtaModuleProvider;
import app.payment.LayoutEngineProvider;
import app.checkin2.PresenterModule;
import app.checkin2.ViewRendererProvider;
import app.checkout.BillCheckoutPresenterFactory;
import app.checkout2.PaymentHelper;
import app.checkout2.PaymentHelperFactory;
import app.deeplink.CatcherFactory;
import app.deeplink.DeepLinkInjector;
import app.deeplink.DeepLinkManager;
import app.deeplink.DeepLinkModule;
import app.deeplink.PresenterFactory;
import app.deeplink.ProviderFactory;
import app.injection.BirthdateNotificationPublisherInjector;
import app.injection.BootActivityInjector;
import app.injection.BrowserActivityInjector;
import app.injection.BillMainActivityInjector;
import app.injection.DeepLinkCatcherActivityInjector;
import app.injection.GeofenceTransitionsIntentServiceInjector;
import app.injection.MainActivityInjector;
import app.injection.PDFViewerActivityInjector;
import app.injection.PayByBankDeepLinkActivityInjector;
import app.injection.PepperFcmServiceInjector;
import app.injection.PreOrderOC2ActivityInjector;
import app.injection.SignUpActivityInjector;
import app.injection.StartOrderActivityInjector;
import app.injection.WelcomeActivityInjector;
import app.injection2.InjectableFragmentProvider;
import app.injection3.BaseActivity;
import app.injection3.BaseBindingDialogFragment;
import app.injection3.BaseBottomSheetFragment;
import app.injection3.BaseBottomSheetFragment2;
import app.injection3.BaseController;
import app.injection3.BaseDialogFragment;
import app.injection3.BaseFragment;
import app.injection3.ControllerFieldInjector;
import app.injection3.DialogFieldInjector;
import app.injection3.DispatchingFieldInjector;
import app.injection3.ScreenFieldInjector;
import app.injection3.ToolbarFieldInjector;
import app.injection3.ViewFieldInjector;
import app.layouts.LayoutManager;
import app.localization.LocalizationManager;
import app.navigation.AppNavigator;
import app.navigation.AppNavigatorFactory;
import app.navigation.FragmentNavigator;
import app.navigation.NavigatorFactory;
import app.paybybank.PayByBankDeepLinkInjector;
import app.paybybank.PayByBankManagerFactory;
import app.payment.AccountManagerFactory;
import app.payment.ActivityConfigStorageFactory;
import app.payment.AntiFraudManagerFactory;
import app.payment.AvatarManagerFactory;
import app.payment.BasketModel;
import app.payment.BasketModelFactory;
import app.payment.BrightnessController;
import app.payment.BrightnessControllerFactory;
import app.payment.CardinalAuthManager;
import app.payment.CardinalAuthManagerFactory;
import app.payment.CheckInTrackingManagerFactory;
import app.payment.ConfigDataManagerFactory;
import app.payment.ConfigStorageFactory;
import app.payment.CoreManagersFactory;
import app.payment.DeviceIdProvider;
import app.payment.DeviceIdProviderFactory;
import app.payment.FavouritesManager;
import app.payment.FavouritesManagerFactory;
import app.payment.FcmTokenManager;
import app.payment.GdprTextFormatter;
import app.payment.GeofenceManager;
import app.payment.GeofenceManagerFactory;
import app.payment.GlobalEventHandlerFactory;
import app.payment.InstanceIdProvider;
import app.payment.InstanceIdProviderFactory;
import app.payment.LocalizedResources;
import app.payment.LocationProvider;
import app.payment.LocationProviderFactory;
import app.payment.LocationUpdatesManagerFactory;
import app.payment.ManagerFactory;
import app.payment.NfcTagReader;
import app.payment.OrderPlacer;
import app.payment.OrderPlacerFactory;
import app.payment.OrderTrackingManagerFactory;
import app.payment.OrderTrackingManagerFactory2;
import app.payment.PaymentDataManagerFactory;
import app.payment.PaymentProcessor;
import app.payment.PaymentStorageFactory;
import app.payment.PermissionsManagerFactory;
import app.payment.ProgressDialogHelper;
import app.payment.ProgressDialogHelperFactory;
import app.payment.ReviewManager;
import app.payment.ReviewManagerFactory;
import app.payment.SessionManager;
import app.payment.SessionManagerFactory;
import app.payment.SessionStorageFactory;
import app.payment.SignUpManagerFactory;
import app.payment.SignUpValidator;
import app.payment.SignUpValidatorFactory;
import app.payment.StampEncryptionProviderFactory;
import app.payment.TipCalculator;
import app.payment.TopUpManagerFactory;
import app.payment.VibrationHelper;
import app.payment.VibrationHelperFactory;
import app.payments.di.CardObtainerFactory;
import app.payments.di.CardProcessorFactory;
import app.payments.di.PaymentMethodManagerFactory;
import app.payments.di.PaymentModule;
import app.pdfviewer.PdfViewerInjector;
import app.browser.BrowserInjector;
import app.order.model.PreOrderUseCaseFactory;
import app.signup.ParentPresenter;
import app.signup.SignUpPresenter;
import app.startorder.StartOrderBasePresenter;
import app.startorder.StartOrderPresenterFactory;
import app.startup.StartupPresenterFactory;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;
import app.util2.BarcodeGenerator;
import app.util2.CredentialManager;
import app.util2.ExternalAppLauncher;
import app.util2.ExternalAppLauncherFactory;
import app.util2.NetworkErrorHandler;
import app.util2.NetworkErrorHandlerFactory;
import app.util2.OrderBill;
import bill.presenter.BasePresenter;
import bill.presenter.BillMainPresenter;
import googlepay.PaymentHandlerProvider;
import googlepay.PaymentHandlerProviderFactory;
import order.model.BillUseCaseFactory;
import payment.PaymentMethodRepository;
import payment.googlepay.GooglePayManagerFactory;
import preorder3.PreOrderActivityInjector;
import preorder3.PreOrderPresenterBase;
import preorder3.PreOrderPresenterFactory;
import threeds.auth.ThreeDSAuthProvider;
import threeds.auth.ThreeDSAuthProviderFactory;
import threeds.auth.ThreeDSAuthProviderFactoryProvider;
import torbetix.CardProvider;
import versioning.VersionChecker;
import versioning.VersionCheckerFactory;
import versioning.VersioningModule;
import versioning.VersioningService;
import versioning.VersioningServiceFactory;
import about.RetryPresenterFactory;
import account.AccountFragment_MembersInjector;
import account.AccountPresenter_Factory;
import addcredential.AddCredentialPresenterFactory;
import app.actiondetails.ActionReceiptPresenterFactory;
import app.actiondetails.ReceiptPresenterInjector;
import app.activation.ActivationFragmentInjector;
import app.activation.ActivationPresenterFactory;
import app.activeorder.ActiveOrderPresenterFactory;
import app.bill.factories.BillPresenterProvider;
import app.caldatec.FenroTecPresenterFactory;
import app.checkout.ui.BarcodeDialogInjector;
import app.forgotpassword.ForgotPasswordPresenterFactory;
import app.history.HistoryPresenterFactory;
import app.locations.ui.LocationsFieldInjector;
import app.locations.ui.LocationsPresenterFactory;
import app.login.LoginPresenterFactory;
import app.markdown.MarkdownDefaultProvider;
import app.module.ModuleFragmentInjector;
import app.module.NativeModuleFragmentFactory;
import app.paymentmethod.PaymentMethodInjector;
import app.paymentmethod.TopUpPresenterFactory;
import app.preferences.PreferencesPresenterFactory;
import app.preferences.TipManagerInjector;
import app.preorder.PreorderPresenterImplFactory;
import app.preorder.basket.ManagerFieldInjector;
import app.preorder.basket.PreOrderBasketPresenterFactory;
import app.preorder.checkout.CheckoutPresenterFactory;
import app.preorder.menu.PreOrderMenuPresenterFactory;
import app.stamps.PhysicalStampPresenterFactory;
import app.startorder2.ManagersInjector;
import app.tabs.starttab.StartTabPresenter_Factory;
import enrollment.ConsentPresenterFactory;
import favourites.FavouritesPresenterImpl_Factory;
import location.LocationPresenterFactory;
import onboarding.OnboardingFragmentInjector;
import onboarding.OnboardingPresenterImpl_Factory;
import preorder.ConfigDataManagerInjector;
import product.ui.ProductDetailsPresenterFactory;
import product.ui.ProductMembersInjector;
import profile.edit.ProfileEditPresenterFactory;
import referral.ReferralPresenterFactory;
import reward.details.RewardDetailsInjector;
import reward.details.RewardDetailsPresenterFactory;
import signup.SignUpDateValidatorFactory;
import signup.secondary.CredentialUtilsInjector;
import signup.secondary.SecondaryCredentialPresenterFactory;
import signup2.SignUpMembersInjector;
import signup2.SignUpPresenterFactory;
import talvefen.TalveFenPresenterFactory;

/**
 * The app's object graph, written in the form dagger-compiler gives a component: the application
 * (app singletons, each behind a DoubleCheck), one subcomponent per activity instance (the
 * bindings that need the current activity, scoped to it) and one per screen (its presenter).
 * dagger-android finds each subcomponent's factory by the injected object's class in the maps
 * of the DispatchingAndroidInjectors: activities, services and the receiver in the
 * application's map; fragments, dialogs and sheets in their activity's map.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Made in the field initializer, so it already exists when the constructor runs initialize(),
   * which passes it to every AppModule-backed *Factory.create call there.
   */
  private final AppModule appModule = new AppModule();

  /**
   * One instance for the whole component: every activity subcomponent builds its check-in manager,
   * CTA listener factory, layout engine, view renderer and CTA view through calls on this same
   * object.
   */
  private final PresenterModule presenterModule = new PresenterModule();

  /**
   * Read only inside activity subcomponents, for the card provider, the payment-method repository
   * and the payment-method manager; all activities share this one module object.
   */
  private final PaymentModule paymentModule = new PaymentModule();

  /**
   * Supplies both the activity binding and the presenter for DeepLinkCatcherActivity; every
   * deep-link subcomponent calls this same instance.
   */
  private final DeepLinkModule deepLinkModule = new DeepLinkModule();

  /**
   * The seeded application, kept for the component's lifetime; initialize() works from its own
   * parameter, which is the same object.
   */
  private final TenantApplication arg0;

  /**
   * Hands out the seed instance itself on every get(); it is the root the Context provider is
   * built from.
   */
  private Provider<TenantApplication> arg0Provider;

  /**
   * Derived from the application by AppModule; many singletons below depend on it, so none of them
   * may be built before the application has a base context.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PreferencesStore> preferencesStoreProvider;

  private Provider<LocalizedResources> provideResourceManagerProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * Every server-facing singleton, such as the repository and the SDK helper, reaches the API
   * client through this one cached provider.
   */
  private Provider<ApiClient> provideApiSdkCacheProvider;

  private Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private Provider<PepperRepository> pepperRepositoryProvider;

  private Provider<SdkHelper> sdkHelperProvider;

  /**
   * Tenant settings are read by most screens and also by the application, the FCM service and the
   * birthday publisher; all of them receive the one cached instance.
   */
  private Provider<TenantSettingsManager> tenantSettingsManagerProvider;

  private Provider<LocalizationManager> localizationManagerProvider;

  private Provider<UiSettingsProvider> provideUiSettingsProvider;

  private Provider<TemplatedUiSettings> provideTemplatedUiSettingsProvider;

  private Provider<UiDecorator> provideTemplateResolverProvider;

  private Provider<LayoutCache> layoutCacheProvider;

  private Provider<LayoutManager> provideTemplateRepositoryProvider;

  private Provider<NotificationHelper> provideNotificationsManagerProvider;

  private Provider<OrderBill> orderBillProvider;

  private Provider<BarcodeGenerator> barcodeGeneratorProvider;

  private Provider<TabTrackingManager> provideTabTrackingManagerProvider;

  private Provider<OC1OrderTrackingManager> oC1OrderTrackingManagerProvider;

  private Provider<OC2OrderTrackingManager> oC2OrderTrackingManagerProvider;

  private Provider<CheckInTrackingManager> checkInTrackingManagerProvider;

  private Provider<InstanceIdProvider> instanceIdProvider;

  private Provider<FcmTokenManager> fcmTokenManagerProvider;

  private Provider<AutoCheckInManager> autoCheckInManagerProvider;

  private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;

  private Provider<CredentialManager> provideFormatterProvider;

  private Provider<Markwon> provideMarkwonProvider;

  private Provider<MarkdownDocumentLoader> markdownDocumentLoaderProvider;

  private Provider<LocationCache> locationCacheProvider;

  private Provider<BasketModel> basketModelProvider;

  private Provider<FavouriteItemResolver> favouriteItemResolverProvider;

  private Provider<FavouritesManager> favouritesManagerProvider;

  private Provider<MenuBuilder> menuBuilderProvider;

  private Provider<ActionListMapper> actionListMapperProvider;

  private Provider<PrepayChecker> prepayCheckerProvider;

  private Provider<TipCalculator> tipCalculatorProvider;

  private Provider<PlaceholderReplacer> placeholderReplacerProvider;

  private Provider<AntiFraudManager> antiFraudManagerProvider;

  private Provider<SignUpValidator> signUpValidatorProvider;

  private Provider<VibrationHelper> vibrationHelperProvider;

  private Provider<StampEncryptionProvider> stampEncryptionProvider;

  private Provider<NfcTagReader> nfcTagReaderProvider;

  private Provider<VersioningService> versioningServiceProvider;

  /**
   * Unlike most fields here this one is not wrapped in DoubleCheck, so each get() goes back to
   * VersionCheckerFactory instead of returning a value cached by the component.
   */
  private Provider<VersionChecker> versionCheckerProvider;

  private Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private Provider<AddOnService> addOnServiceProvider;

  private Provider<AddOnFetcher> addOnFetcherProvider;

  /**
   * Not wrapped in DoubleCheck: each get() goes to PaymentHelperFactory, so two get() calls in one
   * inject method do not come from a cache held here.
   */
  private Provider<PaymentHelper> paymentHelperProvider;

  /**
   * Not cached by the component; only DeepLinkCatcherActivity's injection calls get() on it, once
   * per activity instance.
   */
  private Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Private: reached only through Builder.build(), which has already checked that an application
   * was seeded.
   */
  private DaggerAppComponent(TenantApplication arg0) {
    this.arg0 = arg0;
    initialize(arg0);
  }

  /**
   * Each call returns a new Builder; the caller must pass the application to seedInstance() before
   * build(), or build() throws.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Only wires the providers: the component is built in TenantApplication's field initializer,
   * before the application has a base context, so nothing here may ask for the Context; every
   * binding is made on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TenantApplication arg0Param) {
    // The order of assignments matters: a *Factory.create call receives each provider field's
    // value at the moment of the call, so a provider must be assigned before any line that passes
    // it, or the factory would hold null. The inline anonymous providers read fields only when
    // get() runs, so they are the one place a later field could be used.
    this.arg0Provider = InstanceFactory.create(arg0Param);
    // DoubleCheck calls its inner factory at most once, even under concurrent get() calls, and
    // then returns the same cached object; that is what makes each wrapped binding a singleton for
    // this component.
    this.provideContextProvider = DoubleCheck.provider(ContextFactory.create(appModule, arg0Provider));
    this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
    // A single EventBus for the component: activity managers, presenters, the FCM service and the
    // birthday receiver all receive this same instance.
    this.provideEventBusProvider = DoubleCheck.provider(EventBusFactory.create(appModule));
    // SharedPreferences come through the Context, so this wrapper must stay lazy; a get() here
    // would reach the Context before the application has one.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule, provideContextProvider));
    // The preferences store combines the SharedPreferences and Gson providers above; it is the
    // binding handed out most often in this file, to the application, services, activities and
    // nearly every screen.
    this.preferencesStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(provideSharedPreferencesProvider, provideGsonProvider));
    // LocalizedResources and plain Resources both come from the Context but are separate bindings;
    // most presenters take the localized one, while the two screens that take plain Resources are
    // named at their inject methods.
    this.provideResourceManagerProvider = DoubleCheck.provider(ResourceManagerFactory.create(appModule, provideContextProvider));
    this.provideResourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModule, provideContextProvider));
    // ApiClient.initialize throws when it runs twice: one client for the application.
    this.provideApiSdkCacheProvider = DoubleCheck.provider(ApiSdkCacheFactory.create(appModule, provideContextProvider));
    // Built from the bus and the localized resources; the repository on the next line takes this
    // provider, so it must already be assigned.
    this.networkErrorHandlerProvider = DoubleCheck.provider(NetworkErrorHandlerFactory.create(provideEventBusProvider, provideResourceManagerProvider));
    // The repository joins storage, the API client, the bus and the error handler; its first get()
    // builds each of those in turn, so it is the deepest chain in the graph.
    this.pepperRepositoryProvider = DoubleCheck.provider(ScreenPresenterFactory.create(preferencesStoreProvider, provideApiSdkCacheProvider, provideEventBusProvider, networkErrorHandlerProvider));
    // An inline provider instead of a factory: it reads provideApiSdkCacheProvider only when get()
    // runs, and DoubleCheck keeps the first SdkHelper for every later caller.
    this.sdkHelperProvider = DoubleCheck.provider(new Provider<SdkHelper>() {
      @Override public SdkHelper get() {
        return new SdkHelper(provideApiSdkCacheProvider.get());
      }
    });
    // Built from localized resources, the repository and the store; pepperRepositoryProvider is
    // passed by value here, so it has to be assigned on an earlier line.
    this.tenantSettingsManagerProvider = DoubleCheck.provider(ConfigDataManagerFactory.create(provideResourceManagerProvider, pepperRepositoryProvider, preferencesStoreProvider));
    // The strings manager is the one static instance; it gets its sources before first use.
    this.localizationManagerProvider = DoubleCheck.provider(new Provider<LocalizationManager>() {
      @Override public LocalizationManager get() {
        // init() runs inside get(), and DoubleCheck never runs this body twice, so the static
        // manager is initialized once per component. It pulls the Context, the SDK helper and
        // tenant settings, so the first caller must come after the application has a base context.
        LocalizationManager.instance.init(provideContextProvider.get(), sdkHelperProvider.get(), tenantSettingsManagerProvider.get());
        // What is returned is the static instance itself, so code that reads
        // LocalizationManager.instance directly shares its state with everyone injected here;
        // until this provider has run, this component has not called init() on it.
        return LocalizationManager.instance;
      }
    });
    // The UI settings chain runs in three steps: raw settings from the Context, Gson and
    // resources; templated settings from those; then the template resolver from the templated
    // settings and resources. Each wrapper caches its own step.
    this.provideUiSettingsProvider = DoubleCheck.provider(UiSettingsProviderFactory.create(appModule, provideContextProvider, provideGsonProvider, provideResourceManagerProvider));
    this.provideTemplatedUiSettingsProvider = DoubleCheck.provider(TemplatedUiSettingsFactory.create(appModule, provideUiSettingsProvider));
    this.provideTemplateResolverProvider = DoubleCheck.provider(TemplateResolverFactory.create(appModule, provideTemplatedUiSettingsProvider, provideResourceManagerProvider));
    // Only the template repository takes this cache in the component; it depends on the Context
    // and Gson only.
    this.layoutCacheProvider = DoubleCheck.provider(LayoutCacheFactory.create(provideContextProvider, provideGsonProvider));
    // Combines resources, templated settings, the SDK helper, the layout cache and the bus; the
    // startup presenter, the check-in presenter and the per-activity layout engine all read this
    // one repository.
    this.provideTemplateRepositoryProvider = DoubleCheck.provider(TemplateRepositoryFactory.create(appModule, provideResourceManagerProvider, provideTemplatedUiSettingsProvider, sdkHelperProvider, layoutCacheProvider, provideEventBusProvider));
    this.provideNotificationsManagerProvider = DoubleCheck.provider(NotificationsManagerFactory.create(appModule, provideContextProvider, provideResourceManagerProvider));
    // Inline provider that reads its three inputs at first get(); the bill helper it caches is
    // shared by the tab tracker, the OC1 order tracker, MainFragment's CTA view and the bill and
    // active-order screens.
    this.orderBillProvider = DoubleCheck.provider(new Provider<OrderBill>() {
      @Override public OrderBill get() {
        return new OrderBill(provideResourceManagerProvider.get(), tenantSettingsManagerProvider.get(), preferencesStoreProvider.get());
      }
    });
    // One barcode generator for the component, built from resources and the store; the check-in
    // manager, the CTA listener factory, reward details and CustomDialog all receive it.
    this.barcodeGeneratorProvider = DoubleCheck.provider(new Provider<BarcodeGenerator>() {
      @Override public BarcodeGenerator get() {
        return new BarcodeGenerator(provideResourceManagerProvider.get(), preferencesStoreProvider.get());
      }
    });
    // Takes nine providers, including orderBillProvider, tenantSettingsManagerProvider and
    // pepperRepositoryProvider, which is why it is assigned after all of them; the application
    // reads it at injection.
    this.provideTabTrackingManagerProvider = DoubleCheck.provider(TabTrackingManagerFactory.create(appModule, provideContextProvider, provideResourceManagerProvider, preferencesStoreProvider, provideNotificationsManagerProvider, provideEventBusProvider, orderBillProvider, tenantSettingsManagerProvider, pepperRepositoryProvider));
    // The OC1 and OC2 trackers are separate singletons with different inputs: OC1 takes the
    // repository and the bill helper, while OC2 takes tenant settings instead. The application
    // holds both.
    this.oC1OrderTrackingManagerProvider = DoubleCheck.provider(OrderTrackingManagerFactory.create(pepperRepositoryProvider, preferencesStoreProvider, provideEventBusProvider, orderBillProvider));
    this.oC2OrderTrackingManagerProvider = DoubleCheck.provider(OrderTrackingManagerFactory2.create(preferencesStoreProvider, provideEventBusProvider, tenantSettingsManagerProvider));
    // Built from the repository and the store; the application reads it as its
    // checkInTrackingManager field.
    this.checkInTrackingManagerProvider = DoubleCheck.provider(CheckInTrackingManagerFactory.create(pepperRepositoryProvider, preferencesStoreProvider));
    // Read at application injection and by the password reset, login and TalveFen screens, all of
    // which get this one object.
    this.instanceIdProvider = DoubleCheck.provider(InstanceIdProviderFactory.create(preferencesStoreProvider));
    // The fully qualified app.payment.SessionStoreFactory is a different class from the
    // SessionStoreFactory that built the preferences store above, despite the shared simple name;
    // here it yields the FCM token manager.
    this.fcmTokenManagerProvider = DoubleCheck.provider(app.payment.SessionStoreFactory.create(preferencesStoreProvider, pepperRepositoryProvider));
    // Handed to GeofenceTransitionsIntentService as its geofenceManager field; it is a separate
    // binding from the per-activity GeofenceManager built in ActivitySubcomponentImpl.
    this.autoCheckInManagerProvider = DoubleCheck.provider(CoreManagersFactory.create(provideContextProvider, preferencesStoreProvider, pepperRepositoryProvider, provideEventBusProvider, tenantSettingsManagerProvider, provideNotificationsManagerProvider));
    this.providePhoneNumberUtilProvider = DoubleCheck.provider(PhoneNumberUtilFactory.create(appModule));
    // CredentialManager depends on the phone-number utility made on the line above; sign-up
    // validation, login, password and credential screens all take this same formatter.
    this.provideFormatterProvider = DoubleCheck.provider(FormatterFactory.create(appModule, provideResourceManagerProvider, providePhoneNumberUtilProvider, tenantSettingsManagerProvider));
    this.provideMarkwonProvider = DoubleCheck.provider(MarkwonFactory.create(appModule, provideContextProvider));
    // The markdown loader uses the Markwon instance and tenant settings; the About, Markdown and
    // reward-details screens receive it.
    this.markdownDocumentLoaderProvider = DoubleCheck.provider(AccountManagerFactory.create(tenantSettingsManagerProvider, provideResourceManagerProvider, provideMarkwonProvider));
    // getInstance() returns a ready-made provider with no inputs; wrapping it in DoubleCheck still
    // guarantees one LocationCache for the whole component.
    this.locationCacheProvider = DoubleCheck.provider(LocationCacheProvider.getInstance());
    // One basket for the component, not one per activity: the favourites, preorder,
    // product-details and basket screens of every activity see the same BasketModel.
    this.basketModelProvider = DoubleCheck.provider(BasketModelFactory.create(provideEventBusProvider));
    this.favouriteItemResolverProvider = DoubleCheck.provider(FavouriteItemResolverFactory.create(preferencesStoreProvider));
    this.favouritesManagerProvider = DoubleCheck.provider(FavouritesManagerFactory.create(pepperRepositoryProvider, preferencesStoreProvider));
    this.menuBuilderProvider = DoubleCheck.provider(MenuBuilderFactory.create(tenantSettingsManagerProvider, provideResourceManagerProvider));
    this.actionListMapperProvider = DoubleCheck.provider(ScreenModelFactory.create(provideResourceManagerProvider, preferencesStoreProvider, tenantSettingsManagerProvider));
    this.prepayCheckerProvider = DoubleCheck.provider(PaymentDataManagerFactory.create(tenantSettingsManagerProvider));
    // The tip calculator is shared by the preferences screen, the tip dialog, the checkout
    // presenters, the payment helper and every activity's pre-order use case.
    this.tipCalculatorProvider = DoubleCheck.provider(ConfigStorageFactory.create(preferencesStoreProvider, tenantSettingsManagerProvider));
    this.placeholderReplacerProvider = DoubleCheck.provider(ManagerFactory.create(preferencesStoreProvider));
    this.antiFraudManagerProvider = DoubleCheck.provider(AntiFraudManagerFactory.create(provideContextProvider, provideResourceManagerProvider));
    // Depends on the formatter, so provideFormatterProvider must be assigned on an earlier line,
    // as it is.
    this.signUpValidatorProvider = DoubleCheck.provider(SignUpValidatorFactory.create(provideFormatterProvider, provideResourceManagerProvider, tenantSettingsManagerProvider));
    this.vibrationHelperProvider = DoubleCheck.provider(VibrationHelperFactory.create(provideContextProvider));
    this.stampEncryptionProvider = DoubleCheck.provider(StampEncryptionProviderFactory.create(pepperRepositoryProvider));
    this.nfcTagReaderProvider = DoubleCheck.provider(SessionStorageFactory.create(provideGsonProvider, tenantSettingsManagerProvider, provideContextProvider));
    // The VersioningModule is made inline because no other binding here needs it.
    this.versioningServiceProvider = DoubleCheck.provider(VersioningServiceFactory.create(new VersioningModule()));
    this.versionCheckerProvider = VersionCheckerFactory.create(versioningServiceProvider, tenantSettingsManagerProvider);
    // The add-on chain runs interceptor, then service, then fetcher. The interceptor reads tenant
    // settings, the store and the location cache. Only MainFragment's CTA view receives the
    // fetcher at the end of the chain.
    this.authHeaderInterceptorProvider = DoubleCheck.provider(AuthHeaderInterceptorFactory.create(tenantSettingsManagerProvider, preferencesStoreProvider, locationCacheProvider));
    // AddOnServiceFactory is made inline and passed together with the interceptor provider.
    this.addOnServiceProvider = DoubleCheck.provider(AddOnServiceFactoryFactory.create(new AddOnServiceFactory(), authHeaderInterceptorProvider));
    this.addOnFetcherProvider = DoubleCheck.provider(AddOnFetcherFactory.create(addOnServiceProvider));
    // Takes the tip calculator, so it comes after it; left uncached, as its field notes.
    this.paymentHelperProvider = PaymentHelperFactory.create(pepperRepositoryProvider, preferencesStoreProvider, tenantSettingsManagerProvider, tipCalculatorProvider);
    // Takes the NFC reader and the store, both assigned above; read only by
    // DeepLinkCatcherActivity's injection.
    this.deepLinkManagerProvider = PresenterFactory.create(preferencesStoreProvider, provideEventBusProvider, nfcTagReaderProvider, provideResourceManagerProvider, provideContextProvider);
  }

  /**
   * The application's map: every activity, service and receiver that has an injector. A new
   * subcomponent is made for each instance that asks.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // A new map on each call. dispatchingAndroidInjectorOfObject() calls this every time, so the
    // application and each of the three activities without a subcomponent receive their own map
    // and injector.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // Constructor references: each create(activity) makes a new ActivitySubcomponentImpl bound to
    // that activity, so its DoubleCheck bindings belong to that one activity instance and end with
    // it.
    put(map, BootActivity.class, (BootActivityInjector.Builder) BootActivityInjectorImpl::new);
    put(map, WelcomeActivity.class, (WelcomeActivityInjector.Builder) WelcomeActivityInjectorImpl::new);
    put(map, MainActivity.class, (MainActivityInjector.Builder) MainActivityInjectorImpl::new);
    put(map, DeepLinkCatcherActivity.class, (DeepLinkCatcherActivityInjector.Builder) DeepLinkCatcherActivityInjectorImpl::new);
    put(map, StartOrderActivity.class, (StartOrderActivityInjector.Builder) StartOrderActivityInjectorImpl::new);
    put(map, SignUpActivity.class, (SignUpActivityInjector.Builder) SignUpActivityInjectorImpl::new);
    put(map, BillMainActivity.class, (BillMainActivityInjector.Builder) BillMainActivityInjectorImpl::new);
    put(map, PreOrderActivity.class, (app.injection.PreOrderActivityInjector.Builder) PreOrderActivityInjectorImpl::new);
    put(map, PreOrderOC2Activity.class, (PreOrderOC2ActivityInjector.Builder) PreOrderOC2ActivityInjectorImpl::new);
    // These activities get no activity subcomponent. The lambda ignores the instance given to
    // create() and returns an injector that fills fields only from application singletons.
    put(map, BrowserActivity.class, (BrowserActivityInjector.Builder) arg0 -> (BrowserActivityInjector) this::injectBrowserActivity);
    put(map, PDFViewerActivity.class, (PDFViewerActivityInjector.Builder) arg0 -> (PDFViewerActivityInjector) this::injectPDFViewerActivity);
    put(map, PayByBankDeepLinkActivity.class, (PayByBankDeepLinkActivityInjector.Builder) arg0 -> (PayByBankDeepLinkActivityInjector) this::injectPayByBankDeepLinkActivity);
    // The services and the receiver are injected from application singletons as well; their inject
    // methods set no dispatching injector.
    put(map, PepperFcmService.class, (PepperFcmServiceInjector.Builder) arg0 -> (PepperFcmServiceInjector) this::injectPepperFcmService);
    put(map, GeofenceTransitionsIntentService.class, (GeofenceTransitionsIntentServiceInjector.Builder) arg0 -> (GeofenceTransitionsIntentServiceInjector) this::injectGeofenceTransitionsIntentService);
    put(map, BirthdateNotificationPublisher.class, (BirthdateNotificationPublisherInjector.Builder) arg0 -> (BirthdateNotificationPublisherInjector) this::injectBirthdateNotificationPublisher);
    return map;
  }

  /**
   * Wraps an already built factory in a Provider that always returns that same object; a second
   * put with the same key replaces the first entry, since the map is a plain LinkedHashMap.
   */
  static void put(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<?> key,
      final AndroidInjector.Factory<?> factory) {
    map.put(key, new Provider<AndroidInjector.Factory<?>>() {
      @Override public AndroidInjector.Factory<?> get() {
        return factory;
      }
    });
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call. The string-keyed map is empty, so lookup
   * goes only by the class of the instance, and dagger-android throws when an instance's class has
   * no entry.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Called with the seed application; the work happens in injectTenantApplication, whose return
   * value is ignored here.
   */
  @Override
  public void inject(TenantApplication arg0) {
    injectTenantApplication(arg0);
  }

  /**
   * Each get() below is the first one for its binding, so the store, the trackers, the
   * localization manager and tenant settings are built here rather than in initialize(), together
   * with everything they depend on, including the Context.
   */
  private TenantApplication injectTenantApplication(TenantApplication instance) {
    // The application's injector is built from the application map; activities, services and the
    // receiver are later resolved through it.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    instance.storageHelper = preferencesStoreProvider.get();
    instance.oc1OrderTrackingManager = oC1OrderTrackingManagerProvider.get();
    instance.oc2OrderTrackingManager = oC2OrderTrackingManagerProvider.get();
    instance.checkInTrackingManager = checkInTrackingManagerProvider.get();
    instance.tabTrackingManager = provideTabTrackingManagerProvider.get();
    // This get() is what runs LocalizationManager.init() for the component.
    instance.localizableStringsManager = localizationManagerProvider.get();
    instance.configDataManager = tenantSettingsManagerProvider.get();
    instance.staticInstanceIdManager = instanceIdProvider.get();
    return instance;
  }

  /**
   * The activity is given the application-level injector, so a fragment it hosts is looked up in
   * the application map, which lists no fragments.
   */
  private void injectBrowserActivity(BrowserActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    BrowserInjector.inject(instance, provideTemplateResolverProvider.get());
  }

  /**
   * Like the browser, it takes only application singletons: the template resolver and the network
   * error handler.
   */
  private void injectPDFViewerActivity(PDFViewerActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    PdfViewerInjector.injectViewerHelper(instance, provideTemplateResolverProvider.get());
    PdfViewerInjector.injectViewerDelegate(instance, networkErrorHandlerProvider.get());
  }

  /**
   * Only the application's bus is injected here, besides the application-level dispatching
   * injector.
   */
  private void injectPayByBankDeepLinkActivity(PayByBankDeepLinkActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    PayByBankDeepLinkInjector.injectLinkHandler(instance, provideEventBusProvider.get());
  }

  /**
   * Six fields, all application singletons; the service gets the same repository, store and tenant
   * settings the activities use.
   */
  private void injectPepperFcmService(PepperFcmService instance) {
    instance.eventBus = provideEventBusProvider.get();
    instance.configDataManager = tenantSettingsManagerProvider.get();
    instance.fcmTokenManager = fcmTokenManagerProvider.get();
    instance.notificationsManager = provideNotificationsManagerProvider.get();
    instance.pepperRepository = pepperRepositoryProvider.get();
    instance.storageHelper = preferencesStoreProvider.get();
  }

  /**
   * The field named geofenceManager receives the auto check-in manager from CoreManagersFactory.
   */
  private void injectGeofenceTransitionsIntentService(GeofenceTransitionsIntentService instance) {
    instance.geofenceManager = autoCheckInManagerProvider.get();
  }

  /**
   * Four application singletons; the receiver needs no activity, so it never sees per-activity
   * bindings.
   */
  private void injectBirthdateNotificationPublisher(BirthdateNotificationPublisher instance) {
    instance.eventBus = provideEventBusProvider.get();
    instance.storageHelper = preferencesStoreProvider.get();
    instance.notificationsManager = provideNotificationsManagerProvider.get();
    instance.configDataManager = tenantSettingsManagerProvider.get();
  }

  /**
   * Holds the seed between seedInstance() and build(); each build() makes a separate component
   * with its own singletons.
   */
  private static final class Builder extends AppComponent.AppComponentBuilder {
    private TenantApplication seedInstance;

    @Override
    public void seedInstance(TenantApplication arg0) {
      // Rejects null at once, so a missing application shows up where it is passed rather than at
      // build time.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AppComponent build() {
      // Throws if seedInstance() was never called.
      Preconditions.checkBuilderRequirement(seedInstance, TenantApplication.class);
      return new DaggerAppComponent(seedInstance);
    }
  }

  /**
   * What every activity subcomponent holds: the current activity and the bindings made from it,
   * each once per activity instance, and the map of the screens that the activity can host.
   */
  private abstract class ActivitySubcomponentImpl {
    /**
     * For most activities this is the activity itself, wrapped by InstanceFactory; for the
     * deep-link activity it is the value DeepLinkModule makes from it.
     */
    final Provider<BaseActivity<?, ?, ?>> activityProvider;

    final Provider<FragmentNavigator> fragmentNavigatorProvider;

    final Provider<AppNavigator> appNavigatorProvider;

    final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    final Provider<PermissionsManager> permissionsManagerProvider;

    final Provider<GlobalEventHandler> globalEventHandlerProvider;

    final Provider<LocationProvider> locationProvider;

    final Provider<GeofenceManager> geofenceManagerProvider;

    final Provider<AvatarManager> avatarManagerProvider;

    final Provider<SessionManager> sessionManagerProvider;

    final Provider<LocationUpdatesManager> locationUpdatesManagerProvider;

    final Provider<TopUpManager> topUpManagerProvider;

    final Provider<DeviceIdProvider> deviceIdProvider;

    final Provider<ExternalAppLauncher> externalAppLauncherProvider;

    final Provider<BrightnessController> brightnessControllerProvider;

    final Provider<ReviewManager> reviewManagerProvider;

    final Provider<PaymentProcessor> paymentProcessorProvider;

    final Provider<PayByBankManager> payByBankManagerProvider;

    final Provider<PaymentHandlerProvider> paymentHandlerProvider;

    final Provider<GooglePayManager> googlePayManagerProvider;

    final Provider<CardinalAuthManager> cardinalAuthManagerProvider;

    final Provider<ThreeDSAuthProvider> threeDSAuthProvider;

    final Provider<CardProvider> cardProvider;

    final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

    final Provider<PaymentMethodManager> paymentMethodManagerProvider;

    final Provider<OrderPlacer> orderPlacerProvider;

    final Provider<PreOrderUseCase> preOrderUseCaseProvider;

    final Provider<BillUseCase> billUseCaseProvider;

    final Provider<CheckInManager> checkInManagerProvider;

    final Provider<CTAListenerFactory> ctaListenerFactoryProvider;

    final Provider<LayoutEngineProvider> layoutEngineProvider;

    final Provider<GdprTextFormatter> gdprTextFormatterProvider;

    final Provider<SignUpManager> signUpManagerProvider;

    /**
     * One per activity subcomponent: the activity, its fragments and their dialogs all receive
     * this same injector, so they all look up screens in this activity's map.
     */
    final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Runs once per activity instance, when the application injector's factory creates this
     * subcomponent. It only wires providers; nothing is built until an inject method calls get().
     * The outer provider fields it reads were all assigned in initialize() before any subcomponent
     * could exist.
     */
    ActivitySubcomponentImpl(Provider<BaseActivity<?, ?, ?>> activityProvider) {
      this.activityProvider = activityProvider;
      // The fragment navigator comes first because the app navigator takes it as an argument.
      this.fragmentNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityProvider));
      this.appNavigatorProvider = DoubleCheck.provider(AppNavigatorFactory.create(activityProvider, fragmentNavigatorProvider));
      // One progress dialog helper per activity: presenters, managers and the bill activity's
      // uiLoadingManager field built from this subcomponent all share it.
      this.progressDialogHelperProvider = DoubleCheck.provider(ProgressDialogHelperFactory.create(activityProvider, provideTemplateResolverProvider));
      this.permissionsManagerProvider = DoubleCheck.provider(PermissionsManagerFactory.create(activityProvider, provideEventBusProvider));
      this.globalEventHandlerProvider = DoubleCheck.provider(GlobalEventHandlerFactory.create(activityProvider, provideEventBusProvider));
      this.locationProvider = DoubleCheck.provider(LocationProviderFactory.create(activityProvider));
      // Built on top of the per-activity location provider; the session manager below takes it, so
      // it must be assigned first.
      this.geofenceManagerProvider = DoubleCheck.provider(GeofenceManagerFactory.create(tenantSettingsManagerProvider, provideContextProvider, preferencesStoreProvider, locationProvider));
      this.avatarManagerProvider = DoubleCheck.provider(AvatarManagerFactory.create(activityProvider, preferencesStoreProvider, permissionsManagerProvider, appNavigatorProvider, provideTemplatedUiSettingsProvider, provideEventBusProvider, pepperRepositoryProvider, progressDialogHelperProvider));
      // Combines this activity's geofence and avatar managers with application singletons; the
      // base activity injection asks for it, so each activity builds it during injection.
      this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(geofenceManagerProvider, avatarManagerProvider, preferencesStoreProvider, provideContextProvider, provideNotificationsManagerProvider));
      this.locationUpdatesManagerProvider = DoubleCheck.provider(LocationUpdatesManagerFactory.create(activityProvider, locationProvider, permissionsManagerProvider, provideEventBusProvider, locationCacheProvider));
      this.topUpManagerProvider = DoubleCheck.provider(TopUpManagerFactory.create(activityProvider, pepperRepositoryProvider, progressDialogHelperProvider, preferencesStoreProvider, tenantSettingsManagerProvider));
      this.deviceIdProvider = DoubleCheck.provider(DeviceIdProviderFactory.create(activityProvider, tenantSettingsManagerProvider, preferencesStoreProvider));
      this.externalAppLauncherProvider = DoubleCheck.provider(ExternalAppLauncherFactory.create(activityProvider, tenantSettingsManagerProvider));
      this.brightnessControllerProvider = DoubleCheck.provider(BrightnessControllerFactory.create(activityProvider));
      this.reviewManagerProvider = DoubleCheck.provider(ReviewManagerFactory.create(activityProvider, tenantSettingsManagerProvider));
      // The payment processor, from ActivityConfigStorageFactory, feeds pay-by-bank, the payment
      // handler, ThreeDSAuthProvider and the card provider, so it is assigned before all of them.
      this.paymentProcessorProvider = DoubleCheck.provider(ActivityConfigStorageFactory.create(activityProvider, tenantSettingsManagerProvider, preferencesStoreProvider));
      this.payByBankManagerProvider = DoubleCheck.provider(PayByBankManagerFactory.create(tenantSettingsManagerProvider, activityProvider, provideEventBusProvider, provideResourceManagerProvider, paymentProcessorProvider));
      // The payment handler must be assigned before GooglePayManager, which takes it on the next
      // line.
      this.paymentHandlerProvider = DoubleCheck.provider(PaymentHandlerProviderFactory.create(tenantSettingsManagerProvider, paymentProcessorProvider, provideContextProvider));
      this.googlePayManagerProvider = DoubleCheck.provider(GooglePayManagerFactory.create(tenantSettingsManagerProvider, activityProvider, provideEventBusProvider, provideResourceManagerProvider, paymentHandlerProvider, pepperRepositoryProvider));
      this.cardinalAuthManagerProvider = DoubleCheck.provider(CardinalAuthManagerFactory.create(activityProvider, provideResourceManagerProvider, tenantSettingsManagerProvider));
      // ThreeDSAuthProviderFactory is made inline; the CardinalAuthManager provider assigned just
      // above is one of its inputs.
      this.threeDSAuthProvider = DoubleCheck.provider(ThreeDSAuthProviderFactoryProvider.create(new ThreeDSAuthProviderFactory(), tenantSettingsManagerProvider, paymentProcessorProvider, activityProvider, provideEventBusProvider, provideResourceManagerProvider, pepperRepositoryProvider, cardinalAuthManagerProvider));
      // The card provider and the payment-method repository both feed the payment-method manager,
      // so they are assigned first; all three come from the shared paymentModule.
      this.cardProvider = DoubleCheck.provider(CardObtainerFactory.create(paymentModule, tenantSettingsManagerProvider, activityProvider, paymentProcessorProvider, provideEventBusProvider, progressDialogHelperProvider, pepperRepositoryProvider, provideTemplateResolverProvider, preferencesStoreProvider));
      this.paymentMethodRepositoryProvider = DoubleCheck.provider(CardProcessorFactory.create(paymentModule, pepperRepositoryProvider, preferencesStoreProvider, progressDialogHelperProvider));
      this.paymentMethodManagerProvider = DoubleCheck.provider(PaymentMethodManagerFactory.create(paymentModule, cardProvider, paymentMethodRepositoryProvider));
      this.orderPlacerProvider = DoubleCheck.provider(OrderPlacerFactory.create(pepperRepositoryProvider, preferencesStoreProvider, progressDialogHelperProvider));
      // One use case per activity. It holds this activity's Google Pay, pay-by-bank and
      // ThreeDSAuthProvider objects, and every pre-order screen of the activity gets this same use
      // case.
      this.preOrderUseCaseProvider = DoubleCheck.provider(PreOrderUseCaseFactory.create(pepperRepositoryProvider, preferencesStoreProvider, progressDialogHelperProvider, provideResourceManagerProvider, tenantSettingsManagerProvider, tipCalculatorProvider, googlePayManagerProvider, payByBankManagerProvider, networkErrorHandlerProvider, threeDSAuthProvider));
      // The bill counterpart of the pre-order use case. It takes the same per-activity payment
      // objects plus the bill helper, and the bill screens of one activity share it.
      this.billUseCaseProvider = DoubleCheck.provider(BillUseCaseFactory.create(pepperRepositoryProvider, preferencesStoreProvider, tenantSettingsManagerProvider, networkErrorHandlerProvider, orderBillProvider, googlePayManagerProvider, payByBankManagerProvider, provideResourceManagerProvider, progressDialogHelperProvider, threeDSAuthProvider));
      // Made by presenterModule with this activity's dialog helper and navigator; the CTA listener
      // factory below takes the cached instance.
      this.checkInManagerProvider = DoubleCheck.provider(CheckInManagerFactory.create(presenterModule, pepperRepositoryProvider, locationCacheProvider, progressDialogHelperProvider, appNavigatorProvider, provideEventBusProvider, preferencesStoreProvider, provideResourceManagerProvider, tenantSettingsManagerProvider, barcodeGeneratorProvider));
      // An inline provider that calls presenterModule only on first get();
      // checkNotNullFromProvides turns a null result into an exception, so no null is ever cached.
      this.ctaListenerFactoryProvider = DoubleCheck.provider(new Provider<CTAListenerFactory>() {
        @Override public CTAListenerFactory get() {
          return Preconditions.checkNotNullFromProvides(presenterModule.createCtaListenerFactory(pepperRepositoryProvider.get(), appNavigatorProvider.get(), progressDialogHelperProvider.get(), preferencesStoreProvider.get(), provideTemplatedUiSettingsProvider.get(), placeholderReplacerProvider.get(), checkInManagerProvider.get(), provideResourceManagerProvider.get(), tenantSettingsManagerProvider.get(), barcodeGeneratorProvider.get(), prepayCheckerProvider.get()));
        }
      });
      // Depends on the CTA listener factory above, read at get() time; MainFragment's view
      // renderer is made from this engine.
      this.layoutEngineProvider = DoubleCheck.provider(new Provider<LayoutEngineProvider>() {
        @Override public LayoutEngineProvider get() {
          return Preconditions.checkNotNullFromProvides(presenterModule.createLayoutEngineProvider(preferencesStoreProvider.get(), ctaListenerFactoryProvider.get(), provideTemplatedUiSettingsProvider.get(), pepperRepositoryProvider.get(), provideTemplateRepositoryProvider.get(), provideEventBusProvider.get(), tenantSettingsManagerProvider.get(), provideResourceManagerProvider.get()));
        }
      });
      // Not cached: GdprFragment and SignUpFormFragment each call get() on PaymentStorageFactory's
      // provider for their own value.
      this.gdprTextFormatterProvider = PaymentStorageFactory.create(appNavigatorProvider, provideResourceManagerProvider);
      // Depends on the per-activity device id and dialog helper; only the sign-up activity's
      // parent presenter reads it.
      this.signUpManagerProvider = DoubleCheck.provider(SignUpManagerFactory.create(pepperRepositoryProvider, provideResourceManagerProvider, provideFormatterProvider, tenantSettingsManagerProvider, deviceIdProvider, progressDialogHelperProvider, preferencesStoreProvider, signUpValidatorProvider));
      // Built on first get(), which happens during the activity's inject(), after a subclass
      // constructor has finished, so putActivityScreens can already use the subclass's own
      // provider fields.
      this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(new Provider<DispatchingAndroidInjector<Object>>() {
        @Override public DispatchingAndroidInjector<Object> get() {
          // Inside this inner class the unqualified map call resolves to the activity's method
          // below, not to the component's, so this injector covers the activity's screens rather
          // than activities and services.
          return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }
      });
    }

    /**
     * The screens of this activity: its fragments, dialogs and sheets, and their children (a
     * screen shows CustomDialog on its own fragment manager, so it is looked up here too).
     */
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Rebuilt on each call, but only the cached dispatching injector calls it, so the map is
      // made once per activity.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Each entry ignores the argument given to create() and returns one of this subcomponent's
      // inject methods as the injector, so every screen is filled from this activity's cached
      // bindings.
      put(map, about.AboutFragment.class, (app.injection.AboutFragmentInjector.Builder) arg0 -> (app.injection.AboutFragmentInjector) this::injectAboutFragment);
      put(map, account.AccountFragment.class, (app.injection.AccountFragmentInjector.Builder) arg0 -> (app.injection.AccountFragmentInjector) this::injectAccountFragment);
      // Two classes share the simple name ActiveOrderFragment; this one and the app.screens one
      // below pick different overloads of injectActiveOrderFragment by parameter type, so each
      // gets its own presenter.
      put(map, app.activeorder.ActiveOrderFragment.class, (app.injection.ActiveOrderFragmentInjector.Builder) arg0 -> (app.injection.ActiveOrderFragmentInjector) this::injectActiveOrderFragment);
      put(map, addcredential.AddSecondaryCredentialFragment.class, (app.injection.DeepLinkCatcherActivitySubcomponentImpl.Builder) arg0 -> (app.injection.DeepLinkCatcherActivitySubcomponentImpl) this::injectAddSecondaryCredentialFragment);
      put(map, favourites.FavouritesFragment.class, (app.injection.FavouritesFragmentInjector.Builder) arg0 -> (app.injection.FavouritesFragmentInjector) this::injectFavouritesFragment);
      put(map, enrollment.GdprFragment.class, (app.injection.GdprFragmentInjector.Builder) arg0 -> (app.injection.GdprFragmentInjector) this::injectGdprFragment);
      put(map, app.basket.BasketFragment.class, (app.injection.GeofenceServiceSubcomponentImpl.Builder) arg0 -> (app.injection.GeofenceServiceSubcomponentImpl) this::injectBasketFragment);
      put(map, app.history.HistoryFragment.class, (app.injection.HistoryFragmentInjector.Builder) arg0 -> (app.injection.HistoryFragmentInjector) this::injectHistoryFragment);
      put(map, location.LocationDetailsFragment.class, (app.injection.LocationDetailsFragmentInjector.Builder) arg0 -> (app.injection.LocationDetailsFragmentInjector) this::injectLocationDetailsFragment);
      put(map, app.checkin2.MainFragment.class, (app.injection.MainFragmentInjector.Builder) arg0 -> (app.injection.MainFragmentInjector) this::injectMainFragment);
      put(map, app.markdown.MarkdownFragment.class, (app.injection.MarkdownFragmentInjector.Builder) arg0 -> (app.injection.MarkdownFragmentInjector) this::injectMarkdownFragment);
      put(map, app.checkout.ui.EnterFieldDialogFragment.class, (app.injection.PDFViewerActivitySubcomponent.Builder) arg0 -> (app.injection.PDFViewerActivitySubcomponent) this::injectEnterFieldDialogFragment);
      put(map, app.checkout.ui.EnterFieldBottomSheetDialogFragment.class, (app.injection.PayByBankDeepLinkActivitySubcomponent.Builder) arg0 -> (app.injection.PayByBankDeepLinkActivitySubcomponent) this::injectEnterFieldBottomSheetDialogFragment);
      put(map, app.locations.ui.LocationsFragment.class, (app.injection.PayByBankDeepLinkActivitySubcomponentImpl.Builder) arg0 -> (app.injection.PayByBankDeepLinkActivitySubcomponentImpl) this::injectLocationsFragment);
      put(map, app.stamps.PhysicalStampAwardDialog.class, (app.injection.PaymentCardSubcomponentBuilder.Builder) arg0 -> (app.injection.PaymentCardSubcomponentBuilder) this::injectPhysicalStampAwardDialog);
      put(map, app.paymentmethod.PaymentMethodFragment.class, (app.injection.PaymentMethodFragmentInjector.Builder) arg0 -> (app.injection.PaymentMethodFragmentInjector) this::injectPaymentMethodFragment);
      put(map, app.tabs.starttab.OpenOrJoinTabFragment.class, (app.injection.PaymentStateSubcomponentBuilder.Builder) arg0 -> (app.injection.PaymentStateSubcomponentBuilder) this::injectOpenOrJoinTabFragment);
      put(map, pinentry.JoinTabFragment.class, (app.tabs.starttab.OpenOrJoinTabSubcomponent.Builder) arg0 -> (app.tabs.starttab.OpenOrJoinTabSubcomponent) this::injectJoinTabFragment);
      put(map, app.checkout.ui.MustUpdateDialogFragment.class, (app.injection.PepperFcmServiceSubcomponent.Builder) arg0 -> (app.injection.PepperFcmServiceSubcomponent) this::injectMustUpdateDialogFragment);
      put(map, preorder2.PreOrderFragment.class, (app.injection.PreOrderFragmentInjector.Builder) arg0 -> (app.injection.PreOrderFragmentInjector) this::injectPreOrderFragment);
      put(map, app.screens.ActiveOrderFragment.class, (app.injection.PreOrderOC2ServiceSubcomponentBuilder.Builder) arg0 -> (app.injection.PreOrderOC2ServiceSubcomponentBuilder) this::injectActiveOrderFragment);
      put(map, app.preferences.PreferencesFragment.class, (app.injection.PreferencesFragmentInjector.Builder) arg0 -> (app.injection.PreferencesFragmentInjector) this::injectPreferencesFragment);
      put(map, app.checkout.ui.PreorderBasketQuantityDialog.class, (app.injection.PreorderBasketQuantityDialogInjector.Builder) arg0 -> (app.injection.PreorderBasketQuantityDialogInjector) this::injectPreorderBasketQuantityDialog);
      put(map, app.preorder.PreorderFragment.class, (app.injection.PreorderFragmentInjector.Builder) arg0 -> (app.injection.PreorderFragmentInjector) this::injectPreorderFragment);
      put(map, app.productdetails.ProductDetailsFragment.class, (app.injection.ProductDetailsFragmentInjector.Builder) arg0 -> (app.injection.ProductDetailsFragmentInjector) this::injectProductDetailsFragment);
      put(map, referral.ReferralFragment.class, (app.injection.ReferralFragmentInjector.Builder) arg0 -> (app.injection.ReferralFragmentInjector) this::injectReferralFragment);
      put(map, reward.details.RewardDetailsDialogFragment.class, (app.injection.RewardDetailsDialogFragmentInjector.Builder) arg0 -> (app.injection.RewardDetailsDialogFragmentInjector) this::injectRewardDetailsDialogFragment);
      put(map, app.dialog.CustomDialog.class, (app.injection.RewardsActivitySubcomponent.Builder) arg0 -> (app.injection.RewardsActivitySubcomponent) this::injectCustomDialog);
      put(map, app.actiondetails.ActionDetailsFragment.class, (app.injection.ScreenLayoutInfo.Builder) arg0 -> (app.injection.ScreenLayoutInfo) this::injectActionDetailsFragment);
      put(map, app.checkout.ui.SetDefaultTipAmountDialog.class, (app.injection.SetDefaultTipAmountDialogInjector.Builder) arg0 -> (app.injection.SetDefaultTipAmountDialogInjector) this::injectSetDefaultTipAmountDialog);
      put(map, profile.edit.UserDetailsFragment.class, (app.injection.UserDetailsFragmentInjector.Builder) arg0 -> (app.injection.UserDetailsFragmentInjector) this::injectUserDetailsFragment);
      put(map, app.checkout.ui.BarcodeDialog.class, (app.injection.ViewInjector.Builder) arg0 -> (app.injection.ViewInjector) this::injectBarcodeDialog);
      put(map, voucher.VoucherFragment.class, (app.injection.VoucherFragmentInjector.Builder) arg0 -> (app.injection.VoucherFragmentInjector) this::injectVoucherFragment);
      put(map, app.forgotpassword.ForgotPasswordFragment.class, (app.injection2.ActivitySubcomponent.Builder) arg0 -> (app.injection2.ActivitySubcomponent) this::injectForgotPasswordFragment);
      put(map, auth.passwordreset.PasswordResetFragment.class, (app.injection2.FifthActivitySubcomponent.Builder) arg0 -> (app.injection2.FifthActivitySubcomponent) this::injectPasswordResetFragment);
      put(map, onboarding.OnboardingFragment.class, (app.injection2.FourthActivitySubcomponent.Builder) arg0 -> (app.injection2.FourthActivitySubcomponent) this::injectOnboardingFragment);
      put(map, app.login.LoginFragment.class, (app.injection2.OtherActivitySubcomponent.Builder) arg0 -> (app.injection2.OtherActivitySubcomponent) this::injectLoginFragment);
      put(map, talvefen.TalveFenFragment.class, (app.injection2.SixthActivitySubcomponent.Builder) arg0 -> (app.injection2.SixthActivitySubcomponent) this::injectTalveFenFragment);
      put(map, app.checkout.ui.LocationsFilterDialog.class, (app.locations.ui.LocationsSubcomponent.Builder) arg0 -> (app.locations.ui.LocationsSubcomponent) this::injectLocationsFilterDialog);
      put(map, app.module.NativeModuleFragment.class, (AndroidInjector.Factory<app.module.NativeModuleFragment>) arg0 -> (AndroidInjector<app.module.NativeModuleFragment>) this::injectNativeModuleFragment);
      put(map, productoptions.ProductOptionsFragment.class, (AndroidInjector.Factory<productoptions.ProductOptionsFragment>) arg0 -> (AndroidInjector<productoptions.ProductOptionsFragment>) this::injectProductOptionsFragment);
      put(map, app.productdetails.util.LocationsDialogFragment.class, (AndroidInjector.Factory<app.productdetails.util.LocationsDialogFragment>) arg0 -> (AndroidInjector<app.productdetails.util.LocationsDialogFragment>) this::injectLocationsDialogFragment);
      // The nearest-location screen is injected exactly as the location-details one; for this
      // method reference to compile it must be a location.LocationDetailsFragment.
      put(map, nearestlocation.NearestLocationFragment.class, (AndroidInjector.Factory<nearestlocation.NearestLocationFragment>) arg0 -> (AndroidInjector<nearestlocation.NearestLocationFragment>) this::injectLocationDetailsFragment);
      put(map, preorder.filters.FiltersFragment.class, (AndroidInjector.Factory<preorder.filters.FiltersFragment>) arg0 -> (AndroidInjector<preorder.filters.FiltersFragment>) this::injectFiltersFragment);
      put(map, app.debug.DebugFragment.class, (AndroidInjector.Factory<app.debug.DebugFragment>) arg0 -> (AndroidInjector<app.debug.DebugFragment>) this::injectDebugFragment);
      put(map, injection.ConfigSettingsDialogFragment.class, (AndroidInjector.Factory<injection.ConfigSettingsDialogFragment>) arg0 -> (AndroidInjector<injection.ConfigSettingsDialogFragment>) this::injectConfigSettingsDialogFragment);
      // Called last, so an overriding activity can add screens, or replace a shared entry, because
      // put() overwrites an existing key.
      putActivityScreens(map);
      return map;
    }

    /** The screens that need this activity's own presenter as their parent. */
    void putActivityScreens(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    }

    <V, T extends BaseController<V>, VB extends ViewBinding> void injectBaseActivity(BaseActivity<V, T, VB> instance, T presenter) {
      // The first step of every activity's inject(). It hands the activity this subcomponent's
      // injector, which is why its fragments resolve in this activity's map. Only the presenter
      // argument differs between activities; every other value is a cached binding, and T ties the
      // presenter's type to the activity's controller type.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      ControllerFieldInjector.a(instance, provideEventBusProvider.get());
      ControllerFieldInjector.b(instance, fragmentNavigatorProvider.get());
      ControllerFieldInjector.c(instance, globalEventHandlerProvider.get());
      ControllerFieldInjector.d(instance, sessionManagerProvider.get());
      ControllerFieldInjector.e(instance, appNavigatorProvider.get());
      ControllerFieldInjector.f(instance, presenter);
      ControllerFieldInjector.g(instance, preferencesStoreProvider.get());
      ControllerFieldInjector.h(instance, provideTemplatedUiSettingsProvider.get());
      ControllerFieldInjector.i(instance, provideTemplateResolverProvider.get());
    }

    <V, T extends BaseController<V>, VB extends ViewBinding> void injectBaseFragment(BaseFragment<V, T, VB> instance, T presenter) {
      // Used by nearly every fragment, with a presenter the caller builds; the fragment receives
      // the same dispatching injector as its activity, so its child dialogs resolve through the
      // same map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      DialogFieldInjector.a(instance, provideEventBusProvider.get());
      DialogFieldInjector.b(instance, appNavigatorProvider.get());
      DialogFieldInjector.c(instance, presenter);
      DialogFieldInjector.d(instance, provideResourceManagerProvider.get());
      DialogFieldInjector.e(instance, preferencesStoreProvider.get());
      DialogFieldInjector.f(instance, provideTemplateResolverProvider.get());
    }

    <V, T extends BaseController<V>, VB extends ViewBinding> void injectBaseDialogFragment(BaseDialogFragment<V, T, VB> instance, T presenter) {
      // Like the fragment path, but for BaseDialogFragment and with dagger-android's
      // dialog-fragment members injector; it serves PhysicalStampAwardDialog, reward details,
      // FenroTecByPercentFragment and RecentOrderItemsFragment.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      ScreenFieldInjector.a(instance, provideEventBusProvider.get());
      ScreenFieldInjector.b(instance, appNavigatorProvider.get());
      ScreenFieldInjector.c(instance, presenter);
      ScreenFieldInjector.d(instance, provideResourceManagerProvider.get());
      ScreenFieldInjector.e(instance, preferencesStoreProvider.get());
      ScreenFieldInjector.f(instance, provideTemplateResolverProvider.get());
    }

    <VB extends ViewBinding> void injectBaseBindingDialogFragment(BaseBindingDialogFragment<VB> instance) {
      // For binding dialogs without a presenter: besides the dispatching injector, only the
      // template resolver is passed.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      ToolbarFieldInjector.a(instance, provideTemplateResolverProvider.get());
    }

    <VB extends ViewBinding> void injectBaseBottomSheetFragment(BaseBottomSheetFragment<VB> instance) {
      // For bottom sheets without a presenter. No dagger-android members injector is called; all
      // five values, the dispatching injector first, go through DispatchingFieldInjector.
      DispatchingFieldInjector.a(instance, dispatchingAndroidInjectorProvider.get());
      DispatchingFieldInjector.b(instance, provideEventBusProvider.get());
      DispatchingFieldInjector.c(instance, provideResourceManagerProvider.get());
      DispatchingFieldInjector.d(instance, preferencesStoreProvider.get());
      DispatchingFieldInjector.e(instance, provideTemplateResolverProvider.get());
    }

    <V, T extends BaseController<V>, VB extends ViewBinding> void injectBaseBottomSheetFragment2(BaseBottomSheetFragment2<V, T, VB> instance, T presenter) {
      // The bottom-sheet path with a presenter; AddSecondaryCredentialFragment is the only caller.
      ViewFieldInjector.a(instance, dispatchingAndroidInjectorProvider.get());
      ViewFieldInjector.b(instance, provideEventBusProvider.get());
      ViewFieldInjector.c(instance, appNavigatorProvider.get());
      ViewFieldInjector.d(instance, presenter);
      ViewFieldInjector.e(instance, provideResourceManagerProvider.get());
      ViewFieldInjector.f(instance, preferencesStoreProvider.get());
      ViewFieldInjector.g(instance, provideTemplateResolverProvider.get());
    }

    /**
     * RetryPresenterFactory.create() takes no providers, so the presenter draws nothing from the
     * graph; the two managers are set after the base injection.
     */
    void injectAboutFragment(about.AboutFragment instance) {
      injectBaseFragment(instance, RetryPresenterFactory.create().get());
      about.ViewInjector.setBaseManager(instance, tenantSettingsManagerProvider.get());
      about.ViewInjector.setRouteManager(instance, markdownDocumentLoaderProvider.get());
    }

    /**
     * The avatar manager is this activity's cached one, the same object MainActivity's presenter
     * gets when both come from one activity.
     */
    void injectAccountFragment(account.AccountFragment instance) {
      injectBaseFragment(instance, AccountPresenter_Factory.create(preferencesStoreProvider, menuBuilderProvider).get());
      AccountFragment_MembersInjector.injectAvatarManager(instance, avatarManagerProvider.get());
    }

    /**
     * The presenter takes this activity's dialog helper and navigator; the fragment also gets
     * tenant settings and this activity's external app launcher.
     */
    void injectActiveOrderFragment(app.activeorder.ActiveOrderFragment instance) {
      injectBaseFragment(instance, ActiveOrderPresenterFactory.create(pepperRepositoryProvider, progressDialogHelperProvider, provideResourceManagerProvider, appNavigatorProvider).get());
      app.activeorder.ActiveOrderFragmentInjector.injectConfigDataManager(instance, tenantSettingsManagerProvider.get());
      app.activeorder.ActiveOrderFragmentInjector.injectExternalLinksUtils(instance, externalAppLauncherProvider.get());
    }

    void injectAddSecondaryCredentialFragment(addcredential.AddSecondaryCredentialFragment instance) {
      // A bottom sheet with a presenter, so it takes the BaseBottomSheetFragment2 path; the
      // presenter is built from application singletons only.
      injectBaseBottomSheetFragment2(instance, AddCredentialPresenterFactory.create(pepperRepositoryProvider, networkErrorHandlerProvider, provideResourceManagerProvider, provideFormatterProvider).get());
    }

    void injectFavouritesFragment(favourites.FavouritesFragment instance) {
      // The field gets the cached BasketModel, the same object basketModelProvider yields to the
      // presenter factory.
      injectBaseFragment(instance, FavouritesPresenterImpl_Factory.create(favouriteItemResolverProvider, basketModelProvider, favouritesManagerProvider, preferencesStoreProvider).get());
      favourites.FavouritesFragmentInjector.injectFavouriteManager(instance, basketModelProvider.get());
    }

    void injectGdprFragment(enrollment.GdprFragment instance) {
      // The terms-text field comes from the uncached provider, so each GDPR fragment gets its own
      // get() result.
      injectBaseFragment(instance, ConsentPresenterFactory.create(pepperRepositoryProvider, progressDialogHelperProvider, provideResourceManagerProvider).get());
      enrollment.GdprFragmentInjector.setConfigDataManager(instance, tenantSettingsManagerProvider.get());
      enrollment.GdprFragmentInjector.setTermsTextHelper(instance, gdprTextFormatterProvider.get());
    }

    void injectBasketFragment(app.basket.BasketFragment instance) {
      // Ten providers; the order placer and top-up manager are this activity's, the basket,
      // favourites resolver and tip calculator are application-wide.
      injectBaseFragment(instance, app.basket.BasketPresenterFactory.create(preferencesStoreProvider, pepperRepositoryProvider, orderPlacerProvider, progressDialogHelperProvider, basketModelProvider, favouriteItemResolverProvider, topUpManagerProvider, prepayCheckerProvider, tenantSettingsManagerProvider, tipCalculatorProvider).get());
    }

    void injectHistoryFragment(app.history.HistoryFragment instance) {
      // The history presenter maps actions through the application's action list mapper.
      injectBaseFragment(instance, HistoryPresenterFactory.create(pepperRepositoryProvider, progressDialogHelperProvider, preferencesStoreProvider, tenantSettingsManagerProvider, provideResourceManagerProvider, actionListMapperProvider).get());
    }

    void injectLocationDetailsFragment(location.LocationDetailsFragment instance) {
      // Besides the presenter, setUserManager receives tenant settings and setSessionManager the
      // preferences store. The CTA listener factory is this activity's. The nearest-location
      // screen runs through this method too.
      injectBaseFragment(instance, LocationPresenterFactory.create(provideEventBusProvider, pepperRepositoryProvider, preferencesStoreProvider, progressDialogHelperProvider, externalAppLauncherProvider, appNavigatorProvider, tenantSettingsManagerProvider, provideResourceManagerProvider, locationCacheProvider).get());
      location.LocationDetailsFragmentBinder.setUserManager(instance, tenantSettingsManagerProvider.get());
      location.LocationDetailsFragmentBinder.setCtaListenerFactory(instance, ctaListenerFactoryProvider.get());
      location.LocationDetailsFragmentBinder.setSessionManager(instance, preferencesStoreProvider.get());
      location.LocationDetailsFragmentBinder.setThemeColors(instance, provideTemplatedUiSettingsProvider.get());
    }

    void injectFiltersFragment(preorder.filters.FiltersFragment instance) {
      // The presenter is constructed directly with the activity's pre-order use case, so the
      // filters and the other pre-order screens of one activity work on the same object.
      injectBaseFragment(instance, new preorder.filters.FiltersPresenter(preOrderUseCaseProvider.get()));
    }

    /** The debug screen has no presenter of its own: an empty controller. */
    void injectDebugFragment(app.debug.DebugFragment instance) {
      // The placeholder controller is built per injection; the config field is written directly
      // after the base injection.
      injectBaseFragment(instance, new app.injection2.AbstractInjectableFragment() {
        @Override public void onInitialize() {
        }
      });
      instance.configDataManager = tenantSettingsManagerProvider.get();
    }

    void injectConfigSettingsDialogFragment(injection.ConfigSettingsDialogFragment instance) {
      // A binding dialog without a presenter; tenant settings are added after the base step.
      injectBaseBindingDialogFragment(instance);
      injection.ConfigManagerInjector.injectConfigDataManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectMainFragment(app.checkin2.MainFragment instance) {
      // The largest presenter here: fifteen providers, mixing application singletons with this
      // activity's check-in manager, navigator, top-up manager, order placer and review manager.
      injectBaseFragment(instance, CheckInPresenterFactory.create(preferencesStoreProvider, pepperRepositoryProvider, provideEventBusProvider, locationCacheProvider, provideResourceManagerProvider, provideTemplatedUiSettingsProvider, checkInManagerProvider, appNavigatorProvider, provideTemplateRepositoryProvider, prepayCheckerProvider, topUpManagerProvider, orderPlacerProvider, fcmTokenManagerProvider, tenantSettingsManagerProvider, reviewManagerProvider).get());
      app.checkin2.MainFragmentInjector.setAvatarManager(instance, avatarManagerProvider.get());
      // setCheckInStatusManager receives tenant settings. The view renderer and CTA view on the
      // next lines are built on every injection from presenterModule and cached inputs, not held
      // by a provider.
      app.checkin2.MainFragmentInjector.setCheckInStatusManager(instance, tenantSettingsManagerProvider.get());
      app.checkin2.MainFragmentInjector.setViewRenderer(instance, ViewRendererProvider.provideViewRenderer(presenterModule, layoutEngineProvider.get(), provideTemplatedUiSettingsProvider.get()));
      app.checkin2.MainFragmentInjector.setCtaView(instance, CtaModuleProvider.provideCtaView(presenterModule, provideTemplatedUiSettingsProvider.get(), ctaListenerFactoryProvider.get(), addOnFetcherProvider.get(), preferencesStoreProvider.get(), provideTemplateResolverProvider.get(), provideResourceManagerProvider.get(), orderBillProvider.get(), provideEventBusProvider.get(), tenantSettingsManagerProvider.get()));
      // setGpsManager receives the prepay checker, and the permissions manager is this activity's.
      app.checkin2.MainFragmentInjector.setGpsManager(instance, prepayCheckerProvider.get());
      app.checkin2.MainFragmentInjector.setPermissionsManager(instance, permissionsManagerProvider.get());
    }

    void injectMarkdownFragment(app.markdown.MarkdownFragment instance) {
      // The presenter takes no providers; the markdown loader is the application's one.
      injectBaseFragment(instance, MarkdownDefaultProvider.create().get());
      app.markdown.MarkdownFragmentInjector.injectMarkdownManager(instance, markdownDocumentLoaderProvider.get());
    }

    void injectEnterFieldDialogFragment(app.checkout.ui.EnterFieldDialogFragment instance) {
      // Only the base binding-dialog step; the dialog gets nothing else.
      injectBaseBindingDialogFragment(instance);
    }

    void injectEnterFieldBottomSheetDialogFragment(app.checkout.ui.EnterFieldBottomSheetDialogFragment instance) {
      // Only the base bottom-sheet step.
      injectBaseBottomSheetFragment(instance);
    }

    void injectLocationsFragment(app.locations.ui.LocationsFragment instance) {
      // The session field receives the location cache, the same object given to the presenter
      // factory.
      injectBaseFragment(instance, LocationsPresenterFactory.create(preferencesStoreProvider, pepperRepositoryProvider, provideResourceManagerProvider, locationCacheProvider).get());
      LocationsFieldInjector.injectBaseManager(instance, tenantSettingsManagerProvider.get());
      LocationsFieldInjector.injectSession(instance, locationCacheProvider.get());
      LocationsFieldInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    }

    void injectPhysicalStampAwardDialog(app.stamps.PhysicalStampAwardDialog instance) {
      // A dialog with a presenter; vibration, stamp encryption, repository and store are all
      // application singletons.
      injectBaseDialogFragment(instance, PhysicalStampPresenterFactory.create(vibrationHelperProvider, stampEncryptionProvider, pepperRepositoryProvider, preferencesStoreProvider).get());
    }

    void injectPaymentMethodFragment(app.paymentmethod.PaymentMethodFragment instance) {
      // The presenter comes from TopUpPresenterFactory and uses this activity's payment-method
      // manager; the payment-mode field receives the prepay checker.
      injectBaseFragment(instance, TopUpPresenterFactory.create(pepperRepositoryProvider, preferencesStoreProvider, topUpManagerProvider, progressDialogHelperProvider, tenantSettingsManagerProvider, provideResourceManagerProvider, paymentMethodManagerProvider).get());
      PaymentMethodInjector.injectConfigDataManager(instance, tenantSettingsManagerProvider.get());
      PaymentMethodInjector.injectPaymentModeManager(instance, prepayCheckerProvider.get());
    }

    void injectOpenOrJoinTabFragment(app.tabs.starttab.OpenOrJoinTabFragment instance) {
      // The presenter's dialog helper is this activity's; the other inputs are application-wide.
      injectBaseFragment(instance, StartTabPresenter_Factory.create(pepperRepositoryProvider, progressDialogHelperProvider, provideResourceManagerProvider, preferencesStoreProvider).get());
    }

    void injectJoinTabFragment(pinentry.JoinTabFragment instance) {
    }

    void injectMustUpdateDialogFragment(app.checkout.ui.MustUpdateDialogFragment instance) {
      // Sets the dispatching injector itself and then tenant settings, without the template
      // resolver that injectBaseBindingDialogFragment would add.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      app.checkout.ui.UpdateDialogFragmentKt.setConfigDataManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectPreOrderFragment(preorder2.PreOrderFragment instance) {
      injectBaseFragment(instance, preorder2.PreOrderPresenterFactory.create(pepperRepositoryProvider, progressDialogHelperProvider, basketModelProvider, favouriteItemResolverProvider).get());
      // injectBasket receives the favourites resolver, the same cached object passed to the
      // presenter factory.
      preorder2.PreOrderFragmentInjector.injectBasket(instance, favouriteItemResolverProvider.get());
    }

    void injectActiveOrderFragment(app.screens.ActiveOrderFragment instance) {
      // Takes plain Resources rather than LocalizedResources, together with this activity's order
      // placer and the application's bill helper.
      injectBaseFragment(instance, app.screens.ActiveOrderPresenterFactory.create(preferencesStoreProvider, pepperRepositoryProvider, progressDialogHelperProvider, provideResourcesProvider, orderPlacerProvider, orderBillProvider).get());
    }

    void injectPreferencesFragment(app.preferences.PreferencesFragment instance) {
      injectBaseFragment(instance, PreferencesPresenterFactory.create(preferencesStoreProvider, pepperRepositoryProvider, progressDialogHelperProvider, tenantSettingsManagerProvider, provideResourceManagerProvider, tipCalculatorProvider).get());
      // The field gets the same cached tip calculator the presenter factory receives.
      TipManagerInjector.injectTipManager(instance, tipCalculatorProvider.get());
    }

    void injectPreorderBasketQuantityDialog(app.checkout.ui.PreorderBasketQuantityDialog instance) {
      // Only the base binding-dialog step.
      injectBaseBindingDialogFragment(instance);
    }

    void injectPreorderFragment(app.preorder.PreorderFragment instance) {
      injectBaseFragment(instance, PreorderPresenterImplFactory.create(favouriteItemResolverProvider, basketModelProvider, favouritesManagerProvider, preferencesStoreProvider, provideEventBusProvider).get());
      // The preorder manager field is the shared BasketModel, so its contents are visible to every
      // screen that takes the basket.
      app.preorder.PreorderFragmentInjector.injectPreorderManager(instance, basketModelProvider.get());
    }

    void injectProductDetailsFragment(app.productdetails.ProductDetailsFragment instance) {
      // The presenter is constructed directly from the cached basket and favourites manager.
      injectBaseFragment(instance, new app.productdetails.ProductDetailsPresenter(basketModelProvider.get(), favouritesManagerProvider.get()));
    }

    void injectReferralFragment(referral.ReferralFragment instance) {
      injectBaseFragment(instance, ReferralPresenterFactory.create(pepperRepositoryProvider, progressDialogHelperProvider).get());
      // The referral manager field receives tenant settings.
      referral.ReferralFragmentInjector.injectResources(instance, provideResourceManagerProvider.get());
      referral.ReferralFragmentInjector.injectReferralManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectRewardDetailsDialogFragment(reward.details.RewardDetailsDialogFragment instance) {
      // Built through the dialog path; the brightness controller is this activity's, while the
      // other three fields are application singletons.
      injectBaseDialogFragment(instance, RewardDetailsPresenterFactory.create(pepperRepositoryProvider, provideResourceManagerProvider, networkErrorHandlerProvider).get());
      RewardDetailsInjector.setBrightnessManager(instance, brightnessControllerProvider.get());
      RewardDetailsInjector.setConfigDataManager(instance, tenantSettingsManagerProvider.get());
      RewardDetailsInjector.setMarkdownFormatter(instance, markdownDocumentLoaderProvider.get());
      RewardDetailsInjector.setOfflineCheckInHelper(instance, barcodeGeneratorProvider.get());
    }

    void injectCustomDialog(app.dialog.CustomDialog instance) {
      // After the base binding-dialog step, two fields are written directly.
      injectBaseBindingDialogFragment(instance);
      instance.configDataManager = tenantSettingsManagerProvider.get();
      instance.offlineCheckInHelper = barcodeGeneratorProvider.get();
    }

    void injectActionDetailsFragment(app.actiondetails.ActionDetailsFragment instance) {
      // Like the app.screens active-order screen, this presenter takes plain Resources.
      injectBaseFragment(instance, ActionReceiptPresenterFactory.create(pepperRepositoryProvider, provideResourcesProvider).get());
      ReceiptPresenterInjector.injectTenantManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectSetDefaultTipAmountDialog(app.checkout.ui.SetDefaultTipAmountDialog instance) {
      injectBaseBindingDialogFragment(instance);
      // This app.checkout.ui.ScreenFieldInjector is a different class from the app.injection3 one
      // used by injectBaseDialogFragment; the config repository field receives the tip calculator.
      app.checkout.ui.ScreenFieldInjector.setTenantManager(instance, tenantSettingsManagerProvider.get());
      app.checkout.ui.ScreenFieldInjector.setConfigRepository(instance, tipCalculatorProvider.get());
    }

    void injectUserDetailsFragment(profile.edit.UserDetailsFragment instance) {
      // Seven providers; the navigator and dialog helper are this activity's.
      injectBaseFragment(instance, ProfileEditPresenterFactory.create(preferencesStoreProvider, pepperRepositoryProvider, progressDialogHelperProvider, provideResourceManagerProvider, tenantSettingsManagerProvider, appNavigatorProvider, provideEventBusProvider).get());
    }

    void injectBarcodeDialog(app.checkout.ui.BarcodeDialog instance) {
      injectBaseBindingDialogFragment(instance);
      // The brightness controller is this activity's, shared with reward details shown from the
      // same activity.
      BarcodeDialogInjector.setScreenBrightnessManager(instance, brightnessControllerProvider.get());
    }

    void injectVoucherFragment(voucher.VoucherFragment instance) {
      // The presenter is constructed directly from three values taken at injection.
      injectBaseFragment(instance, new voucher.VoucherPresenter(pepperRepositoryProvider.get(), progressDialogHelperProvider.get(), provideResourceManagerProvider.get()));
    }

    void injectForgotPasswordFragment(app.forgotpassword.ForgotPasswordFragment instance) {
      injectBaseFragment(instance, ForgotPasswordPresenterFactory.create(provideFormatterProvider).get());
      // The same cached formatter goes to the presenter factory and to the field.
      app.forgotpassword.FragmentInjector.injectCredentialUtils(instance, provideFormatterProvider.get());
    }

    void injectPasswordResetFragment(auth.passwordreset.PasswordResetFragment instance) {
      // Constructed directly; the validator and instance id provider are application singletons.
      injectBaseFragment(instance, new auth.passwordreset.PasswordResetPresenter(pepperRepositoryProvider.get(), instanceIdProvider.get(), progressDialogHelperProvider.get(), provideResourceManagerProvider.get(), signUpValidatorProvider.get()));
    }

    void injectOnboardingFragment(onboarding.OnboardingFragment instance) {
      // The presenter takes no providers; the permissions manager is this activity's.
      injectBaseFragment(instance, OnboardingPresenterImpl_Factory.create().get());
      OnboardingFragmentInjector.setPermissionsManager(instance, permissionsManagerProvider.get());
      OnboardingFragmentInjector.setConfigDataManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectLoginFragment(app.login.LoginFragment instance) {
      // Eight providers, including the anti-fraud manager and the instance id provider.
      injectBaseFragment(instance, LoginPresenterFactory.create(pepperRepositoryProvider, preferencesStoreProvider, progressDialogHelperProvider, provideFormatterProvider, provideResourceManagerProvider, antiFraudManagerProvider, tenantSettingsManagerProvider, instanceIdProvider).get());
    }

    void injectTalveFenFragment(talvefen.TalveFenFragment instance) {
      // Six providers, overlapping with the login presenter's inputs.
      injectBaseFragment(instance, TalveFenPresenterFactory.create(pepperRepositoryProvider, instanceIdProvider, provideResourceManagerProvider, progressDialogHelperProvider, provideFormatterProvider, antiFraudManagerProvider).get());
    }

    void injectLocationsFilterDialog(app.checkout.ui.LocationsFilterDialog instance) {
      // Only the base binding-dialog step.
      injectBaseBindingDialogFragment(instance);
    }

    void injectNativeModuleFragment(app.module.NativeModuleFragment instance) {
      // NativeModuleFragmentFactory.create() yields the presenter itself, with no get(); the URL
      // field receives the placeholder replacer.
      injectBaseFragment(instance, NativeModuleFragmentFactory.create());
      ModuleFragmentInjector.injectUrlWrapManager(instance, placeholderReplacerProvider.get());
    }

    void injectProductOptionsFragment(productoptions.ProductOptionsFragment instance) {
      // Only the base binding-dialog step.
      injectBaseBindingDialogFragment(instance);
    }

    void injectLocationsDialogFragment(app.productdetails.util.LocationsDialogFragment instance) {
      injectBaseBindingDialogFragment(instance);
      // Injected through setters rather than field writes; the navigation callback is this
      // activity's AppNavigator.
      instance.setStorageHelper(preferencesStoreProvider.get());
      instance.setNavigationCallback(appNavigatorProvider.get());
    }
  }

  /**
   * Each boot activity instance gets its own subcomponent. Its presenter is built at injection
   * from the template repository, the uncached version checker, this activity's session manager,
   * the localization manager and tenant settings.
   */
  private final class BootActivityInjectorImpl extends ActivitySubcomponentImpl implements BootActivityInjector {
    BootActivityInjectorImpl(BootActivity arg0) {
      // InstanceFactory typed as BaseActivity: the activity becomes the binding behind every
      // activityProvider in the parent class.
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
    }

    @Override
    public void inject(BootActivity arg0) {
      injectBaseActivity(arg0, StartupPresenterFactory.create(provideTemplateRepositoryProvider, preferencesStoreProvider, versionCheckerProvider, provideResourceManagerProvider, sessionManagerProvider, localizationManagerProvider, tenantSettingsManagerProvider).get());
    }
  }

  private final class WelcomeActivityInjectorImpl extends ActivitySubcomponentImpl implements WelcomeActivityInjector {
    WelcomeActivityInjectorImpl(WelcomeActivity arg0) {
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      // create() returns the presenter itself, with no providers from the graph.
      injectBaseActivity(arg0, InjectableFragmentProvider.create());
    }
  }

  private final class MainActivityInjectorImpl extends ActivitySubcomponentImpl implements MainActivityInjector {
    MainActivityInjectorImpl(MainActivity arg0) {
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
    }

    @Override
    public void inject(MainActivity arg0) {
      // Main's presenter takes this activity's location updates, geofence, avatar, session and
      // device-id objects, the same instances its fragments receive from this subcomponent.
      injectBaseActivity(arg0, CheckinPresenterFactory.create(pepperRepositoryProvider, preferencesStoreProvider, provideEventBusProvider, locationUpdatesManagerProvider, geofenceManagerProvider, avatarManagerProvider, locationCacheProvider, progressDialogHelperProvider, fcmTokenManagerProvider, sessionManagerProvider, provideTemplatedUiSettingsProvider, tenantSettingsManagerProvider, deviceIdProvider).get());
    }
  }

  /** The deep-link activity's binding of the current activity is DeepLinkModule's. */
  private final class DeepLinkCatcherActivityInjectorImpl extends ActivitySubcomponentImpl implements DeepLinkCatcherActivityInjector {
    DeepLinkCatcherActivityInjectorImpl(DeepLinkCatcherActivity arg0) {
      // The module turns the activity into the BaseActivity binding; DoubleCheck keeps that result
      // for this subcomponent, so every per-activity provider sees one value.
      super(DoubleCheck.provider(CatcherFactory.create(deepLinkModule, InstanceFactory.create(arg0))));
    }

    @Override
    public void inject(DeepLinkCatcherActivity arg0) {
      injectBaseActivity(arg0, ProviderFactory.create(deepLinkModule).get());
      // The deep-link manager comes from the uncached provider, so each DeepLinkCatcherActivity
      // gets its own get() result.
      DeepLinkInjector.injectFragment(arg0, deepLinkManagerProvider.get());
    }
  }

  private final class StartOrderActivityInjectorImpl extends ActivitySubcomponentImpl implements StartOrderActivityInjector {
    /**
     * Cached so that the activity and its manual-table fragment share one presenter.
     */
    final Provider<StartOrderBasePresenter> startOrderBasePresenterProvider;

    StartOrderActivityInjectorImpl(StartOrderActivity arg0) {
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
      // Whichever asks first, inject() or the fragment's presenter factory, builds the presenter;
      // every later get() returns that object.
      this.startOrderBasePresenterProvider = DoubleCheck.provider(new Provider<StartOrderBasePresenter>() {
        @Override public StartOrderBasePresenter get() {
          return StartOrderPresenterFactory.create(nfcTagReaderProvider, pepperRepositoryProvider, progressDialogHelperProvider, appNavigatorProvider, provideResourceManagerProvider, avatarManagerProvider, tenantSettingsManagerProvider, paymentMethodManagerProvider).get();
        }
      });
    }

    @Override
    void putActivityScreens(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
      // Only this activity's map lists the manual-table fragment, so it cannot be injected under
      // another activity.
      put(map, app.startorder2.StartOrderToTableManualFragment.class, (AndroidInjector.Factory<app.startorder2.StartOrderToTableManualFragment>) arg0 -> (AndroidInjector<app.startorder2.StartOrderToTableManualFragment>) this::injectStartOrderToTableManualFragment);
    }

    @Override
    public void inject(StartOrderActivity arg0) {
      injectBaseActivity(arg0, startOrderBasePresenterProvider.get());
      // The NFC reader goes in after the base injection; it is the application's one instance, the
      // same one the presenter received.
      app.startorder.StartOrderActivityInjector.inject(arg0, nfcTagReaderProvider.get());
    }

    void injectStartOrderToTableManualFragment(app.startorder2.StartOrderToTableManualFragment instance) {
      // Gets the provider rather than its value, so the fragment's presenter can reach the
      // activity's presenter; it is the cached one above.
      injectBaseFragment(instance, app.startorder2.StartOrderPresenterFactory.create(pepperRepositoryProvider, locationCacheProvider, preferencesStoreProvider, tenantSettingsManagerProvider, progressDialogHelperProvider, startOrderBasePresenterProvider).get());
      ManagersInjector.injectConfigDataManager(instance, tenantSettingsManagerProvider.get());
      ManagersInjector.injectLocationUpdatesManager(instance, locationUpdatesManagerProvider.get());
      ManagersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    }
  }

  private final class SignUpActivityInjectorImpl extends ActivitySubcomponentImpl implements SignUpActivityInjector {
    /**
     * The parent presenter the sign-up activity and its four screens share.
     */
    final Provider<ParentPresenter> parentPresenterProvider;

    SignUpActivityInjectorImpl(SignUpActivity arg0) {
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
      this.parentPresenterProvider = DoubleCheck.provider(new Provider<ParentPresenter>() {
        @Override public ParentPresenter get() {
          // Constructed directly as SignUpPresenter but typed as ParentPresenter; it reads the
          // per-activity sign-up manager and dialog helper.
          return new SignUpPresenter(signUpManagerProvider.get(), provideResourceManagerProvider.get(), preferencesStoreProvider.get(), pepperRepositoryProvider.get(), provideFormatterProvider.get(), progressDialogHelperProvider.get(), antiFraudManagerProvider.get());
        }
      });
    }

    @Override
    void putActivityScreens(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
      // Only this activity's map lists the activation, birth-date, secondary-credential and form
      // screens, so another activity hosting them would find no entry.
      put(map, app.activation.ActivationFragment.class, (AndroidInjector.Factory<app.activation.ActivationFragment>) arg0 -> (AndroidInjector<app.activation.ActivationFragment>) this::injectActivationFragment);
      put(map, signup.EnterDobFragment.class, (AndroidInjector.Factory<signup.EnterDobFragment>) arg0 -> (AndroidInjector<signup.EnterDobFragment>) this::injectEnterDobFragment);
      put(map, signup.secondary.SignUpSecondaryCredentialFragment.class, (AndroidInjector.Factory<signup.secondary.SignUpSecondaryCredentialFragment>) arg0 -> (AndroidInjector<signup.secondary.SignUpSecondaryCredentialFragment>) this::injectSignUpSecondaryCredentialFragment);
      put(map, signup2.SignUpFormFragment.class, (AndroidInjector.Factory<signup2.SignUpFormFragment>) arg0 -> (AndroidInjector<signup2.SignUpFormFragment>) this::injectSignUpFormFragment);
    }

    @Override
    public void inject(SignUpActivity arg0) {
      injectBaseActivity(arg0, parentPresenterProvider.get());
    }

    void injectActivationFragment(app.activation.ActivationFragment instance) {
      // The activation presenter gets the cached parent presenter provider, so it works with the
      // activity's presenter.
      injectBaseFragment(instance, ActivationPresenterFactory.create(parentPresenterProvider).get());
      ActivationFragmentInjector.injectCredentialUtils(instance, provideFormatterProvider.get());
    }

    void injectEnterDobFragment(signup.EnterDobFragment instance) {
      // SignUpDateValidatorFactory is constructed here and its get() yields the presenter for the
      // birth-date screen.
      injectBaseFragment(instance, new SignUpDateValidatorFactory(signUpValidatorProvider, parentPresenterProvider).get());
    }

    void injectSignUpSecondaryCredentialFragment(signup.secondary.SignUpSecondaryCredentialFragment instance) {
      injectBaseFragment(instance, SecondaryCredentialPresenterFactory.create(signUpValidatorProvider, provideFormatterProvider, parentPresenterProvider).get());
      CredentialUtilsInjector.inject(instance, provideFormatterProvider.get());
    }

    void injectSignUpFormFragment(signup2.SignUpFormFragment instance) {
      injectBaseFragment(instance, SignUpPresenterFactory.create(provideFormatterProvider, signUpValidatorProvider, parentPresenterProvider).get());
      SignUpMembersInjector.injectConfigDataManager(instance, tenantSettingsManagerProvider.get());
      // setSessionManager receives the GDPR text formatter, from the uncached provider.
      SignUpMembersInjector.injectSessionManager(instance, gdprTextFormatterProvider.get());
    }
  }

  private final class BillMainActivityInjectorImpl extends ActivitySubcomponentImpl implements BillMainActivityInjector {
    /**
     * The bill presenter shared by the activity and its four screens.
     */
    final Provider<BasePresenter> basePresenterProvider;

    BillMainActivityInjectorImpl(BillMainActivity arg0) {
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
      this.basePresenterProvider = DoubleCheck.provider(new Provider<BasePresenter>() {
        @Override public BasePresenter get() {
          // Constructed directly with this activity's bill use case and dialog helper.
          return new BillMainPresenter(billUseCaseProvider.get(), progressDialogHelperProvider.get(), provideResourceManagerProvider.get());
        }
      });
    }

    @Override
    void putActivityScreens(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
      put(map, app.bill.factories.FenroTecByPercentFragment.class, (AndroidInjector.Factory<app.bill.factories.FenroTecByPercentFragment>) arg0 -> (AndroidInjector<app.bill.factories.FenroTecByPercentFragment>) this::injectFenroTecByPercentFragment);
      put(map, app.caldatec.FenroTecByItemFragment.class, (AndroidInjector.Factory<app.caldatec.FenroTecByItemFragment>) arg0 -> (AndroidInjector<app.caldatec.FenroTecByItemFragment>) this::injectFenroTecByItemFragment);
      put(map, app.checkout.BillCheckoutFragment.class, (AndroidInjector.Factory<app.checkout.BillCheckoutFragment>) arg0 -> (AndroidInjector<app.checkout.BillCheckoutFragment>) this::injectBillCheckoutFragment);
      put(map, app.bill.ui.ViewBillFragment.class, (AndroidInjector.Factory<app.bill.ui.ViewBillFragment>) arg0 -> (AndroidInjector<app.bill.ui.ViewBillFragment>) this::injectViewBillFragment);
    }

    @Override
    public void inject(BillMainActivity arg0) {
      injectBaseActivity(arg0, basePresenterProvider.get());
      // The loading manager is this activity's dialog helper, the same one the presenter above
      // holds.
      arg0.uiLoadingManager = progressDialogHelperProvider.get();
    }

    void injectFenroTecByPercentFragment(app.bill.factories.FenroTecByPercentFragment instance) {
      // FenroTecByPercentFragment takes the dialog path, with a presenter built from the use case
      // and the shared bill presenter.
      injectBaseDialogFragment(instance, BillPresenterProvider.create(billUseCaseProvider, basePresenterProvider).get());
    }

    void injectFenroTecByItemFragment(app.caldatec.FenroTecByItemFragment instance) {
      injectBaseFragment(instance, FenroTecPresenterFactory.create(billUseCaseProvider, preferencesStoreProvider, basePresenterProvider).get());
    }

    void injectBillCheckoutFragment(app.checkout.BillCheckoutFragment instance) {
      // Thirteen providers: this activity's payment objects plus the shared bill presenter. The
      // checkoutHelper field is filled by its own get() on the uncached payment helper provider.
      injectBaseFragment(instance, BillCheckoutPresenterFactory.create(tenantSettingsManagerProvider, tipCalculatorProvider, googlePayManagerProvider, payByBankManagerProvider, preferencesStoreProvider, paymentMethodManagerProvider, provideResourceManagerProvider, provideFormatterProvider, paymentHelperProvider, billUseCaseProvider, basePresenterProvider, progressDialogHelperProvider, reviewManagerProvider).get());
      instance.configDataManager = tenantSettingsManagerProvider.get();
      instance.checkoutHelper = paymentHelperProvider.get();
    }

    void injectViewBillFragment(app.bill.ui.ViewBillFragment instance) {
      // Constructed directly from the cached use case and bill presenter.
      injectBaseFragment(instance, new app.bill.ui.ViewBillPresenter(billUseCaseProvider.get(), basePresenterProvider.get()));
    }
  }

  private final class PreOrderActivityInjectorImpl extends ActivitySubcomponentImpl implements app.injection.PreOrderActivityInjector {
    PreOrderActivityInjectorImpl(PreOrderActivity arg0) {
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
    }

    @Override
    public void inject(PreOrderActivity arg0) {
      // The plain pre-order activity adds no screens; its presenter is constructed from this
      // activity's navigator.
      injectBaseActivity(arg0, new contract.PreOrderPresenter(appNavigatorProvider.get()));
    }
  }

  private final class PreOrderOC2ActivityInjectorImpl extends ActivitySubcomponentImpl implements PreOrderOC2ActivityInjector {
    /**
     * The parent presenter shared by the OC2 activity and its screens.
     */
    final Provider<PreOrderPresenterBase> preOrderPresenterBaseProvider;

    PreOrderOC2ActivityInjectorImpl(PreOrderOC2Activity arg0) {
      super(InstanceFactory.<BaseActivity<?, ?, ?>>create(arg0));
      this.preOrderPresenterBaseProvider = DoubleCheck.provider(new Provider<PreOrderPresenterBase>() {
        @Override public PreOrderPresenterBase get() {
          // PreOrderPresenterFactory here is preorder3's; it takes the activity's use case
          // provider.
          return PreOrderPresenterFactory.create(preOrderUseCaseProvider).get();
        }
      });
    }

    @Override
    void putActivityScreens(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
      // Nine screens, all keyed only in this activity's map; most of their presenters receive the
      // cached parent presenter provider or the activity's use case.
      put(map, app.preorder.checkout.PreOrderCheckoutFragment.class, (preorder3.PreOrderBasketSubcomponent.PreOrderBasketSubcomponentBuilder) arg0 -> (preorder3.PreOrderBasketSubcomponent) this::injectPreOrderCheckoutFragment);
      put(map, preorder.TimeSlotPickerFragment.class, (preorder3.PreOrderCategorySubcomponent.PreOrderCategorySubcomponentBuilder) arg0 -> (preorder3.PreOrderCategorySubcomponent) this::injectTimeSlotPickerFragment);
      put(map, preorder.menu.PreOrderMenuCategoriesFragment.class, (preorder3.PreOrderCheckoutSubcomponent.PreOrderCheckoutSubcomponentBuilder) arg0 -> (preorder3.PreOrderCheckoutSubcomponent) this::injectPreOrderMenuCategoriesFragment);
      put(map, product.ui.ProductDetailsOc2Fragment.class, (preorder3.PreOrderLocationSubcomponent.PreOrderLocationSubcomponentBuilder) arg0 -> (preorder3.PreOrderLocationSubcomponent) this::injectProductDetailsOc2Fragment);
      put(map, app.checkout.ui.PaymentMethodPickerDialog.class, (preorder3.PreOrderMainSubcomponent.PreOrderMainSubcomponentBuilder) arg0 -> (preorder3.PreOrderMainSubcomponent) this::injectPaymentMethodPickerDialog);
      put(map, app.preorder.menu.PreOrderMenuFragment.class, (preorder3.PreOrderMenuSubcomponent.PreOrderMenuSubcomponentBuilder) arg0 -> (preorder3.PreOrderMenuSubcomponent) this::injectPreOrderMenuFragment);
      put(map, features.preorder.basket.SimpleBasketFragment.class, (preorder3.PreOrderOrderSubcomponent.PreOrderOrderSubcomponentBuilder) arg0 -> (preorder3.PreOrderOrderSubcomponent) this::injectSimpleBasketFragment);
      put(map, app.preorder.basket.RecentOrderItemsFragment.class, (preorder3.PreOrderProductSubcomponent.PreOrderProductSubcomponentBuilder) arg0 -> (preorder3.PreOrderProductSubcomponent) this::injectRecentOrderItemsFragment);
      put(map, app.checkout.ui.PreorderOc2BasketQuantityDialog.class, (preorder3.PreOrderSlotSubcomponent.PreOrderSlotSubcomponentBuilder) arg0 -> (preorder3.PreOrderSlotSubcomponent) this::injectPreorderOc2BasketQuantityDialog);
    }

    @Override
    public void inject(PreOrderOC2Activity arg0) {
      injectBaseActivity(arg0, preOrderPresenterBaseProvider.get());
      // After the base injection the activity receives tenant settings, the per-activity use case
      // shared with its screens, and, through injectBasketHelper, the localized resources.
      PreOrderActivityInjector.injectTenantManager(arg0, tenantSettingsManagerProvider.get());
      PreOrderActivityInjector.injectPreOrderUseCase(arg0, preOrderUseCaseProvider.get());
      PreOrderActivityInjector.injectBasketHelper(arg0, provideResourceManagerProvider.get());
    }

    void injectPreOrderCheckoutFragment(app.preorder.checkout.PreOrderCheckoutFragment instance) {
      // Fourteen providers, including the shared parent presenter; the checkoutHelper field is
      // filled by a separate get() on the uncached payment helper provider.
      injectBaseFragment(instance, CheckoutPresenterFactory.create(tenantSettingsManagerProvider, tipCalculatorProvider, googlePayManagerProvider, payByBankManagerProvider, preferencesStoreProvider, paymentMethodManagerProvider, paymentHelperProvider, provideFormatterProvider, provideResourceManagerProvider, progressDialogHelperProvider, preOrderUseCaseProvider, networkErrorHandlerProvider, reviewManagerProvider, preOrderPresenterBaseProvider).get());
      instance.configDataManager = tenantSettingsManagerProvider.get();
      instance.checkoutHelper = paymentHelperProvider.get();
    }

    void injectTimeSlotPickerFragment(preorder.TimeSlotPickerFragment instance) {
      // A binding dialog without a presenter; tenant settings are added afterwards.
      injectBaseBindingDialogFragment(instance);
      ConfigDataManagerInjector.injectConfigDataManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectPreOrderMenuCategoriesFragment(preorder.menu.PreOrderMenuCategoriesFragment instance) {
      // The presenter factory is preorder.menu's, distinct from the preorder3 one above.
      injectBaseFragment(instance, preorder.menu.PreOrderPresenterFactory.create(preOrderUseCaseProvider, preOrderPresenterBaseProvider).get());
    }

    void injectProductDetailsOc2Fragment(product.ui.ProductDetailsOc2Fragment instance) {
      // Built from the use case and the parent presenter; tenant settings go to the field.
      injectBaseFragment(instance, ProductDetailsPresenterFactory.create(preOrderUseCaseProvider, preOrderPresenterBaseProvider).get());
      ProductMembersInjector.injectManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectPaymentMethodPickerDialog(app.checkout.ui.PaymentMethodPickerDialog instance) {
      // A bottom sheet without a presenter; the checkout helper comes from the uncached provider.
      injectBaseBottomSheetFragment(instance);
      instance.checkoutHelper = paymentHelperProvider.get();
    }

    void injectPreOrderMenuFragment(app.preorder.menu.PreOrderMenuFragment instance) {
      // The use case goes both to the presenter factory and to the field, and both are this
      // activity's one cached object.
      injectBaseFragment(instance, PreOrderMenuPresenterFactory.create(preOrderUseCaseProvider, provideResourceManagerProvider, preOrderPresenterBaseProvider).get());
      app.preorder.menu.FragmentInjector.injectPreOrderUseCase(instance, preOrderUseCaseProvider.get());
      app.preorder.menu.FragmentInjector.injectManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectSimpleBasketFragment(features.preorder.basket.SimpleBasketFragment instance) {
      // The basket presenter takes the use case, resources, the error handler, the dialog helper
      // and the parent presenter.
      injectBaseFragment(instance, features.preorder.basket.BasketPresenterFactory.create(preOrderUseCaseProvider, provideResourceManagerProvider, networkErrorHandlerProvider, progressDialogHelperProvider, preOrderPresenterBaseProvider).get());
    }

    void injectRecentOrderItemsFragment(app.preorder.basket.RecentOrderItemsFragment instance) {
      // Takes the dialog path, with a presenter built from the use case only.
      injectBaseDialogFragment(instance, PreOrderBasketPresenterFactory.create(preOrderUseCaseProvider).get());
      ManagerFieldInjector.injectManager(instance, tenantSettingsManagerProvider.get());
    }

    void injectPreorderOc2BasketQuantityDialog(app.checkout.ui.PreorderOc2BasketQuantityDialog instance) {
      // Only the base bottom-sheet step.
      injectBaseBottomSheetFragment(instance);
    }
  }
}
