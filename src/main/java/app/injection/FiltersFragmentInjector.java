/*
 * Dagger Android injector for FiltersFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import preorder.filters.FiltersFragment;

import dagger.android.AndroidInjector;

public interface FiltersFragmentInjector extends AndroidInjector<FiltersFragment> {
    interface Builder extends AndroidInjector.Factory<FiltersFragment> {
    }
}
