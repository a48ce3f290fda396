/*
 * Map of request headers that starts with a nonce from the given generator, stored under the
 * x-pepper-req-nonce key. Map operations pass straight to the inner HashMap, so views such as
 * keySet are live. Equality, hashing and toString depend on the nonce alone.
 */
package app.util3;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import provider.ValueProvider;

public class RequestIdentity implements Map<String, String> {

    public final Map<String, String> headers;

    /**
     * Instantiates a new Request tracker.
     *
     * @param uidGenerator The uid generator
     */
    public RequestIdentity(ValueProvider<String> uidGenerator) {
        super();
        headers = new HashMap<>(1);
        // Calls the generator once, and its result, null included, becomes the nonce.
        setNonce(uidGenerator.run());
    }

    /**
     * Gets nonce.
     *
     * @return the nonce
     */
    public String getNonce() {
        return headers.get("x-pepper-req-nonce");
    }

    @Override
    public String get(Object o) {
        return headers.get(o);
    }

    @Override
    public String put(String key, String value) {
        return headers.put(key, value);
    }

    @Override
    public void clear() {
        // Also removes the nonce, so getNonce and toString return null until setNonce puts one
        // back.
        headers.clear();
    }

    @Override
    public boolean containsKey(Object o) {
        return headers.containsKey(o);
    }

    @Override
    public boolean containsValue(Object o) {
        return headers.containsValue(o);
    }

    @Override
    public String remove(Object o) {
        return headers.remove(o);
    }

    /**
     * Sets nonce.
     *
     * @param value The nonce
     */
    public void setNonce(String value) {
        headers.put("x-pepper-req-nonce", value);
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return headers.entrySet();
    }

    /**
     * Two instances with the same nonce are equal even if their other headers differ. A plain Map
     * with identical entries is never equal to one, because only RequestIdentity instances are
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestIdentity)) return false;
        final RequestIdentity that = (RequestIdentity) o;
        return Objects.equals(getNonce(), that.getNonce());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getNonce());
    }

    @Override
    public boolean isEmpty() {
        return headers.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return headers.keySet();
    }

    @Override
    public void putAll(Map<? extends String, ? extends String> map) {
        headers.putAll(map);
    }

    @Override
    public int size() {
        return headers.size();
    }

    /**
     * Prints only the nonce, not the other headers.
     */
    @Override
    public String toString() {
        return getNonce();
    }

    @Override
    public Collection<String> values() {
        return headers.values();
    }
}
