/*
 * Declares the dagger-android injector for PreorderOc2BasketQuantityDialog together with the
 * factory type that creates it.
 */
package preorder3;

import app.checkout.ui.PreorderOc2BasketQuantityDialog;

import dagger.android.AndroidInjector;

public interface PreOrderSlotSubcomponent extends AndroidInjector<PreorderOc2BasketQuantityDialog> {
    interface PreOrderSlotSubcomponentBuilder extends AndroidInjector.Factory<PreorderOc2BasketQuantityDialog> {}
}
