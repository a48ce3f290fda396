/*
 * Dagger Android injector for PreorderBasketQuantityDialog; the nested Builder factory takes the
 * dialog and returns the injector it builds.
 */
package app.injection;

import app.checkout.ui.PreorderBasketQuantityDialog;

import dagger.android.AndroidInjector;

public interface PreorderBasketQuantityDialogInjector extends AndroidInjector<PreorderBasketQuantityDialog> {
    interface Builder extends AndroidInjector.Factory<PreorderBasketQuantityDialog> {
    }
}
