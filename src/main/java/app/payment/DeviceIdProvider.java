package app.payment;

import al.l_2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.provider.Settings;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.util.Optional;

import c6.g_2;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import io.reactivex.a0_2;
import io.reactivex.w_2;

import on.s_2;

import tasks.TaskExtensionsKt;

/**
 * Resolves the device id used when unique device verification is on; otherwise it always yields
 * absent.
 */
public final class DeviceIdProvider {
    public final BaseActivity<?, ?, ?> activity;
    public final TenantSettingsManager configDataManager;
    public final PreferencesStore storageHelper;

    public DeviceIdProvider(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager, PreferencesStore storageHelper) {
        l_2.g(activity, "activity");
        l_2.g(configDataManager, "configDataManager");
        l_2.g(storageHelper, "storageHelper");
        this.activity = activity;
        this.configDataManager = configDataManager;
        this.storageHelper = storageHelper;
    }

    @SuppressLint({"HardwareIds"})
    public final w_2<Optional<String>> getDeviceId() {
        w_2<Optional<String>> deviceIdSingle;
        // With verification off, no id is read or stored and the result is absent.
        if (this.configDataManager.isUniqueDeviceVerificationEnabled()) {
            String previousDeviceId = this.storageHelper.getDeviceId();
            boolean hasPreviousDeviceId = false;
            // A stored id that is null, empty or only whitespace counts as missing, so an id is
            // read afresh.
            if (!(previousDeviceId == null || s_2.z(previousDeviceId))) {
                hasPreviousDeviceId = true;
            }
            // A stored id wins over the SSAID, which keeps the id stable for as long as it stays
            // stored.
            if (hasPreviousDeviceId) {
                w_2<Optional<String>> previousIdSingle = w_2.u(Optional.Companion.of(previousDeviceId));
                l_2.f(previousIdSingle, "just(Optional.of(previousDeviceId))");
                return previousIdSingle;
            }
            ContentResolver contentResolver = this.activity.getContentResolver();
            // Without a content resolver the SSAID cannot be read, so absent is returned and the
            // installation id is not used either.
            if (contentResolver == null) {
                w_2<Optional<String>> absentSingle = w_2.u(Optional.Companion.absent());
                l_2.f(absentSingle, "just(Optional.absent())");
                return absentSingle;
            }
            String ssaid = Settings.Secure.getString(contentResolver, "android_id");
            boolean ssaidMissing = true;
            if (!(ssaid == null || s_2.z(ssaid))) {
                ssaidMissing = false;
            }
            if (ssaidMissing) {
                // Fall back to the Firebase installation id when no SSAID is available
                g_2 idTask = com.google.firebase.installations.b_2.n().getId();
                l_2.f(idTask, "getInstance().id");
                w_2<String> idSingle = TaskExtensionsKt.toSingle(idTask, this.activity);
                // A failed installation id task becomes absent instead of an error, so subscribers
                // never see an error from this branch.
                deviceIdSingle = idSingle.v(DeviceIdProvider::toOptional).x(DeviceIdProvider::absentOnError);
            } else {
                deviceIdSingle = w_2.u(Optional.Companion.of(ssaid));
            }
            l_2.f(deviceIdSingle, "{\n            val previousDeviceId = storageHelper.deviceId\n            if (!previousDeviceId.isNullOrBlank()) return Single.just(Optional.of(previousDeviceId))\n\n            val contentResolver = activity.contentResolver ?: return Single.just(Optional.absent())\n            val ssaid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)\n            if (ssaid.isNullOrBlank()) {\n                FirebaseInstallations.getInstance().id.toSingle(activity)\n                    .map { Optional.of(it) }\n                    .onErrorResumeNext { Single.just(Optional.absent()) }\n            } else {\n                Single.just(Optional.of(ssaid))\n            }\n        }");
            return deviceIdSingle;
        }
        w_2<Optional<String>> disabledSingle = w_2.u(Optional.Companion.absent());
        l_2.f(disabledSingle, "just(Optional.absent())");
        return disabledSingle;
    }

    /**
     * Wraps a non-null id; the null check throws on null.
     */
    public static final Optional<String> toOptional(String it) {
        l_2.g(it, "it");
        return Optional.Companion.of(it);
    }

    /**
     * Error handler that discards the throwable and resumes with absent.
     */
    public static final a0_2 absentOnError(Throwable it) {
        l_2.g(it, "it");
        return w_2.u(Optional.Companion.absent());
    }
}
