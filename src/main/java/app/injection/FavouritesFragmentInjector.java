/*
 * Dagger Android injector for FavouritesFragment; the nested Builder factory's create call returns
 * the injector.
 */
package app.injection;

import favourites.FavouritesFragment;

import dagger.android.AndroidInjector;

public interface FavouritesFragmentInjector extends AndroidInjector<FavouritesFragment> {
    interface Builder extends AndroidInjector.Factory<FavouritesFragment> {
    }
}
