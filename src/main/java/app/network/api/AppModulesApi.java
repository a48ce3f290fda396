/*
 * Retrofit GET calls for one app module, the active screen layouts and a key-to-string
 * localization map, each scoped by a tenantId query parameter.
 */
package app.network.api;

import com.dorvono.peppersdk.model.view.Screens;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppModulesApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL; the two calls below do the same.
     */
    @GET("/appmodules/{moduleId}")
    Single<com.dorvono.peppersdk.model.view.Module> getModule(@Path("moduleId") String moduleId,
                             @Query("tenantId") String tenantId);

    @GET("/applayouts/active")
    Single<Screens> getActiveScreens(@Query("tenantId") String tenantId);

    @GET("/apps/localization")
    Single<Map<String, String>> getLocalization(@Query("tenantId") String tenantId);
}
