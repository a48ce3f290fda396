package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import mk.a_2;

import zj.c_2;

/**
 * Builds a FavouritesManager from repository and store providers.
 */
public final class FavouritesManagerFactory implements c_2<FavouritesManager> {
    public final a_2<PreferencesStore> storageHelperProvider;
    public final a_2<PepperRepository> userServiceProvider;

    public FavouritesManagerFactory(a_2<PepperRepository> userServiceProvider, a_2<PreferencesStore> storageHelperProvider) {
        this.userServiceProvider = userServiceProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public FavouritesManager get() {
        // A new manager is built on each call.
        return newInstance(this.userServiceProvider.get(), this.storageHelperProvider.get());
    }

    public static FavouritesManagerFactory create(a_2<PepperRepository> userServiceProvider, a_2<PreferencesStore> storageHelperProvider) {
        return new FavouritesManagerFactory(userServiceProvider, storageHelperProvider);
    }

    /**
     * The repository comes first, matching the FavouritesManager constructor.
     */
    public static FavouritesManager newInstance(PepperRepository userService, PreferencesStore storageHelper) {
        return new FavouritesManager(userService, storageHelper);
    }
}
