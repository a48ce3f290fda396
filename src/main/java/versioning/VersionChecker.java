/*
 * Fetches the version info for this app's id and sorts it into one of the CheckVersionResponse
 * values by comparing its build numbers with this build. The request runs on the io scheduler, and
 * the mapping and result are delivered on the Android main thread. Failures are folded into the
 * result instead of reaching the subscriber as errors.
 */
package versioning;

import app.menu.VersionInfo;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import retrofit2.HttpException;

public final class VersionChecker {

    public enum CheckVersionResponse {
        SUCCESS,
        ERROR_MUST_UPDATE,
        ERROR_SHOULD_UPDATE,
        ERROR
    }

    /**
     * The must-update check comes first and the comparisons are strict. For example,
     * mustUpdateBuild 900 gives ERROR_MUST_UPDATE whatever shouldUpdateBuild is; mustUpdateBuild
     * 882 with shouldUpdateBuild 883 gives ERROR_SHOULD_UPDATE; both at 882 or lower give SUCCESS.
     */
    public final Single<CheckVersionResponse> checkVersion() {
        return
            this.versioningService
            .getVersioningInfo(this.configDataManager.getApplicationId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(
                (VersionInfo it) -> {
                    // 882 is the version code of this build
                    return (it.getMustUpdateBuild() > 882 ? CheckVersionResponse.ERROR_MUST_UPDATE :
                          (it.getShouldUpdateBuild() > 882 ? CheckVersionResponse.ERROR_SHOULD_UPDATE :
                           CheckVersionResponse.SUCCESS));
                })
            .onErrorReturn(
                (Throwable it) -> {
                    // An HTTP 404 maps to SUCCESS, so an absent version file does not stop the
                    // app. Any other HTTP status, a network failure or an exception in the map
                    // step maps to ERROR.
                    return it instanceof HttpException && ((HttpException) it).code() == 404 ? CheckVersionResponse.SUCCESS :
                          CheckVersionResponse.ERROR;
                });
    }


    public final VersioningService versioningService;

    public final TenantSettingsManager configDataManager;


    public VersionChecker(VersioningService versioningService, TenantSettingsManager configDataManager) {
        this.versioningService = versioningService;
        this.configDataManager = configDataManager;
    }
}
