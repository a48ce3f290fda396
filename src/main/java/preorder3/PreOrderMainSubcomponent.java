/*
 * Declares the dagger-android injector for PaymentMethodPickerDialog and the factory type creating
 * it.
 */
package preorder3;

import app.checkout.ui.PaymentMethodPickerDialog;

import dagger.android.AndroidInjector;

public interface PreOrderMainSubcomponent extends AndroidInjector<PaymentMethodPickerDialog> {
    interface PreOrderMainSubcomponentBuilder extends AndroidInjector.Factory<PaymentMethodPickerDialog> {}
}
