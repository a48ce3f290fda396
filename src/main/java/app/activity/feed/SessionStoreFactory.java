/*
 * Dagger factory that builds a PreferencesStore, the type FavouriteItemResolver's constructor
 * takes, from injected SharedPreferences and Gson providers.
 */
package app.activity.feed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory<PreferencesStore> {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Gson> gsonProvider;

    public SessionStoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SessionStoreFactory create(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        return new SessionStoreFactory(preferencesProvider, gsonProvider);
    }

    public static PreferencesStore newInstance(SharedPreferences preferences, Gson gson) {
        return new PreferencesStore(preferences, gson);
    }

    @Override
    public PreferencesStore get() {
        // Both providers are queried on every call, so each get() constructs a new store from
        // whatever they currently supply.
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }
}
