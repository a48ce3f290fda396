/*
 * Declares the dagger-android injector for RecentOrderItemsFragment together with the factory type
 * that creates it.
 */
package preorder3;

import app.preorder.basket.RecentOrderItemsFragment;

import dagger.android.AndroidInjector;

public interface PreOrderProductSubcomponent extends AndroidInjector<RecentOrderItemsFragment> {
    interface PreOrderProductSubcomponentBuilder extends AndroidInjector.Factory<RecentOrderItemsFragment> {}
}
