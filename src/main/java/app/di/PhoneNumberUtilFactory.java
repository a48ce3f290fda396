/*
 * Supplies PhoneNumberUtil to Dagger via AppModule.providePhoneNumberUtil, which returns
 * libphonenumber's process-wide instance. Every get() therefore hands back the same object, and
 * checkNotNullFromProvides still rejects a null.
 */
package app.di;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  public final AppModule module;

  public PhoneNumberUtilFactory(AppModule module) {
    this.module = module;
  }

  public static PhoneNumberUtilFactory create(AppModule module) {
    return new PhoneNumberUtilFactory(module);
  }

  public static PhoneNumberUtil proxyProvidePhoneNumberUtil(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil());
  }

  @Override
  public PhoneNumberUtil get() {
    return proxyProvidePhoneNumberUtil(module);
  }
}
