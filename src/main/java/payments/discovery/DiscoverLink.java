package payments.discovery;

import al.g_2;
import al.l_2;

import java.io.Serializable;
import java.util.Map;

import endpoint.EndpointRequest;

import qk.e0_2;

public final class DiscoverLink implements Serializable {

    public final String endpoint;
    public final Map<String, String> headers;

    public DiscoverLink(String endpoint, Map<String, String> headers) {
        l_2.h(endpoint, "endpoint");
        l_2.h(headers, "headers");
        this.endpoint = endpoint;
        this.headers = headers;
    }

    /**
     * Only the endpoint goes into the request; callers must read the headers separately through
     * getHeaders.
     */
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
    public DiscoverLink(String endpoint, Map headers, int mask, g_2 marker) {
        // With the bit clear, the given headers map is kept as it is, with no copy made.
        this(endpoint, (mask & 2) != 0 ? e0_2.f() : headers);
    }
}
