/*
 * Declares the dagger-android injector for PaymentScreen and the factory type creating it.
 */
package preorder3;

import dagger.android.AndroidInjector;

import payment.PaymentScreen;

public interface PreOrderPaymentSubcomponent extends AndroidInjector<PaymentScreen> {
    interface PreOrderPaymentSubcomponentBuilder extends AndroidInjector.Factory<PaymentScreen> {}
}
