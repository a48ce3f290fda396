/*
 * Dagger factory that builds a LayoutCache from a Context and a Gson, each taken from its provider
 * at the moment get() is called.
 */
package app.activity.feed;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LayoutCacheFactory implements Factory<LayoutCache> {
    public final Provider<Context> contextProvider;
    public final Provider<Gson> gsonProvider;

    public LayoutCacheFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static LayoutCacheFactory create(
            Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new LayoutCacheFactory(contextProvider, gsonProvider);
    }

    /**
     * Lets callers construct a LayoutCache directly from concrete values, without going through
     * providers.
     */
    public static LayoutCache newInstance(Context context, Gson gson) {
        return new LayoutCache(context, gson);
    }

    /**
     * Each call resolves both providers and returns a new LayoutCache; nothing is cached here.
     */
    @Override public LayoutCache get() {
        return newInstance(contextProvider.get(), gsonProvider.get());
    }
}
