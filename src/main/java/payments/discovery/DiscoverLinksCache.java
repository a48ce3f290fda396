/*
 * Process-wide store of asynchronous discovery results, shared through the static map and the
 * singleton instance. Each operation keys on the endpoint of the chain's first link, so chains
 * with the same first endpoint share one entry. An empty chain makes get(0) throw
 * IndexOutOfBoundsException.
 */
package payments.discovery;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import app.async.AsyncTaskResult;

public final class DiscoverLinksCache {

    public final static DiscoverLinksCache INSTANCE = new DiscoverLinksCache();

    /**
     * ConcurrentHashMap rejects null keys and values, so put with a null result throws
     * NullPointerException.
     */
    public static final ConcurrentHashMap<String, AsyncTaskResult<String>> cache;

    static {
        cache = new ConcurrentHashMap<String, AsyncTaskResult<String>>();
    }

    public final void remove(DiscoverLinks discoverLinks) {
        Intrinsics.checkParameterIsNotNull(discoverLinks, "discoverLinks");
        cache.remove(discoverLinks.getEndpoints().get(0).getEndpoint());
    }

    public final AsyncTaskResult<String> get(DiscoverLinks discoverLinks) {
        Intrinsics.checkParameterIsNotNull(discoverLinks, "discoverLinks");
        return cache.get(discoverLinks.getEndpoints().get(0).getEndpoint());
    }

    public final void put(DiscoverLinks discoverLinks, AsyncTaskResult<String> result) {
        Intrinsics.checkParameterIsNotNull(discoverLinks, "discoverLinks");
        cache.put(discoverLinks.getEndpoints().get(0).getEndpoint(), result);
    }
}
