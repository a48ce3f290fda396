/*
 * Holds the provider methods that the factories in this package call, each building or fetching
 * one dependency from the arguments it is given. AppModule has no fields; the only shared state
 * any method reads is the static ApiClient.instance. Several outputs feed other methods' inputs:
 * provideContext turns the application into the Context most methods take, and
 * provideResourceManager wraps that Context for localization. Methods that call new, such as
 * provideGson and provideEventBus, yield a separate object on every call.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.TabTrackingManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.UiSettingsProvider;

import java.io.File;

import client.ApiClient;
import app.activity.feed.LayoutCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.SdkHelper;
import app.activity.feed.PreferencesStore;
import app.layouts.LayoutManager;
import app.payment.LocalizedResources;
import app.localization.LocalizedContextWrapper;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;
import app.util2.CredentialManager;
import app.util2.OrderBill;
import org.greenrobot.eventbus.EventBus;
import app.util3.FileUtils;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.Markwon;
import io.noties.markwon.AbstractMarkwonPlugin;

public final class AppModule {

  /**
   * Builds a new Markwon for the given context on each call, with one inline plugin that adjusts
   * the theme before build().
   */
  public final Markwon provideMarkwon(Context context) {
    return Markwon.builder(context)
            // Plugin that sets the heading break height to zero
            .usePlugin(new AbstractMarkwonPlugin() {
              @Override public void configureTheme(MarkwonTheme.Builder builder) {
                builder.headingBreakHeight(0);
              }
            })
            .build();
  }

  public final NotificationHelper provideNotificationsManager(
          Context context,
          LocalizedResources resourceManager) {
    return new NotificationHelper(context, resourceManager);
  }

  /**
   * Returns the application-wide context rather than TenantApplication itself, so dependents
   * taking a Context hold one that lives as long as the process.
   */
  public final Context provideContext(TenantApplication application) {
    return application.getApplicationContext();
  }

  /**
   * Builds a CredentialManager from localized resources, the libphonenumber utility and tenant
   * settings; FormatterFactory reaches it through proxyProvideFormatter.
   */
  public final CredentialManager provideFormatter(
          LocalizedResources resources,
          PhoneNumberUtil phoneNumberUtil,
          TenantSettingsManager configDataManager) {
    return new CredentialManager(resources, phoneNumberUtil, configDataManager);
  }

  /**
   * The app's one bus; the events that travel on it are the classes in AppEvents.
   */
  public final EventBus provideEventBus() {
    return new EventBus();
  }
  /**
   * Returns a new Gson with default settings on each call; no adapters or naming policy are
   * configured here.
   */
  public final Gson provideGson() {
    return new Gson();
  }

  public final LayoutManager provideTemplateRepository(
      LocalizedResources resourceManager,
      TemplatedUiSettings templatedUiSettings,
      SdkHelper pepperSdkHelper,
      LayoutCache layoutsCache,
      EventBus eventBus
      ) {
    return new LayoutManager(resourceManager,
        templatedUiSettings, pepperSdkHelper, layoutsCache, eventBus);
  }

  public final ApiClient provideApiSdkCache(Context context) {
    // One client a process: a graph built again in the same process (tests) takes the first.
    if (ApiClient.instance != null) return ApiClient.instance;
    // The cache lives in a subdirectory named api-sdk-cache obtained through
    // FileUtils.getSubDirectory, and its size limit is computed from that directory by
    // FileUtils.computeDiskCacheSize.
    String cacheDirName = "api-sdk-cache";
    File file = FileUtils.getSubDirectory(context, cacheDirName);
    long maxSize = FileUtils.computeDiskCacheSize(file);
    // The client is set up with the R.string.applicationid resource, the cache directory and the
    // computed size, and getInstance is read only after this call has run.
    ApiClient.initialize(context.getString(R.string.applicationid), file, maxSize);
    return ApiClient.getInstance();
  }

  public final PhoneNumberUtil providePhoneNumberUtil() {
    // Returns libphonenumber's process-wide instance rather than building one.
    return PhoneNumberUtil.getInstance();
  }


  /**
   * Dependents asking for Resources get the localized wrapper around the context's resources, not
   * the raw object.
   */
  public final Resources provideResources(Context context) {
      return new LocalizedContextWrapper(context).getResources();
  }

  public final SharedPreferences provideSharedPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Holds no settings itself: it returns whatever getSettings() yields on the given
   * UiSettingsProvider at the moment of the call.
   */
  public final TemplatedUiSettings provideTemplatedUiSettings(UiSettingsProvider uiSettingsProvider) {
    return uiSettingsProvider.getSettings();
  }

  public final UiDecorator provideTemplateResolver(
      TemplatedUiSettings templatedUiSettings,
      LocalizedResources resourceManager
  ) {
    return new UiDecorator(templatedUiSettings, resourceManager);
  }

  /**
   * Each call wraps the context in a new LocalizedContextWrapper; provideResources does the same,
   * so the two results come from separate wrappers.
   */
  public final LocalizedResources provideResourceManager(Context context) {
    return new LocalizedResources(new LocalizedContextWrapper(context));
  }

  /**
   * Only forwards its eight arguments, in the same order, to the TabTrackingManager constructor.
   */
  public final TabTrackingManager provideTabTrackingManager(Context context,
                                               LocalizedResources resourceManager,
                                               PreferencesStore storageHelper,
                                               NotificationHelper notificationsManager,
                                               EventBus bus,
                                               OrderBill orderUtils,
                                               TenantSettingsManager configDataManager,
                                               PepperRepository sdkHelper){
    return new TabTrackingManager(
        context, resourceManager, storageHelper, notificationsManager, bus, orderUtils, configDataManager, sdkHelper
    );
  }

  public final UiSettingsProvider provideUiSettingsProvider(Context context,
                               Gson gson,
                               LocalizedResources resourceManager){
    return new UiSettingsProvider(context, gson, resourceManager);
  }

}
