/*
 * Carries one step of a discovery chain, an endpoint name plus its request headers, and both must
 * be non-null when built. toEndpointRequest builds its request from the endpoint string alone.
 */
package payments.discovery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Map;

import endpoint.EndpointRequest;

import kotlin.collections.MapsKt;

public final class DiscoverLink implements Serializable {

    public final String endpoint;
    public final Map<String, String> headers;

    public DiscoverLink(String endpoint, Map<String, String> headers) {
        Intrinsics.checkParameterIsNotNull(endpoint, "endpoint");
        Intrinsics.checkParameterIsNotNull(headers, "headers");
        this.endpoint = endpoint;
        this.headers = headers;
    }

    public final EndpointRequest toEndpointRequest() {
        return new EndpointRequest(endpoint);
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    // Bit 2 of the mask selects empty headers as the default.
    public DiscoverLink(String endpoint, Map headers, int mask, DefaultConstructorMarker marker) {
        // DiscoverLinks passes mask 2 with null headers, so those links get an empty map and pass
        // the non-null check in the main constructor.
        this(endpoint, (mask & 2) != 0 ? MapsKt.emptyMap() : headers);
    }
}
