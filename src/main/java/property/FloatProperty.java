package property;

/**
 * A simplified property setter that eliminates auto-boxing.
 *
 * @param <T> Object type exposing the property.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    /**
     * The name is passed to Property; the value type is fixed as Float.
     */
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        setValue(object, value);
    }

    public abstract void setValue(T object, float value);
}
