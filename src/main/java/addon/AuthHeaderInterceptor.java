/*
 * OkHttp interceptor that copies every outgoing request, adds identification headers from the
 * tenant settings, the stored user session and the last known location, and sends the copy on down
 * the chain.
 */
package addon;

import app.activity.feed.LocationCache;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthHeaderInterceptor implements Interceptor {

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
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Values are read on each request, so a new token or location applies to the next call
        // without rebuilding the client.
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("PEPPER-APPLICATION-ID", appConfig.getApplicationId());
        builder.addHeader("PEPPER-APP-VERSION", "4.08.122");
        builder.addHeader("PEPPER-PLATFORM", "ANDROID");
        // addHeader appends rather than replaces, so a header already on the request stays
        // alongside; a null token turns into the text Token null.
        builder.addHeader("PEPPER-USER-TOKEN", "Token " + userSession.getToken());
        builder.addHeader("PEPPER-USER-ID", userSession.getUserId());
        builder.addHeader("PEPPER-LOCATION-ID", "TODO");
        builder.addHeader("PEPPER-LATITUDE", String.valueOf(location.getLatitude2()));
        builder.addHeader("PEPPER-LONGITUDE", String.valueOf(location.getLongitude2()));
        return chain.proceed(builder.build());
    }
}
