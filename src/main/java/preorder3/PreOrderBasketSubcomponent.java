/*
 * Declares the dagger-android injector for PreOrderCheckoutFragment together with the factory type
 * that creates it.
 */
package preorder3;

import app.preorder.checkout.PreOrderCheckoutFragment;

import dagger.android.AndroidInjector;

public interface PreOrderBasketSubcomponent extends AndroidInjector<PreOrderCheckoutFragment> {
    interface PreOrderBasketSubcomponentBuilder extends AndroidInjector.Factory<PreOrderCheckoutFragment> {}
}
