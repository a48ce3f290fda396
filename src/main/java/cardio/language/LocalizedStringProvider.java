package cardio.language;

/**
 * Supplies the strings of one locale.
 *
 * @param <E> Type of the resource identifier.
 */
public interface LocalizedStringProvider<E extends Enum<?>>
{
    /**
     * Retrieves locale name the current store is responsible for.
     *
     * @return Name of the locale.
     */
    String getName();

    /**
     * Obtains string represented by the current provider.
     *
     * @param key String identifier.
     * @param defaultValue Default string value.
     *
     * @return String value for provided key.
     */
    String getLocalizedString(E key, String defaultValue);
}
