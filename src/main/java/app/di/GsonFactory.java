package app.di;

import com.google.gson.Gson;

/**
 * Factory for Gson; each get calls provideGson, which returns a new instance.
 */
public final class GsonFactory implements zj.c_2<Gson> {
  public final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson proxyProvideGson(AppModule instance) {
    return zj.f_2.e(instance.provideGson());
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }
}
