/*
 * Hands out one Client per URL path: the first request for a path builds a Client from the shared
 * context and config provider and stores it in the map, and later requests for that path return
 * the same instance.
 */
package app.cache;

import android.content.Context;

import app.client.Client;
import app.config.ClientConfig;
import app.provider.Provider;

import java.util.HashMap;
import java.util.Map;

public class ClientCache {

    public final Map<String, Client> clientsByName = new HashMap<>();
    public final Context context;
    public final Provider<ClientConfig> provider;

    public ClientCache(Context context, Provider<ClientConfig> provider) {
        this.context = context;
        this.provider = provider;
    }

    public Client createClient(String urlPath) {
        return new Client(context, provider, urlPath);
    }

    /**
     * Synchronized so that two concurrent calls for a new path cannot both build and store a
     * Client. createClient itself bypasses the map and always builds a new one.
     */
    public synchronized Client getClient(String urlPath) {
        if (!clientsByName.containsKey(urlPath)) {
            clientsByName.put(urlPath, createClient(urlPath));
        }
        return clientsByName.get(urlPath);
    }
}
