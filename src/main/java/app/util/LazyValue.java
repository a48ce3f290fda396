/*
 * Wraps a provider in Kotlin's lazy with its default synchronized mode, so get and getValue run
 * the provider on first access and return the stored result afterwards.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyValue<T> {
   public final Lazy lazyValue;

   public LazyValue(kotlin.jvm.functions.Function0<? extends T> provider) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      this.lazyValue = LazyKt.lazy(provider);
   }

   public final T get() { return getValue(); }

   public final T getValue() { return (T) lazyValue.getValue(); }
}
