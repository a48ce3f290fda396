/*
 * Holds either one non-null value or nothing. of rejects null, ofNullable turns null into an empty
 * holder, and get throws NoSuchElementException when empty, so call isPresent first.
 */
package app.perf;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Minimal holder for a value that may be absent.
 */
public final class Optional<T> {

  public final T value;

  public static <T> Optional<T> empty() {
    return new Optional<T>();
  }

  public Optional() {
    value = null;
  }

  public static <T> Optional<T> ofNullable(T value) {
    return value == null ? empty() : of(value);
  }

  public static <T> Optional<T> of(T t) {
    return new Optional<T>(t);
  }

  public Optional(T value) {
    // Objects.requireNonNull throws NullPointerException with this message when value is null.
    this.value = Objects.requireNonNull(value, "value for optional is empty.");
  }

  public T get() {
    if (value == null) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }

  public boolean isPresent() {
    return value != null;
  }
}
