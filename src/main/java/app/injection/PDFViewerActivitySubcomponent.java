/*
 * Dagger Android injector for EnterFieldDialogFragment; the nested Builder factory takes the
 * dialog and returns its injector.
 */
package app.injection;

import app.checkout.ui.EnterFieldDialogFragment;

import dagger.android.AndroidInjector;

public interface PDFViewerActivitySubcomponent extends AndroidInjector<EnterFieldDialogFragment> {
    interface Builder extends AndroidInjector.Factory<EnterFieldDialogFragment> {
    }
}
