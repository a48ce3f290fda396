package payments.discovery;

import al.l_2;

import java.util.concurrent.ConcurrentHashMap;

import app.async.AsyncTaskResult;

public final class DiscoverLinksCache {

    public final static DiscoverLinksCache INSTANCE = new DiscoverLinksCache();

    /**
     * Shared by all callers for the process lifetime; it is keyed by the first endpoint name.
     */
    public static final ConcurrentHashMap<String, AsyncTaskResult<String>> cache;

    static {
        cache = new ConcurrentHashMap<String, AsyncTaskResult<String>>();
    }

    public final void remove(DiscoverLinks discoverLinks) {
        l_2.h(discoverLinks, "discoverLinks");
        // An empty endpoints list makes get(0) throw, as it does in get and put too.
        cache.remove(discoverLinks.getEndpoints().get(0).getEndpoint());
    }

    public final AsyncTaskResult<String> get(DiscoverLinks discoverLinks) {
        l_2.h(discoverLinks, "discoverLinks");
        return cache.get(discoverLinks.getEndpoints().get(0).getEndpoint());
    }

    public final void put(DiscoverLinks discoverLinks, AsyncTaskResult<String> result) {
        l_2.h(discoverLinks, "discoverLinks");
        // Overwrites any earlier result, and a null result throws because ConcurrentHashMap
        // rejects null values.
        cache.put(discoverLinks.getEndpoints().get(0).getEndpoint(), result);
    }
}
