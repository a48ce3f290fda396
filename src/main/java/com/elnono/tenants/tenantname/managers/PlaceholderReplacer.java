/*
 * Replaces {{KEY}}-style placeholders in a text with values from a caller's map or, failing that,
 * from the stored user. The regex is the quoted text of every PlaceholderKey joined with "|". It
 * is built once through paramsPatternLazy and ParamsPatternInitializer, then compiled on each
 * replacePlaceholders call. Each match is mapped back to its enum constant by exact text, resolved
 * by resolveValue, and spliced in literally. A placeholder with no available value resolves to an
 * empty string.
 */
package com.elnono.tenants.tenantname.managers;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvono.peppersdk.model.users.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.activity.feed.PreferencesStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PlaceholderReplacer {
    /**
     * Shared singleton whose methods build and read the cached pattern string.
     */
    public static final @NonNull PlaceholderReplacer.Companion companion = new PlaceholderReplacer.Companion();
    public final @NonNull PreferencesStore storageHelper;
    /**
     * Computed on first access and cached afterwards. Because it is derived from the enum, a new
     * PlaceholderKey is matched without any change here.
     */
    public static final Lazy<String> paramsPatternLazy = LazyKt.lazy(ParamsPatternInitializer.instance);


	@Nullable
	public static String replaceNullableDefault(@NonNull PlaceholderReplacer replacer, String text, @Nullable Map<PlaceholderKey, String> params, int mask, Object marker) {
		// Default-argument bridge: when mask has the 2 bit set, params is replaced by null, so
		// only stored user data is used. The marker is never read.
		return replacer.replaceNullable(text, (mask & 2) != 0 ? null : params);
	}

	@Nullable
	public final String replaceNullable(@Nullable String text, @Nullable Map<PlaceholderKey, String> params) {
		// A null text passes through as null instead of reaching the matcher.
		return text == null ? null : replacePlaceholders(text, params);
	}

	public final String replacePlaceholders(@NonNull String text, Map<PlaceholderKey, String> params) {
		StringBuffer resultBuffer = new StringBuffer();
		Pattern pattern = Pattern.compile(PlaceholderReplacer.Companion.lazyPattern(companion));

		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			String part = matcher.group();
			// The pattern only matches key texts, so this lookup finds a constant for each match;
			// resolveValue still maps a null key to "".
			PlaceholderKey key = PlaceholderReplacer.PlaceholderKey.companion.fromPlaceholder(part);
			String replacement = resolveValue(key, (params));
			// The replacement is quoted, so a value containing "$" or "\" is copied literally.
			matcher.appendReplacement(resultBuffer, Matcher.quoteReplacement(replacement));
		}
		// keep the text that follows the last placeholder
		matcher.appendTail(resultBuffer);

        String str = text;
		if (resultBuffer.length() == 0) str = text;
		else str = resultBuffer.toString();

        return str;
	}

	@SafeVarargs
	public final Map<PlaceholderKey, String> toParamMap(@NonNull Pair<PlaceholderKey, String>... params) {
		Iterable<Pair<PlaceholderKey, String>> paramList = ArraysKt.toList(params);

		Collection<kotlin.Pair<PlaceholderKey, String>> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paramList, 10));

		for (Pair<PlaceholderKey, String> param : paramList) {
			destination.add(TuplesKt.to(param.first, param.second));
		}

		return MapsKt.toMap(destination);
	}

	/**
	 * Lookup order: a null key gives "". A key present in params wins even when its value is null,
	 * which then gives "". Otherwise the stored user's matching field is read. With no user or a
	 * null field the result is "". BOOKTABLEID and BOOKROOMID only get a non-empty value through
	 * params.
	 */
	public final String resolveValue(PlaceholderKey placeholder, Map<PlaceholderKey, String> params) {
        String str0 = "";
        if (placeholder==null)
            str0 ="";
		else if ((params!=null) && (params.containsKey(placeholder))) {
            str0 = params.get(placeholder);
            if(str0 == null)
                str0 = "";
        }
		else {
            String s=null;
            // The user is read from storage again for each placeholder resolved this way.
            User user = storageHelper.getUser();
            switch (placeholder) {
                case FIRSTNAME:
                    if (user != null)
                        s = user.getFirstName();
                    if (s == null)
                        str0 = "";
                    else
                        str0 = s;
                    break;
                case LASTNAME:
                    if (user != null)
                        s = user.getLastName();
                    if (s == null)
                        str0 = "";
                    else
                        str0 = s;
                    break;
                case FULLNAME:
                    if (user != null)
                        s = user.getFullName();
                    if (s == null)
                        str0 = "";
                    else
                        str0 = s;
                    break;
                case MOBILE:
                    if (user != null)
                        s = user.getPhoneNumber();
                    if (s == null)
                        str0 = "";
                    else
                        str0 = s;
                    break;
                case EMAIL:
                    if (user != null)
                        s = user.getEmail();
                    if (s == null)
                        str0 = "";
                    else
                        str0 = s;
                    break;
                case USER_ID:
                    if (user != null)
                        s = user.getId();
                    if (s == null)
                        str0 = "";
                    else
                        str0 = s;
                    break;
                case BOOKTABLEID:
                    if (user != null)
                        str0 = "";
                    else
                        str0 = "";
                    break;
                case BOOKROOMID:
                    if (user != null)
                        str0 = "";
                    else
                        str0 = "";
                    break;
                default:
                    break;
            }
        }
        return str0;
	}

    public PlaceholderReplacer(@NonNull PreferencesStore storageHelper) {
		this.storageHelper = storageHelper;
	}

	public static final class Companion {

        @NonNull
        public final String joinKeys() {
			// Joins every key in declaration order, each quoted by KeyQuoter, with "|" and no
			// prefix or postfix. The -1 limit means nothing is truncated. The result looks like
			// \Q{{USERID}}\E|\Q{{FIRSTNAME}}\E|…
			return ArraysKt.joinToString(PlaceholderReplacer.PlaceholderKey.values(), "|", "", "", -1, "...", KeyQuoter.instance);
		}

        @NonNull
        private final Lazy<String> getParamsPatternLazy() {
			return paramsPatternLazy;
		}

        @NonNull
        public final String getParamsPatternValue() {
			return getParamsPatternLazy().getValue();
		}

        @NonNull
        public static final String buildPattern(@NonNull PlaceholderReplacer.Companion companion) {
			return companion.joinKeys();
		}

        @NonNull
        public static final String lazyPattern(@NonNull PlaceholderReplacer.Companion companion) {
			return companion.getParamsPatternValue();
		}
	}

	public enum PlaceholderKey {
		@NonNull USER_ID("{{USERID}}"),
		@NonNull FIRSTNAME("{{FIRSTNAME}}"),
		@NonNull LASTNAME("{{LASTNAME}}"),
		@NonNull FULLNAME("{{FULLNAME}}"),
		@NonNull MOBILE("{{MOBILE}}"),
		@NonNull EMAIL("{{EMAIL}}"),
        @NonNull BOOKTABLEID("{{BOOKTABLEID}}"),
        @NonNull BOOKROOMID("{{BOOKROOMID}}");

		public final static PlaceholderKey.Companion companion = new PlaceholderKey.Companion();
		public final String key;

        PlaceholderKey(String key) {
			this.key = key;
		}

		public final @NonNull
		String getKey() {
			return this.key;
		}

		@NonNull
		public static final PlaceholderReplacer.PlaceholderKey[] allKeys() {
			// Same constants in the same order as values().
			return new PlaceholderKey[]{
					USER_ID,
					FIRSTNAME,
					LASTNAME,
					FULLNAME,
					MOBILE,
					EMAIL,
					BOOKTABLEID,
					BOOKROOMID
			};
		}

		public static final class Companion {
			@Nullable
			public final PlaceholderKey fromPlaceholder(@NonNull String key) {
				PlaceholderReplacer.PlaceholderKey[] params = PlaceholderReplacer.PlaceholderKey.values();
				int value = params.length;
				for (int count1 = 0; count1 < value; ++count1) {
					PlaceholderReplacer.PlaceholderKey key1 = params[count1];
					if (Objects.equals(key1.getKey(), key)) {
						return key1;
					}
				}

				return null;
			}

			public Companion() {
			}
		}
	}
}
