/*
 * Zero-argument function behind PlaceholderReplacer's lazy pattern: on first use it builds,
 * through the companion, the "|"-joined alternation of quoted placeholder keys.
 */
package com.elnono.tenants.tenantname.managers;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParamsPatternInitializer extends Lambda<String> implements Function0<String> {
	public final @NonNull
	static ParamsPatternInitializer instance;

	@Override
	public final @NonNull String invoke() {
		return PlaceholderReplacer.Companion.buildPattern(PlaceholderReplacer.companion);
	}

    public ParamsPatternInitializer() {
		super(0);
	}

	static {
		instance = new ParamsPatternInitializer();
	}
}
