/*
 * Function that turns a placeholder key into a regex-quoted literal, so the braces in keys such as
 * "{{EMAIL}}" match literally once the keys are joined into one alternation pattern.
 */
package com.elnono.tenants.tenantname.managers;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyQuoter extends Lambda<CharSequence> implements Function1<PlaceholderReplacer.PlaceholderKey, CharSequence> {
	public final @NonNull
	static KeyQuoter instance;

	@Override
	public final @NonNull CharSequence invoke(@NonNull PlaceholderReplacer.PlaceholderKey it) {
		String quoted = Pattern.quote(it.getKey());
		return (quoted);
	}

    public KeyQuoter() {
		super(1);
	}

	static {
		instance = new KeyQuoter();
	}
}
