package app.di;

import android.content.Context;

/**
 * Factory that asks AppModule for the Markdown renderer, taking the context from its provider on
 * each get.
 */
public final class MarkwonFactory implements zj.c_2<ek.e_2> {
  public final AppModule module;

  public final mk.a_2<Context> contextProvider;

  public MarkwonFactory(AppModule module, mk.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MarkwonFactory create(AppModule module,
      mk.a_2<Context> contextProvider) {
    return new MarkwonFactory(module, contextProvider);
  }

  public static ek.e_2 proxyProvideMarkwon(AppModule instance, Context context) {
    // Passes the result through zj.f_2.e before returning it, as every factory here does.
    return zj.f_2.e(instance.provideMarkwon(context));
  }

  @Override
  public ek.e_2 get() {
    return proxyProvideMarkwon(module, contextProvider.get());
  }
}
