package property;

/**
 * A property with an {@link Integer} value.
 *
 * @param <T> Object type exposing the property.
 */
public abstract class IntProperty<T> extends Property<T, Integer> {

    /**
     * The name is passed to Property; the value type is fixed as Integer.
     */
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        setValue(object, value);
    }

    public abstract void setValue(T object, int value);
}
