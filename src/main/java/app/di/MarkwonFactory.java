/*
 * Supplies a Markwon renderer. get() takes a Context from contextProvider and calls
 * AppModule.provideMarkwon, which builds a Markwon with the heading break height set to zero. A
 * new renderer is built on every get().
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.noties.markwon.Markwon;

public final class MarkwonFactory implements Factory<Markwon> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public MarkwonFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MarkwonFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new MarkwonFactory(module, contextProvider);
  }

  public static Markwon proxyProvideMarkwon(AppModule instance, Context context) {
    // Passes the result through Preconditions.checkNotNullFromProvides before returning it, as every factory here does.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkwon(context));
  }

  @Override
  public Markwon get() {
    return proxyProvideMarkwon(module, contextProvider.get());
  }
}
