/*
 * Dagger Android injector for BarcodeDialog, with a nested Builder factory creating it.
 */
package app.injection;

import app.checkout.ui.BarcodeDialog;

import dagger.android.AndroidInjector;

public interface ViewInjector extends AndroidInjector<BarcodeDialog> {
    interface Builder extends AndroidInjector.Factory<BarcodeDialog> {
    }
}
