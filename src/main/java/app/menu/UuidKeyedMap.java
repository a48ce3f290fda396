/*
 * Wraps an unshown String-keyed base class whose constructor takes a supplier of fresh random UUID
 * strings. rotateKey replaces that value through setNonce. Each Map override checks the argument's
 * type and forwards String or null values to a named helper, and the helper calls the matching
 * super method.
 */
package app.menu;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.util3.RequestIdentity;

public final class UuidKeyedMap extends RequestIdentity {

  public UuidKeyedMap() {
    // Passes a supplier, not a value, so the base class can ask for a new random UUID string
    // whenever it calls it.
    super(() -> randomUuid());
  }

  public static final String randomUuid() {
    return UUID.randomUUID().toString();
  }

  @Override
  public final String get(Object key) {
    // A null key or a String key is forwarded; any other type returns null without reaching the
    // base map. The same type guard appears in containsKey, containsValue and both remove
    // overloads.
    if (key == null ? true : key instanceof String) {
      return lookup((String) key);
    } else {
      return null;
    }
  }

  @Override
  public final boolean containsKey(Object key) {
    if (key == null ? true : key instanceof String) {
      return hasKey((String) key);
    } else {
      return false;
    }
  }

  @Override
  public final boolean containsValue(Object value) {
    if (value == null ? true : value instanceof String) {
      return hasValue((String) value);
    } else {
      return false;
    }
  }

  @Override
  public final String remove(Object key) {
    if (key == null ? true : key instanceof String) {
      return removeKey((String) key);
    } else {
      return null;
    }
  }

  @Override
  public final Set<Entry<String, String>> entrySet() {
    return entries();
  }

  public boolean hasKey(String key) {
    return super.containsKey(key);
  }

  public boolean hasValue(String value) {
    return super.containsValue(value);
  }

  public String lookup(String key) {
    return super.get(key);
  }

  public Set<Entry<String, String>> entries() {
    return super.entrySet();
  }

  @Override
  public final Set<String> keySet() {
    return keys();
  }

  public Set<String> keys() {
    return super.keySet();
  }

  public int count() {
    return super.size();
  }

  public Collection<String> valueCollection() {
    return super.values();
  }

  public String removeKey(String key) {
    return super.remove(key);
  }

  public boolean removeEntry(String key, String value) {
    return super.remove(key, value);
  }

  /**
   * Synchronized, so two concurrent rotations each set their own new UUID one after the other.
   */
  public final synchronized void rotateKey() {
    setNonce(randomUuid());
  }

  @Override
  public final int size() {
    return count();
  }

  @Override
  public final Collection<String> values() {
    return valueCollection();
  }

  @Override
  public final boolean remove(Object key, Object value) {
    // Both arguments must be String or null; a mismatch on either returns false.
    if (key == null ? true : key instanceof String) {
      return (value == null ? true : value instanceof String)
          ? removeEntry((String) key, (String) value)
          : false;
    } else {
      return false;
    }
  }
}
