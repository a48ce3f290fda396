/*
 * Declares two asynchronous lookups, client auth built from a data map and device data, each
 * yielding an Optional that may be empty.
 */
package threeds.auth;

import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;

import app.util.Optional;

import io.reactivex.Single;

import java.util.Map;

public interface ThreeDSAuthProvider {

    Single<Optional<ThreeDSClientAuth>> fetchClientAuth(Map<String, ? extends Object> data);

    Single<Optional<ThreeDSDeviceData>> fetchDeviceData();
}
