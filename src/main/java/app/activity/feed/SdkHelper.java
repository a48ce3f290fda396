/*
 * Thin forwarding layer over ApiClient. Each method passes the tenant id, and for a module its id
 * as well, straight through and returns the client's Single unchanged. Errors, threading and any
 * caching are therefore whatever ApiClient gives.
 */
package app.activity.feed;

import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.Screens;

import java.util.Map;

import client.ApiClient;
import io.reactivex.Single;

/**
 * The platform calls of the tenant's app content: its localized texts, its screen layout and the
 * modules of that layout (the calls that LocalizationStorage and LayoutManager make).
 */
public class SdkHelper {
    /**
     * Every call made here goes to this client.
     */
    public final ApiClient apiClient;

    public SdkHelper(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The tenant's texts by key; they override the bundled strings.
     */
    public Single<Map<String, String>> fetchLocalisation(String tenantId, Object unused) {
        return apiClient.getScreenSettings(tenantId);
    }

    public Single<Screens> getLayouts(String tenantId) {
        return apiClient.getScreens(tenantId);
    }

    public Single<Module> getModule(String tenantId, String moduleId) {
        return apiClient.getModule(tenantId, moduleId);
    }
}
