package favourites;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PreferencesStore;
import app.payment.BasketModel;
import app.payment.FavouritesManager;

import mk.a_2;

import zj.c_2;

/**
 * Dependency-injection factory for FavouritesPresenterImpl. Each get() builds a new presenter,
 * reading every provider anew at that moment.
 */
public final class FavouritesPresenterImpl_Factory implements c_2<FavouritesPresenterImpl> {
    public final a_2<FavouriteItemResolver> repositoryProvider;

    public final a_2<BasketModel> favouriteManagerProvider;

    public final a_2<FavouritesManager> userServiceProvider;

    /**
     * Still required and read in get(), even though the presenter does not keep this value.
     */
    public final a_2<PreferencesStore> dataProvider;

    public FavouritesPresenterImpl_Factory(a_2<FavouriteItemResolver> repositoryProvider, a_2<BasketModel> favouriteManagerProvider, a_2<FavouritesManager> userServiceProvider, a_2<PreferencesStore> dataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.favouriteManagerProvider = favouriteManagerProvider;
        this.userServiceProvider = userServiceProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public FavouritesPresenterImpl get() {
        return newInstance(repositoryProvider.get(), favouriteManagerProvider.get(), userServiceProvider.get(), dataProvider.get());
    }

    public static FavouritesPresenterImpl_Factory create(a_2<FavouriteItemResolver> repositoryProvider, a_2<BasketModel> favouriteManagerProvider, a_2<FavouritesManager> userServiceProvider, a_2<PreferencesStore> dataProvider) {
        return new FavouritesPresenterImpl_Factory(repositoryProvider, favouriteManagerProvider, userServiceProvider, dataProvider);
    }

    public static FavouritesPresenterImpl newInstance(FavouriteItemResolver repository, BasketModel basketManager, FavouritesManager userService, PreferencesStore dataStore) {
        return new FavouritesPresenterImpl(repository, basketManager, userService, dataStore);
    }
}
