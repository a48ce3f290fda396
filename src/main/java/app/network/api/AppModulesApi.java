package app.network.api;

import com.dorvono.peppersdk.model.view.Screens;

import io.reactivex.w_2;

import java.util.Map;

import http.GET;
import http.Path;
import http.Query;

/**
 * Every call here is scoped by tenantId.
 */
public interface AppModulesApi {

    /**
     * Unlike most paths in these files, this path starts with a slash. Keep that form, because it
     * changes how the path joins the base URL.
     */
    @GET("/appmodules/{moduleId}")
    w_2<com.dorvono.peppersdk.model.view.Module> getModule(@Path("moduleId") String moduleId,
                             @Query("tenantId") String tenantId);

    @GET("/applayouts/active")
    w_2<Screens> getActiveScreens(@Query("tenantId") String tenantId);

    /**
     * Returns a flat key-to-text map. Missing keys must be handled by callers.
     */
    @GET("/apps/localization")
    w_2<Map<String, String>> getLocalization(@Query("tenantId") String tenantId);
}
