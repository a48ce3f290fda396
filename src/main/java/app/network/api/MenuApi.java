package app.network.api;

import com.dorvono.peppersdk.model.menu.MenuV4;

import io.reactivex.w_2;

import http.GET;
import http.Query;

public interface MenuApi {
    /**
     * All five filters are query values. The scenario parameter takes the fulfilment method, and
     * zone is optional per call.
     */
    @GET("menu")
    w_2<MenuV4> getMenuV4(@Query("tenantId") String tenantId,
                             @Query("locationId") String locationId,
                             @Query("scenario") String fulfilmentMethod,
                             @Query("date") String menuDate,
                             @Query("zone") String zoneId);
}
