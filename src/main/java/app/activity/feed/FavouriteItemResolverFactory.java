/*
 * Dagger factory that supplies FavouriteItemResolver: get() pulls a PreferencesStore from the
 * injected provider and passes it to newInstance, so each get() call constructs a new resolver
 * around that store.
 */
package app.activity.feed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FavouriteItemResolverFactory implements Factory<FavouriteItemResolver> {
    public final Provider<PreferencesStore> storeProvider;

    public FavouriteItemResolverFactory(Provider<PreferencesStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static FavouriteItemResolverFactory create(Provider<PreferencesStore> storeProvider) {
        return new FavouriteItemResolverFactory(storeProvider);
    }

    public static FavouriteItemResolver newInstance(PreferencesStore store) {
        return new FavouriteItemResolver(store);
    }

    @Override
    public FavouriteItemResolver get() {
        return newInstance(storeProvider.get());
    }
}
