/*
 * Dagger Android injector for EnterFieldBottomSheetDialogFragment; the nested Builder factory
 * takes the sheet instance and returns the injector it builds.
 */
package app.injection;

import app.checkout.ui.EnterFieldBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

public interface PayByBankDeepLinkActivitySubcomponent extends AndroidInjector<EnterFieldBottomSheetDialogFragment> {
    interface Builder extends AndroidInjector.Factory<EnterFieldBottomSheetDialogFragment> {
    }
}
