/*
 * Retrofit interface that fetches version info from android/{appId}.json as a Single. The path has
 * no leading slash, so it resolves beneath the configured base URL.
 */
package versioning;

import app.menu.VersionInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface VersioningService {

    @GET("android/{appId}.json")
    public Single<VersionInfo> getVersioningInfo(@Path("appId") String appId);
}
