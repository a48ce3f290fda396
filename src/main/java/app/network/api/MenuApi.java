/*
 * One Retrofit GET for the V4 menu, filtered by tenant, location, fulfilment scenario, date and
 * zone query parameters; a null argument leaves its parameter out of the URL.
 */
package app.network.api;

import com.dorvono.peppersdk.model.menu.MenuV4;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MenuApi {
    @GET("menu")
    Single<MenuV4> getMenuV4(@Query("tenantId") String tenantId,
                             @Query("locationId") String locationId,
                             @Query("scenario") String fulfilmentMethod,
                             @Query("date") String menuDate,
                             @Query("zone") String zoneId);
}
