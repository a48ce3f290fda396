package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Factory for SharedPreferences; it takes the context from its provider and lets the module pick
 * the default preferences file.
 */
public final class SharedPreferencesFactory implements zj.c_2<SharedPreferences> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, mk.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(AppModule module,
      mk.a_2<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(AppModule instance,
      Context context) {
    return zj.f_2.e(instance.provideSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }
}
