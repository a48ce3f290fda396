package threeds.auth;

import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;

import app.util.Optional;

import io.reactivex.w_2;

import java.util.Map;

/**
 * Source of 3DS client auth and device data; an absent Optional means the provider has none to
 * offer.
 */
public interface ThreeDSAuthProvider {

    w_2<Optional<ThreeDSClientAuth>> fetchClientAuth(Map<String, ? extends Object> data);

    w_2<Optional<ThreeDSDeviceData>> fetchDeviceData();
}
