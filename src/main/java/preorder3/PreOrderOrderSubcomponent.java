/*
 * Declares the dagger-android injector for SimpleBasketFragment and the factory type creating it.
 */
package preorder3;

import dagger.android.AndroidInjector;

import features.preorder.basket.SimpleBasketFragment;

public interface PreOrderOrderSubcomponent extends AndroidInjector<SimpleBasketFragment> {
    interface PreOrderOrderSubcomponentBuilder extends AndroidInjector.Factory<SimpleBasketFragment> {}
}
