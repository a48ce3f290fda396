package favourites;

import app.payment.BasketModel;

/**
 * Sets the fragment's basket model field directly; it must run before showItems builds an adapter.
 */
public final class FavouritesFragmentInjector {

    public static void injectFavouriteManager(FavouritesFragment fragment, BasketModel favouriteManager) {
        fragment.favouriteManager = favouriteManager;
    }
}
