package versioning;

import app.menu.VersionInfo;

import http.GET;
import http.Path;

import io.reactivex.w_2;

public interface VersioningService {

    /**
     * The appId fills the path, so each application id reads its own JSON file.
     */
    @GET("android/{appId}.json")
    public w_2<VersionInfo> getVersioningInfo(@Path("appId") String appId);
}
