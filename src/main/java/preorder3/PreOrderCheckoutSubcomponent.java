/*
 * Declares the dagger-android injector for PreOrderMenuCategoriesFragment and the factory type
 * creating it.
 */
package preorder3;

import dagger.android.AndroidInjector;

import preorder.menu.PreOrderMenuCategoriesFragment;

public interface PreOrderCheckoutSubcomponent extends AndroidInjector<PreOrderMenuCategoriesFragment> {
    interface PreOrderCheckoutSubcomponentBuilder extends AndroidInjector.Factory<PreOrderMenuCategoriesFragment> {}
}
