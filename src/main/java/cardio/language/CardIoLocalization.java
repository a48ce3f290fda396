package cardio.language;

import android.content.Intent;

import io.card.payment.i18n.I18nManager;
import io.card.payment.i18n.StringKey;
import io.card.payment.i18n.locales.LocalizedStringsList;

/**
 * Localized strings of the card scanner; the language is taken from the launching {@link Intent}.
 */
public final class CardIoLocalization
{
    //region Fields
    /**
     * Stores string localization data.
     */
    public static final I18nManager<StringKey> localeStore = new I18nManager<>(StringKey.class,
                                                                                         LocalizedStringsList.ALL_LOCALES);
    //endregion


    //region Methods
    /**
     * Retrieves language variant of the string from the locale with matching name.
     *
     * @param key String key.
     * @param localeName Name of the locale.
     *
     * @return String from corresponding locale.
     */
    public static String getLocalizedValue(StringKey key, String localeName)
    {
        // The locale name is normalized before lookup, so differing spellings of one locale
        // resolve to the same strings.
        return localeStore.getString(key, localeStore.getLocaleFromSpecifier(localeName));
    }

    /**
     * Retrieves the string for the key from the string store.
     *
     * @param key String key.
     *
     * @return String for the key.
     */
    public static String getLocalizedName(StringKey key)
    {
        // Uses the language last set through applyIntentLanguage.
        return localeStore.getString(key);
    }

    /**
     * Parses {@link Intent} and retrieves user application language.
     *
     * @param intent {@link Intent} to parse.
     */
    public static void applyIntentLanguage(Intent intent)
    {
        // Reads the extra named io.card.payment.languageOrLocale; if it is absent, null is passed
        // to setLanguage.
        String locale = intent.getStringExtra("io.card.payment.languageOrLocale");
        localeStore.setLanguage(locale);
    }
    //endregion
}
