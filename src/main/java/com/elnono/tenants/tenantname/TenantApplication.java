/*
 * Application entry point that wires the app together at start-up. A Dagger component built from
 * this instance supplies the injector, and onCreate reads the manager fields through getters that
 * throw while a field is still null. onCreate starts Firebase and analytics and installs a global
 * RxJava error handler. It then loads localized strings, sets the base URLs, user agent and stored
 * access token for the API and media clients, and starts the tracking managers and the image
 * loader. The nested Slugifier turns the app title into an ASCII-only token for the user agent.
 */
package com.elnono.tenants.tenantname;

import addon.AddOnServiceFactory;
import versioning.VersioningModule;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import com.google.android.gms.maps.MapsInitializer;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.secretdj.ui.SecretDjUriResolver;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.CheckInTrackingManager;
import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;
import com.elnono.tenants.tenantname.managers.OC1OrderTrackingManager;
import com.elnono.tenants.tenantname.managers.OC2OrderTrackingManager;
import com.elnono.tenants.tenantname.managers.TabTrackingManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.uber.rxdogtag.RxDogTag;

import dagger.android.AndroidInjector;

import app.di.DaggerAppComponent;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.activity.feed.PreferencesStore;

import kotlin.text.Regex;

import client.ApiClient;

import app.checkin2.CheckInPresenter;
import app.util2.ImageLoader;
import app.util2.LegacyDataCleaner;
import app.util2.LocationBannerUrlKt;
import com.dorvono.peppersdk.model.awards.Award;

import app.localization.LocalizationManager;

import app.payment.AnalyticsTracker;
import app.payment.InstanceIdProvider;

import dagger.android.DaggerApplication;

public final class TenantApplication extends DaggerApplication {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final Slugifier slugifier = new Slugifier();

    /**
     * These public fields are read through the getters below. Each getter throws an
     * uninitialized-property exception naming its field while the field is null, so every field
     * must be assigned before onCreate reaches its getter.
     */
    public PreferencesStore storageHelper;
    public OC1OrderTrackingManager oc1OrderTrackingManager;
    public OC2OrderTrackingManager oc2OrderTrackingManager;
    public CheckInTrackingManager checkInTrackingManager;
    public TabTrackingManager tabTrackingManager;
    public LocalizationManager localizableStringsManager;
    public TenantSettingsManager configDataManager;
    public InstanceIdProvider staticInstanceIdManager;

    /**
     * Built at field initialisation, before onCreate, and handed to the framework via
     * applicationInjector().
     */
    public AndroidInjector<TenantApplication> injector = DaggerAppComponent.builder().create(this);

    @Override
    public AndroidInjector<TenantApplication> applicationInjector() {
        return injector;
    }

    @Override
    public void onCreate() {
        // DaggerApplication's onCreate applies the injector, so this call comes before any getter
        // below is used.
        super.onCreate();
        // The manifest's FirebaseInitProvider starts Firebase first on a device (then this returns that app);
        // where no content provider runs before the application, as under Robolectric, this starts it.
        FirebaseApp.initializeApp(this);
        LegacyDataCleaner.deleteLegacyFilesOnce(this);
        AnalyticsTracker.INSTANCE.initialize(this);
        // Installed before the tracking managers start below, so any undeliverable error they
        // raise is routed through handleRxError.
        installRxErrorHandler();
        getLocalizableStringsManager().load();
        enableLogging();
        // For example, a title of "Café Bar" on SDK 34 gives "CafeBar/882 Android/34".
        ApiClient.setUserAgent(slugifier.slugify(getString(R.string.title)) + "/882 Android/" + Build.VERSION.SDK_INT);
        // All base URLs are set before the tracking managers start further down; the same
        // media_base_url string goes to four consumers.
        ApiClient.setBaseUrl(getConfigDataManager().getTemplateUrl());
        VersioningModule.setBaseUrl(getString(R.string.version_check_url));
        AddOnServiceFactory.setBaseUrl(getString(R.string.addon_base_url));
        MarkdownDocumentLoader.setBaseUrl(getString(R.string.media_base_url));
        Award.setMediaUrl(getString(R.string.media_base_url));
        AvatarManager.setMediaUrl(getString(R.string.media_base_url));
        LocationBannerUrlKt.setBannerMediaUrl(getString(R.string.media_base_url));
        CheckInPresenter.setSecretDjUrl(getString(R.string.secret_dj_url));
        SecretDjUriResolver.setBaseUrl(getString(R.string.secret_dj_media_url));
        // Reads the stored token through getStorageHelper, which throws if the storage field was
        // never set.
        ApiClient.setAccessToken(getStorageHelper().getToken());
        MapsInitializer.initialize(this);
        getTabTrackingManager().subscribeToCurrentTab();
        getCheckInTrackingManager().registerLifecycleObserver();
        getOc1OrderTrackingManager().startTracking();
        getOc2OrderTrackingManager().registerLifecycle();
        ImageLoader.initPicasso(this);
        getStaticInstanceIdManager().loadInstanceId();
    }

    public final void installRxErrorHandler() {
        RxDogTag.install();
        // The handler set here replaces any global RxJava error handler set earlier.
        RxJavaPlugins.setErrorHandler(TenantApplication::handleRxError);
    }

    /**
     * An UndeliverableException has its cause recorded in Crashlytics and printed, never rethrown,
     * and one without a cause is dropped; this also holds when the cause is an
     * InterruptedIOException. A bare InterruptedIOException is dropped. Anything else goes to the
     * default uncaught-exception handler, or nowhere if none is set. For example, an
     * UndeliverableException wrapping an IOException is only recorded, while a bare
     * IllegalStateException reaches the default handler.
     */
    public static void handleRxError(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            Throwable error = throwable.getCause();
            if (error != null) {
                FirebaseCrashlytics.getInstance().recordException(error);
                error.printStackTrace();
            }
            return;
        }
        if (!(throwable instanceof InterruptedIOException)) {
            Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (currentHandler != null) {
                currentHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }

    public final void enableLogging() {
        // Turns collection on explicitly, which overrides any manifest setting for collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public final PreferencesStore getStorageHelper() {
        PreferencesStore preferencesStore = this.storageHelper;
        if (preferencesStore != null) { return preferencesStore; }
        Intrinsics.throwUninitializedPropertyAccessException("storageHelper");
        throw null;
    }

    public final OC1OrderTrackingManager getOc1OrderTrackingManager() {
        OC1OrderTrackingManager oC1OrderTrackingManager = this.oc1OrderTrackingManager;
        if (oC1OrderTrackingManager != null) { return oC1OrderTrackingManager; }
        Intrinsics.throwUninitializedPropertyAccessException("oc1OrderTrackingManager");
        throw null;
    }

    public final OC2OrderTrackingManager getOc2OrderTrackingManager() {
        OC2OrderTrackingManager oC2OrderTrackingManager = this.oc2OrderTrackingManager;
        if (oC2OrderTrackingManager != null) { return oC2OrderTrackingManager; }
        Intrinsics.throwUninitializedPropertyAccessException("oc2OrderTrackingManager");
        throw null;
    }

    public final CheckInTrackingManager getCheckInTrackingManager() {
        CheckInTrackingManager checkInTrackingManager = this.checkInTrackingManager;
        if (checkInTrackingManager != null) { return checkInTrackingManager; }
        Intrinsics.throwUninitializedPropertyAccessException("checkInTrackingManager");
        throw null;
    }

    public final TabTrackingManager getTabTrackingManager() {
        TabTrackingManager tabTrackingManager = this.tabTrackingManager;
        if (tabTrackingManager != null) { return tabTrackingManager; }
        Intrinsics.throwUninitializedPropertyAccessException("tabTrackingManager");
        throw null;
    }

    public final LocalizationManager getLocalizableStringsManager() {
        LocalizationManager localizationManager = this.localizableStringsManager;
        if (localizationManager != null) { return localizationManager; }
        Intrinsics.throwUninitializedPropertyAccessException("localizableStringsManager");
        throw null;
    }

    public final TenantSettingsManager getConfigDataManager() {
        TenantSettingsManager tenantSettingsManager = this.configDataManager;
        if (tenantSettingsManager != null) { return tenantSettingsManager; }
        Intrinsics.throwUninitializedPropertyAccessException("configDataManager");
        throw null;
    }

    public final InstanceIdProvider getStaticInstanceIdManager() {
        InstanceIdProvider instanceIdProvider = this.staticInstanceIdManager;
        if (instanceIdProvider != null) { return instanceIdProvider; }
        Intrinsics.throwUninitializedPropertyAccessException("staticInstanceIdManager");
        throw null;
    }

    public static final class Slugifier {
        /**
         * Round-trips the text through UTF-8, replaces each lowercase ü with u and each lowercase
         * é with e, then removes every run of characters other than ASCII letters and digits. Only
         * those two lowercase letters are transliterated, so any other accented letter, including
         * uppercase Ü, is removed. For example, "Café Über" becomes "Cafeber", and empty input
         * gives an empty string.
         */
        public final String slugify(String str) {
            Charset charset = StandardCharsets.UTF_8;
            String str2 = charset.decode(charset.encode(str)).toString();
            return new Regex("[^a-zA-Z0-9]+").replace(new Regex("\u00e9").replace(new Regex("\u00fc").replace(str2, "u"), "e"), "");
        }
    }
}
