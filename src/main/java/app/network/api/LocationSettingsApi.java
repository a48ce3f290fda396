package app.network.api;

import com.dorvono.peppersdk.model.settings.TenantSettings;

import io.reactivex.w_2;

import http.GET;
import http.Path;
import http.Query;

/**
 * Settings are fetched either for one location or as the tenant-wide common set.
 */
public interface LocationSettingsApi {

    /**
     * The id comes from the location. The tenantId scopes the lookup.
     */
    @GET("locations/{locationId}/settings")
    w_2<TenantSettings> getLocationSettings(@Path("locationId") String locationId,
                                               @Query("tenantId") String tenantId);

    /**
     * "common" sits where a location id would go, so no real location may use that id.
     */
    @GET("locations/common/settings")
    w_2<TenantSettings> getCommonSettings(@Query("tenantId") String tenantId);

}
