package app.localization;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.payment.DebugOverrides;

import io.reactivex.Completable;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.activity.feed.SdkHelper;

import app.strings.StringPlaceholderData;

/**
 * This class is used for accessing android resources from the localization
 * storage (remote JSON caches).
 */
public final class LocalizationManager {

    public static final LocalizationManager instance = new LocalizationManager();
    public static boolean ready;
    public static LocalizationStorage storage;

    /**
     * Placeholder substitution is used only when every argument is a StringPlaceholderData; a
     * single other argument sends all of them through String.format. With no arguments the loop
     * leaves the flag true and the text comes back unchanged.
     */
    public final CharSequence formatWithArgs(CharSequence charSequence, Object... args) {
        boolean allElementsAreStrings=true;
        for(Object arg:args){
            if(!(arg instanceof StringPlaceholderData)){
                allElementsAreStrings=false;
                break;
            }
        }

        if(allElementsAreStrings){
            String result=charSequence.toString();
            for(Object arg:args){
                if(arg instanceof StringPlaceholderData){
                    // Each key is wrapped as {{key}}, so data with key "name" and value "Ann"
                    // turns "Hi {{name}}" into "Hi Ann".
                    String token="{{"+((StringPlaceholderData) arg).getName()+"}}";
                    result= StringsKt.replace(result,token,((StringPlaceholderData) arg).getValue(),false);
                }
            }
            return result;
        }else{
            // Positional formatting uses the device default locale, so number and date arguments
            // follow the user's locale rather than the text's language.
            String s = String.format(Locale.getDefault(), charSequence.toString(), Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(s,"java.lang.String.format(locale, format, *args)");
            return s;
        }
    }

    /**
     * Gets pluralized strings from the injected storage
     *
     * @param pluralRes plural string res id
     * @param quantity  amount of items
     * @return pluralized CharSequence
     */
    public final CharSequence getPluralText(final int pluralRes, final int quantity) {
        LocalizationStorage localizationStorage = storage;
        if (localizationStorage != null) {
            CharSequence pluralFromCache = localizationStorage.getPluralFromCache(pluralRes, quantity);
            // Texts holding {{s}} (matched case-insensitively) get a suffix chosen by quantity:
            // with quantity 1 "{{s}}" and "{{S}}" become empty, otherwise "s" and "S", so "{{s}}"
            // at quantity 3 turns "item{{s}}" into "items".
            if (StringsKt.contains(pluralFromCache, "{{s}}", true)) {
                String replace = new Regex("\\{\\{s\\}\\}").replace(pluralFromCache, quantity == 1 ? "" : "s");
                pluralFromCache = new Regex("\\{\\{S\\}\\}").replace(replace, quantity == 1 ? "" : "S");
            }
            return pluralFromCache;
        } else {
            // Reaching here means init() was never called; this reports the missing storage and
            // throws instead of returning a value.
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
    }

    /**
     * Gets pluralized strings from the injected storage, and formats them with args
     *
     * @param pluralRes plural string res id
     * @param quantity  amount of items
     * @param args      formatting arguments
     * @return formatted, pluralized CharSequence
     */
    public final CharSequence getPluralFormatted(final int pluralRes, final int quantity, Object... args) {
        Intrinsics.checkNotNullParameter(args,"args");

        // With no arguments the plural text is returned untouched, so a literal "%" in it is never
        // read as a format token.
        final CharSequence pluralText = instance.getPluralText(pluralRes, quantity);
        return (args.length == 0) ? pluralText : instance.formatWithArgs(pluralText, Arrays.copyOf(args, args.length));
    }

    /**
     * Gets string from the application resources or injected storage.
     * Debug override strings take precedence if they are present.
     *
     * @param stringRes string res id
     * @return source CharSequence
     */
    public final CharSequence getText(final int stringRes) {
        // Debug overrides are checked before the storage, so they win even over network strings
        // and still work when storage is unset.
        if (DebugOverrides.INSTANCE.hasOverride(stringRes)) {
            return DebugOverrides.INSTANCE.getOverride(stringRes);
        }
        LocalizationStorage localizationStorage = storage;
        if (localizationStorage != null) {
            return localizationStorage.getStringFromCache(stringRes);
        }
        Intrinsics.throwUninitializedPropertyAccessException("storage");
        throw null;
    }

    /**
     * Gets string from the application resources or injected storage, and
     * formats it with args
     *
     * @param stringRes string res id
     * @param args      formatting arguments
     * @return formatted CharSequence
     */
    public final CharSequence getStringFormatted(final int stringRes, Object... args) {
        Intrinsics.checkNotNullParameter(args,"args");

        final CharSequence text = instance.getText(stringRes);
        return (args.length == 0) ? text : instance.formatWithArgs(text, Arrays.copyOf(args, args.length));
    }

    /**
     * Loads bundled and last cached localization using Rx
     *
     * @see LocalizationStorage
     */
    public final void load() {
        LocalizationStorage localizationStorage = storage;
        if (localizationStorage != null) {

            localizationStorage.loadLocalization();

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
    }

    /**
     * Retrieves localization storage ready complete callback from the injected storage. You can wait
     * for it in order to be sure that localization is loaded.
     *
     * @return localization storage ready complete callback
     * @see LocalizationStorage
     */
    public final Completable getInitCompleteCallback() {
        LocalizationStorage localizationStorage = storage;
        if (localizationStorage != null) {
            return localizationStorage.createInitCompletable();
        }
        Intrinsics.throwUninitializedPropertyAccessException("storage");
        throw null;
    }

    /**
     * Inits the LocalizationManager instance with given data sources
     *
     * @param context          app context
     * @param sdkHelper        injected networking layer wrapper
     * @param configDataManager injected tenant settings manager
     */
    public final void init(Context context, SdkHelper sdkHelper, TenantSettingsManager configDataManager) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(configDataManager,"configDataManager");

        // The storage is replaced and ready is set after it, so isInitialized() turns true only
        // once a storage exists; a second init discards the earlier caches.
        storage = new LocalizationStorage(context, sdkHelper, configDataManager);
        ready=true;
    }

    /**
     * @return true if localization storage was initialized
     */
    public final boolean isInitialized() {
        return ready;
    }
}
