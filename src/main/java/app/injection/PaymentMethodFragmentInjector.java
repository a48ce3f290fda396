/*
 * Dagger Android injector for PaymentMethodFragment; the nested Builder factory's create call
 * returns the injector.
 */
package app.injection;

import app.paymentmethod.PaymentMethodFragment;

import dagger.android.AndroidInjector;

public interface PaymentMethodFragmentInjector extends AndroidInjector<PaymentMethodFragment> {
    interface Builder extends AndroidInjector.Factory<PaymentMethodFragment> {
    }
}
