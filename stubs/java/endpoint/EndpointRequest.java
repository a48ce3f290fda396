// Stand-in for the Access Checkout SDK's discovery request (no registry here serves the SDK), under the
// name that payments/discovery's DiscoverLink calls: the endpoint that a discovery step follows.
package endpoint;

public final class EndpointRequest {
    public final String endpoint;

    public EndpointRequest(String endpoint) {
        this.endpoint = endpoint;
    }
}
