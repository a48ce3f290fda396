package app.util;

import al.l_2;

import pk.f_2;
import pk.h_2;

public final class LazyValue<T> {
   public final f_2 lazyValue;

   public LazyValue(zk.a_2<? extends T> provider) {
      l_2.g(provider, "provider");
      // The provider runs only on the first read; later reads return the cached result.
      this.lazyValue = h_2.b(provider);
   }

   public final T get() { return getValue(); }

   public final T getValue() { return (T) lazyValue.getValue(); }
}
