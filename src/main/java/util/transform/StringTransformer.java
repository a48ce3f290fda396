package util.transform;

/**
 * A string transformer class. Instances can be used to transform strings before they are
 * used to e.g. set the value on a text view.
 * <p>
 * Implement and provide a transform method or use the identity transformer which can be created
 * with the static create method.
 */
public abstract class StringTransformer {

    public abstract String transform(String value);

    /**
     * Returns a new Identity on each call.
     */
    public static StringTransformer create() {
        return new Identity();
    }

    public static class Identity extends StringTransformer {
        public Identity() {
        }

        @Override
        public String transform(String value) {
            // Returns the same reference, so null passes through as null.
            return value;
        }
    }
}
