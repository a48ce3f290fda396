/*
 * Supplies no client auth and no device data: both methods return a Single that at once emits an
 * empty Optional. ThreeDSAuthProviderFactory returns it when the payments provider matches neither
 * named case.
 */
package threeds.auth;

import kotlin.jvm.internal.Intrinsics;

import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;

import app.util.Optional;

import io.reactivex.Single;

import java.util.Map;

public final class NoOpThreeDSAuthProvider implements ThreeDSAuthProvider {

    @Override
    public Single<Optional<ThreeDSClientAuth>> fetchClientAuth(Map<String, ? extends Object> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Single just = Single.just(Optional.Companion.empty());
        Intrinsics.checkNotNullExpressionValue(just, "just(Optional.absent())");
        return just;
    }

    @Override
    public Single<Optional<ThreeDSDeviceData>> fetchDeviceData() {
        Single just = Single.just(Optional.Companion.empty());
        Intrinsics.checkNotNullExpressionValue(just, "just(Optional.absent())");
        return just;
    }
}
