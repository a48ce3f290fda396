package app.network.api;

import com.dorvono.peppersdk.model.locations.FavouritesSummaryResponse;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.menu.MenuResponse;

import io.reactivex.w_2;

import java.util.Map;

import http.GET;
import http.Headers;
import http.Path;
import http.QueryMap;

public interface LocationsApi {

    /**
     * Returns the per-location menu. MenuApi.getMenuV4 is the scenario-aware menu.
     */
    @GET("locations/{id}/menu")
    w_2<MenuResponse> getLocationMenu(@Path("id") String locationId);

    /**
     * The no-cache header makes favourites revalidate. A just-changed favourite list then shows up
     * at once.
     */
    @Headers("Cache-Control: no-cache")
    @GET("locations")
    w_2<FavouritesSummaryResponse> getFavouriteLocations(@QueryMap Map<String, String> options);

    @GET("locations/{id}")
    w_2<Location> getLocation(@Path("id") String id);

    /**
     * Same path as getFavouriteLocations, but without no-cache. The option map alone selects what
     * is returned.
     */
    @GET("locations")
    w_2<LocationsSummaryResponse> getLocations(@QueryMap Map<String, String> options);
}
