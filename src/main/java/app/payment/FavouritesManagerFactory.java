/*
 * Dagger factory that builds a FavouritesManager from the PepperRepository and the preferences
 * store. It resolves both providers on every get() and passes them positionally to the constructor
 * through newInstance.
 */
package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FavouritesManagerFactory implements Factory<FavouritesManager> {
    public final Provider<PreferencesStore> storageHelperProvider;
    public final Provider<PepperRepository> userServiceProvider;

    /**
     * The repository comes first here and in every other signature of this class, matching the
     * FavouritesManager constructor.
     */
    public FavouritesManagerFactory(Provider<PepperRepository> userServiceProvider, Provider<PreferencesStore> storageHelperProvider) {
        this.userServiceProvider = userServiceProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    /**
     * Nothing is cached; each call returns a new manager.
     */
    @Override
    public FavouritesManager get() {
        return newInstance(this.userServiceProvider.get(), this.storageHelperProvider.get());
    }

    public static FavouritesManagerFactory create(Provider<PepperRepository> userServiceProvider, Provider<PreferencesStore> storageHelperProvider) {
        return new FavouritesManagerFactory(userServiceProvider, storageHelperProvider);
    }

    public static FavouritesManager newInstance(PepperRepository userService, PreferencesStore storageHelper) {
        return new FavouritesManager(userService, storageHelper);
    }
}
