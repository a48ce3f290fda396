/*
 * Dagger factory for the interceptor: create stores the settings, session and location providers,
 * and get resolves all three on every call and builds a new interceptor through newInstance.
 */
package addon;

import app.activity.feed.LocationCache;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
    public final Provider<TenantSettingsManager> appConfigProvider;
    public final Provider<PreferencesStore> userSessionProvider;
    public final Provider<LocationCache> locationProvider;

    public AuthHeaderInterceptorFactory(Provider<TenantSettingsManager> appConfigProvider,
                                        Provider<PreferencesStore> userSessionProvider,
                                        Provider<LocationCache> locationProvider) {
        this.appConfigProvider = appConfigProvider;
        this.userSessionProvider = userSessionProvider;
        this.locationProvider = locationProvider;
    }

    public static AuthHeaderInterceptorFactory create(Provider<TenantSettingsManager> appConfigProvider,
                                                      Provider<PreferencesStore> userSessionProvider,
                                                      Provider<LocationCache> locationProvider) {
        return new AuthHeaderInterceptorFactory(appConfigProvider, userSessionProvider, locationProvider);
    }

    /**
     * Parameter names differ from the interceptor's fields but the order matches its constructor:
     * settings become appConfig, the preferences store userSession, and location location.
     */
    public static AuthHeaderInterceptor newInstance(TenantSettingsManager tenant, PreferencesStore preferencesStore,
                                             LocationCache location) {
        return new AuthHeaderInterceptor(tenant, preferencesStore, location);
    }

    @Override
    public AuthHeaderInterceptor get() {
        // No null check is made here, so a provider returning null yields an interceptor that
        // fails only when a request is sent.
        return newInstance(appConfigProvider.get(), userSessionProvider.get(), locationProvider.get());
    }
}
