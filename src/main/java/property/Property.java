package property;

/**
 * A named property of an object; read-only unless a subclass overrides {@link #set}.
 *
 * @param <T> Object type exposing the property.
 * @param <V> Type of property value.
 */
public abstract class Property<T, V> {

    public final String name;

    /**
     * The type argument is not stored; only the name is kept.
     */
    public Property(Class<V> type, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract V get(T object);

    /**
     * Read-only by default: any call throws until a subclass overrides this method.
     */
    public void set(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }
}
