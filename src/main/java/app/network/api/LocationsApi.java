/*
 * Retrofit calls for venue data: one location or its menu by id, and two location searches built
 * from a caller-supplied query map.
 */
package app.network.api;

import com.dorvono.peppersdk.model.locations.FavouritesSummaryResponse;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.menu.MenuResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface LocationsApi {

    @GET("locations/{id}/menu")
    Single<MenuResponse> getLocationMenu(@Path("id") String locationId);

    /**
     * Same path as getLocations, but the no-cache header makes any HTTP cache revalidate before
     * answering, which getLocations does not ask for.
     */
    @Headers("Cache-Control: no-cache")
    @GET("locations")
    Single<FavouritesSummaryResponse> getFavouriteLocations(@QueryMap Map<String, String> options);

    @GET("locations/{id}")
    Single<Location> getLocation(@Path("id") String id);

    /**
     * Each map entry becomes one query parameter; a null key or value makes Retrofit throw rather
     * than send the request.
     */
    @GET("locations")
    Single<LocationsSummaryResponse> getLocations(@QueryMap Map<String, String> options);
}
