package payments.discovery;

import al.l_2;

import app.async.HttpClient;
import app.async.ResultCallback;

public final class DiscoveryRequestFactory {

    public final DiscoveryRequest newRequest(
            ResultCallback<String> callback,
            DiscoverLinks discoverLinks
    ) {
        l_2.h(callback, "callback");
        l_2.h(discoverLinks, "discoverLinks");
        // Each request covers every endpoint of the links and gets its own new HttpClient.
        return new DiscoveryRequest(callback, discoverLinks.getEndpoints(), new HttpClient(null, null, 3, null));
    }
}
