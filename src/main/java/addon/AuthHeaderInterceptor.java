package addon;

import app.activity.feed.LocationCache;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import ho.a0_2;
import ho.g0_2;
import ho.i0_2;

import java.io.IOException;

/**
 * Adds tenant, app, user and location headers to every outgoing request.
 */
public class AuthHeaderInterceptor implements a0_2 {

    public final TenantSettingsManager appConfig;
    public final PreferencesStore userSession;
    public final LocationCache location;

    public AuthHeaderInterceptor(TenantSettingsManager appConfig, PreferencesStore userSession,
                                 LocationCache location) {
        this.appConfig = appConfig;
        this.userSession = userSession;
        this.location = location;
    }

    @Override
    public i0_2 intercept(a0_2.a_2 chain) throws IOException {
        // Headers are added to a copy of the request; the original request is left unchanged.
        g0_2.a_2 builder = chain.request().h();
        builder.a("PEPPER-APPLICATION-ID", appConfig.getApplicationId());
        builder.a("PEPPER-APP-VERSION", "4.08.122");
        builder.a("PEPPER-PLATFORM", "ANDROID");
        // The token is read per request, so a later login or logout applies without rebuilding the
        // client.
        builder.a("PEPPER-USER-TOKEN", "Token " + userSession.getToken());
        builder.a("PEPPER-USER-ID", userSession.getUserId());
        builder.a("PEPPER-LOCATION-ID", "TODO");
        // Coordinates are sent as plain decimal strings from String.valueOf.
        builder.a("PEPPER-LATITUDE", String.valueOf(location.getLatitude2()));
        builder.a("PEPPER-LONGITUDE", String.valueOf(location.getLongitude2()));
        // Only the rebuilt request with the added headers proceeds down the chain.
        return chain.d(builder.b());
    }
}
