/*
 * Supplies a PaymentMethodManager for dependency injection, passing the card provider and payment
 * method repository to PaymentModule as Lazy values rather than ready instances.
 */
package app.payments.di;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;

import payment.PaymentMethodRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torbetix.CardProvider;

public final class PaymentMethodManagerFactory implements Factory<PaymentMethodManager> {
  public final PaymentModule module;

  public final Provider<CardProvider> obtainerProvider;

  public final Provider<PaymentMethodRepository> processorProvider;

  public PaymentMethodManagerFactory(PaymentModule module,
      Provider<CardProvider> obtainerProvider,
      Provider<PaymentMethodRepository> processorProvider) {
    this.module = module;
    this.obtainerProvider = obtainerProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public PaymentMethodManager get() {
    // DoubleCheck.lazy wraps each provider so the CardProvider and repository are not built until
    // the manager first calls get() on them, after which that Lazy returns the same instance; new
    // wrappers are made on each call here, so each manager gets its own.
    return providePaymentMethodManager(module, DoubleCheck.lazy(obtainerProvider), DoubleCheck.lazy(processorProvider));
  }

  public static PaymentMethodManagerFactory create(PaymentModule module,
      Provider<CardProvider> obtainerProvider,
      Provider<PaymentMethodRepository> processorProvider) {
    return new PaymentMethodManagerFactory(module, obtainerProvider, processorProvider);
  }

  public static PaymentMethodManager providePaymentMethodManager(PaymentModule module,
      Lazy<CardProvider> obtainer, Lazy<PaymentMethodRepository> processor) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodManager(obtainer, processor));
  }
}
