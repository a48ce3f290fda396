package threeds.auth;

import al.l_2;

import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;

import app.util.Optional;

import io.reactivex.w_2;

import java.util.Map;

/**
 * Fallback used when the payments provider needs no 3DS step: every fetch emits one absent value
 * instead of failing.
 */
public final class NoOpThreeDSAuthProvider implements ThreeDSAuthProvider {

    @Override
    public w_2<Optional<ThreeDSClientAuth>> fetchClientAuth(Map<String, ? extends Object> data) {
        l_2.g(data, "data");
        w_2 just = w_2.u(Optional.Companion.absent());
        l_2.f(just, "just(Optional.absent())");
        return just;
    }

    @Override
    public w_2<Optional<ThreeDSDeviceData>> fetchDeviceData() {
        w_2 just = w_2.u(Optional.Companion.absent());
        l_2.f(just, "just(Optional.absent())");
        return just;
    }
}
