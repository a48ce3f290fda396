/*
 * Holds a possibly null value, where present means non-null. Companion.of accepts null, so
 * of(null) equals EMPTY and getEmpty. map applies the mapper only when a value is present and
 * wraps the mapper's result via of, so a null result gives an absent Optional rather than an
 * error. equals and hashCode look only at the value.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function1;

public final class Optional<T> {
   public static final Companion Companion = new Companion(null);

   public Optional(T value) {
      this.value = value;
   }

   public static final Optional getEmpty() { return EMPTY; }

   public final T get() { return value; }

   /** The value, or null when absent (the name the checkout and start-order screens read). */
   public final T getValue() { return value; }

   public final boolean isPresent() { return value != null; }

   public final <V> Optional<V> map(Function1<? super T, ? extends V> mapper) {
      Intrinsics.checkNotNullParameter(mapper, "mapper");
      if (isPresent()) {
            T present = get();
            Intrinsics.checkNotNull(present);
            return Companion.of(mapper.invoke(present));
         } else {
            return Companion.empty();
         }
      }

   public boolean equals(Object other) {
      if (other instanceof Optional) {
         return Intrinsics.areEqual(this.value, ((Optional)other).value);
      } else {
         return false;
      }
   }

   /**
    * An absent value contributes 0, so every absent instance shares one hash, matching equals.
    */
   public int hashCode() { return (value != null ? value.hashCode() : 0) + 1502476572; }

   public java.lang.String toString() { return "Optional.of(" + value + ")"; }

   public static final <T> Optional<T> empty() { return Companion.empty(); }

   public static final <T> Optional<T> of(T value) { return Companion.of(value); }

   public static final class Companion {
      public final <T> Optional<T> empty() {
         return EMPTY;
         }


      public final <T> Optional<T> of(T value) { return new Optional<T>(value); }

      // The same two under the names that the bill screens use.
      public final <T> Optional<T> absent() { return empty(); }

      public final <T> Optional<T> ofNullable(T value) { return of(value); }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

   }

   /**
    * Static fields initialize in textual order, so Companion is already set here; placing this
    * field above Companion would throw NullPointerException during class initialization.
    */
   public static final Optional EMPTY = Optional.Companion.of(null);

   public final T value;

}
