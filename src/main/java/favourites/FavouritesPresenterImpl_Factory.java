/*
 * Dagger factory that builds FavouritesPresenterImpl from four providers. get() asks every
 * provider for a value on each call and passes the values, in constructor order, to newInstance.
 * create wraps the providers in a new factory, and newInstance is the plain constructor call for
 * direct use.
 */
package favourites;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PreferencesStore;
import app.payment.BasketModel;
import app.payment.FavouritesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FavouritesPresenterImpl_Factory implements Factory<FavouritesPresenterImpl> {
    /**
     * Provider fields match the constructor parameters in order: repository, basket model,
     * favourites manager, preferences store.
     */
    public final Provider<FavouriteItemResolver> repositoryProvider;

    public final Provider<BasketModel> favouriteManagerProvider;

    public final Provider<FavouritesManager> userServiceProvider;

    public final Provider<PreferencesStore> dataProvider;

    public FavouritesPresenterImpl_Factory(Provider<FavouriteItemResolver> repositoryProvider, Provider<BasketModel> favouriteManagerProvider, Provider<FavouritesManager> userServiceProvider, Provider<PreferencesStore> dataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.favouriteManagerProvider = favouriteManagerProvider;
        this.userServiceProvider = userServiceProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public FavouritesPresenterImpl get() {
        // Providers are queried each time get() runs, so whether two presenters share a dependency
        // depends on each provider's own scoping.
        return newInstance(repositoryProvider.get(), favouriteManagerProvider.get(), userServiceProvider.get(), dataProvider.get());
    }

    public static FavouritesPresenterImpl_Factory create(Provider<FavouriteItemResolver> repositoryProvider, Provider<BasketModel> favouriteManagerProvider, Provider<FavouritesManager> userServiceProvider, Provider<PreferencesStore> dataProvider) {
        return new FavouritesPresenterImpl_Factory(repositoryProvider, favouriteManagerProvider, userServiceProvider, dataProvider);
    }

    public static FavouritesPresenterImpl newInstance(FavouriteItemResolver repository, BasketModel basketManager, FavouritesManager userService, PreferencesStore dataStore) {
        return new FavouritesPresenterImpl(repository, basketManager, userService, dataStore);
    }
}
