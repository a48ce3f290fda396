/*
 * Resolves an identifier for the device as a Single of an optional string, and returns an empty
 * optional whenever the tenant has unique-device verification switched off. When verification is
 * on, a non-blank id already held in the preferences store wins. Otherwise the Android SSAID is
 * read through the activity's ContentResolver, and if that is blank the Firebase installation id
 * is fetched asynchronously. The static helpers toOptional and absentOnError are the map and
 * error-recovery steps of that Firebase chain, so that path never signals an error to subscribers.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.provider.Settings;

import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.util.Optional;

import com.google.android.gms.tasks.Task;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import kotlin.text.StringsKt;

import tasks.TaskExtensionsKt;

public final class DeviceIdProvider {
    public final BaseActivity<?, ?, ?> activity;
    public final TenantSettingsManager configDataManager;
    public final PreferencesStore storageHelper;

    public DeviceIdProvider(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager, PreferencesStore storageHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        this.activity = activity;
        this.configDataManager = configDataManager;
        this.storageHelper = storageHelper;
    }

    @SuppressLint({"HardwareIds"})
    public final Single<Optional<String>> getDeviceId() {
        Single<Optional<String>> deviceIdSingle;
        // With verification disabled, everything below is skipped and control falls through to the
        // empty result at the end.
        if (this.configDataManager.isUniqueDeviceVerificationEnabled()) {
            String previousDeviceId = this.storageHelper.getDeviceId();
            boolean hasPreviousDeviceId = false;
            // Null, empty and whitespace-only stored ids all count as absent, so a stored "  "
            // falls through to the SSAID lookup.
            if (!(previousDeviceId == null || StringsKt.isBlank(previousDeviceId))) {
                hasPreviousDeviceId = true;
            }
            if (hasPreviousDeviceId) {
                Single<Optional<String>> previousIdSingle = Single.just(Optional.Companion.of(previousDeviceId));
                Intrinsics.checkNotNullExpressionValue(previousIdSingle, "just(Optional.of(previousDeviceId))");
                return previousIdSingle;
            }
            ContentResolver contentResolver = this.activity.getContentResolver();
            // Without a resolver the SSAID cannot be read, and the method returns empty here
            // rather than trying Firebase.
            if (contentResolver == null) {
                Single<Optional<String>> absentSingle = Single.just(Optional.Companion.empty());
                Intrinsics.checkNotNullExpressionValue(absentSingle, "just(Optional.absent())");
                return absentSingle;
            }
            // Reads Settings.Secure.ANDROID_ID; as with the stored id, a null or blank value is
            // treated as missing.
            String ssaid = Settings.Secure.getString(contentResolver, "android_id");
            boolean ssaidMissing = true;
            if (!(ssaid == null || StringsKt.isBlank(ssaid))) {
                ssaidMissing = false;
            }
            if (ssaidMissing) {
                // Fall back to the Firebase installation id when no SSAID is available
                Task idTask = com.google.firebase.installations.FirebaseInstallations.getInstance().getId();
                Intrinsics.checkNotNullExpressionValue(idTask, "getInstance().id");
                // The Task is converted to a Single tied to the activity; a successful id is
                // wrapped by toOptional, and any failure becomes an empty optional through
                // absentOnError.
                Single<String> idSingle = TaskExtensionsKt.toSingle(idTask, this.activity);
                deviceIdSingle = idSingle.map(DeviceIdProvider::toOptional).onErrorResumeNext(DeviceIdProvider::absentOnError);
            } else {
                deviceIdSingle = Single.just(Optional.Companion.of(ssaid));
            }
            // This throws only if the chosen Single is null; the long message is just the label
            // for that check.
            Intrinsics.checkNotNullExpressionValue(deviceIdSingle, "{\n            val previousDeviceId = storageHelper.deviceId\n            if (!previousDeviceId.isNullOrBlank()) return Single.just(Optional.of(previousDeviceId))\n\n            val contentResolver = activity.contentResolver ?: return Single.just(Optional.absent())\n            val ssaid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)\n            if (ssaid.isNullOrBlank()) {\n                FirebaseInstallations.getInstance().id.toSingle(activity)\n                    .map { Optional.of(it) }\n                    .onErrorResumeNext { Single.just(Optional.absent()) }\n            } else {\n                Single.just(Optional.of(ssaid))\n            }\n        }");
            return deviceIdSingle;
        }
        Single<Optional<String>> disabledSingle = Single.just(Optional.Companion.empty());
        Intrinsics.checkNotNullExpressionValue(disabledSingle, "just(Optional.absent())");
        return disabledSingle;
    }

    public static final Optional<String> toOptional(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Optional.Companion.of(it);
    }

    /**
     * Ignores the error itself and substitutes a Single of an empty optional, so a Firebase
     * failure reaches callers as "no id".
     */
    public static final SingleSource absentOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Single.just(Optional.Companion.empty());
    }
}
