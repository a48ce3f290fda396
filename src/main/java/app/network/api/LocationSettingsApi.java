/*
 * Retrofit GETs for tenant settings, either for one location by id or for the shared set under the
 * fixed locations/common path; both take tenantId as a query.
 */
package app.network.api;

import com.dorvono.peppersdk.model.settings.TenantSettings;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationSettingsApi {

    @GET("locations/{locationId}/settings")
    Single<TenantSettings> getLocationSettings(@Path("locationId") String locationId,
                                               @Query("tenantId") String tenantId);

    @GET("locations/common/settings")
    Single<TenantSettings> getCommonSettings(@Query("tenantId") String tenantId);

}
