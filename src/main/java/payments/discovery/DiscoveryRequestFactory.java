/*
 * Creates a DiscoveryRequest for a callback and a link chain, passing the chain's endpoint list
 * and a new HttpClient on every call.
 */
package payments.discovery;

import kotlin.jvm.internal.Intrinsics;

import app.async.HttpClient;
import app.async.ResultCallback;

public final class DiscoveryRequestFactory {

    public final DiscoveryRequest newRequest(
            ResultCallback<String> callback,
            DiscoverLinks discoverLinks
    ) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(discoverLinks, "discoverLinks");
        // Mask 3 sets the bits for the first two parameters, selecting their defaults in place of
        // the nulls, as in DiscoverLink's masked constructor.
        return new DiscoveryRequest(callback, discoverLinks.getEndpoints(), new HttpClient(null, null, 3, null));
    }
}
