/*
 * Dagger Android injector for SetDefaultTipAmountDialog; the nested Builder factory takes the
 * dialog and returns its injector.
 */
package app.injection;

import app.checkout.ui.SetDefaultTipAmountDialog;

import dagger.android.AndroidInjector;

public interface SetDefaultTipAmountDialogInjector extends AndroidInjector<SetDefaultTipAmountDialog> {
    interface Builder extends AndroidInjector.Factory<SetDefaultTipAmountDialog> {
    }
}
