/*
 * Runs the app start sequence as a chain of Rx subscriptions. First it waits for localization to
 * finish loading. Then it checks the app version, fetches tenant settings and loads the screen
 * layouts. Each step starts the next one only on success. Every failure, and every version result
 * that demands an update, is sent to the view through runWhenReady instead of going on. The last
 * step opens the main screen or the setup screen, depending on the stored login state.
 */
package app.startup;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import client.ApiClient;

import app.activity.feed.PreferencesStore;

import app.layouts.LayoutManager;

import app.localization.LocalizationManager;

import app.payment.LocalizedResources;
import app.payment.SessionManager;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import versioning.VersionChecker;

public final class StartupPresenter extends StartupPresenterBase {
    public final LayoutManager layoutManager;
    public final PreferencesStore preferencesStore;
    public final VersionChecker versioningProvider;
    public final LocalizedResources localizedResources;
    public final Lazy<SessionManager> sessionManager;
    public final LocalizationManager localizationManager;
    public final TenantSettingsManager configDataManager;

    public StartupPresenter(LayoutManager layoutManager, PreferencesStore preferencesStore,
                            VersionChecker versioningProvider, LocalizedResources localizedResources, Lazy<SessionManager> sessionManager,
                            LocalizationManager localizationManager, TenantSettingsManager configDataManager) {
        super();

        Intrinsics.checkNotNullParameter(layoutManager, "layoutFetcher");
        Intrinsics.checkNotNullParameter(preferencesStore, "storageHelper");
        Intrinsics.checkNotNullParameter(versioningProvider, "versioningProvider");
        Intrinsics.checkNotNullParameter(localizedResources, "resourceManager");
        Intrinsics.checkNotNullParameter(sessionManager, "logoutManager");
        Intrinsics.checkNotNullParameter(localizationManager, "localizableStringsManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");

        this.layoutManager = layoutManager;
        this.preferencesStore = preferencesStore;
        this.versioningProvider = versioningProvider;
        this.localizedResources = localizedResources;
        this.sessionManager = sessionManager;
        this.localizationManager = localizationManager;
        this.configDataManager = configDataManager;
    }

    @Override
    public void onInitialize() {
        // Restores the stored token on the API client before any network call in the chain below
        // runs.
        if (preferencesStore.isLoggedIn()) {
            ApiClient.setAccessToken(preferencesStore.getToken());
        }
        // Version validation is deferred until localization init completes. This keeps the error
        // text built from localized resources from being looked up too early.
        addDisposable(localizationManager.getInitCompleteCallback()
                .subscribe(() -> runAppVersionValidation()));
    }

    public final void runAppVersionValidation() {
        addDisposable(versioningProvider.checkVersion()
                .subscribe((checkVersionResponse) -> {
                    // A missing response matches none of the cases and is ignored.
                    if (checkVersionResponse == null) {
                        return;
                    }
                    switch (checkVersionResponse) {
                        case SUCCESS:
                            onVersionCheckSuccess();
                            break;
                        case ERROR_MUST_UPDATE:
                            // Clears the stored session before showing the dialog. The dialog is
                            // built with cancellable false, so the user cannot dismiss it and go
                            // on into the app.
                            sessionManager.get().clearSession(false);
                            runWhenReady((v) -> {
                                v.showUpdateDialog(false);
                                return Unit.INSTANCE;
                            });
                            break;
                        case ERROR_SHOULD_UPDATE:
                            runWhenReady((v) -> {
                                v.showUpdateDialog(true);
                                return Unit.INSTANCE;
                            });
                            break;
                        case ERROR:
                            // Passes cancellable false along with the localized message. Unlike
                            // the version-check error handler below, this uses a resource string
                            // rather than an exception message.
                            onAppInitializationError(false, localizedResources.getString(R.string.error_validate_app_version));
                            break;
                    }
                }, (e) -> {
                    // Stream errors are printed and shown with their message, which may be null.
                    // The chain stops here.
                    e.printStackTrace();
                    onAppInitializationError(false, e.getMessage());
                }));
    }

    public final void onVersionCheckSuccess() {
        fetchTenantSettings();
    }

    public final void fetchLayoutsInfo() {

        addDisposable(
                layoutManager
                        .loadScreens()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fetchSuccessful -> {
                            if (fetchSuccessful) {
                                onAppInitialized();
                            } else {
                                // A load that finishes with false gets a cancellable error with no
                                // message. A thrown error gets a non-cancellable one that carries
                                // the exception text.
                                onAppInitializationError(true, null);
                            }
                        }, e -> {
                            e.printStackTrace();
                            onAppInitializationError(false, e.getMessage());
                        })
        );
    }

    public final void fetchTenantSettings() {
        // Layouts are loaded only after the tenant settings finish without error, so layout
        // loading can rely on settings already being there.
        addDisposable(configDataManager.fetchTenantSettings()
                .subscribe(() -> {
                    fetchLayoutsInfo();
                }, (e) -> {
                    e.printStackTrace();
                    onAppInitializationError(false, e.getMessage());
                }));
    }

    public final void onAppInitialized() {
        // Reads the login state again here, at the end of the chain, rather than reusing the value
        // checked in onInitialize.
        if (preferencesStore.isLoggedIn()) {
            runWhenReady((v) -> {
                v.openMainScreen();
                return Unit.INSTANCE;
            });
        } else {
            runWhenReady((v) -> {
                v.showSetupScreen();
                return Unit.INSTANCE;
            });
        }
    }

    public final void onAppInitializationError(boolean cancellable, String error) {
        runWhenReady((v) -> {
            v.showError(cancellable, error);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void startInitialization() {
        onVersionCheckSuccess();
    }
}
