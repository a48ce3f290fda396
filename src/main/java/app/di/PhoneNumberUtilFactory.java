package app.di;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Factory for PhoneNumberUtil; the module returns the library's shared instance, so repeated get
 * calls do not build new ones.
 */
public final class PhoneNumberUtilFactory implements zj.c_2<PhoneNumberUtil> {
  public final AppModule module;

  public PhoneNumberUtilFactory(AppModule module) {
    this.module = module;
  }

  public static PhoneNumberUtilFactory create(AppModule module) {
    return new PhoneNumberUtilFactory(module);
  }

  public static PhoneNumberUtil proxyProvidePhoneNumberUtil(AppModule instance) {
    return zj.f_2.e(instance.providePhoneNumberUtil());
  }

  @Override
  public PhoneNumberUtil get() {
    return proxyProvidePhoneNumberUtil(module);
  }
}
