/*
 * Dagger Android injector for MustUpdateDialogFragment; the nested Builder factory takes the
 * dialog and returns its injector.
 */
package app.injection;

import app.checkout.ui.MustUpdateDialogFragment;

import dagger.android.AndroidInjector;

public interface PepperFcmServiceSubcomponent extends AndroidInjector<MustUpdateDialogFragment> {
    interface Builder extends AndroidInjector.Factory<MustUpdateDialogFragment> {
    }
}
