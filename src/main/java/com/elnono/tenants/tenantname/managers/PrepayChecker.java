package com.elnono.tenants.tenantname.managers;

import androidx.annotation.NonNull;

/** Utility to check if the account is set as Prepay. */
public class PrepayChecker {
	/**
	 * Read once at construction; later changes to the settings do not affect this checker.
	 */
	public final @NonNull TenantSettingsManager.PaymentsMode mode;

	public PrepayChecker(@NonNull TenantSettingsManager configDataManager) {
		this.mode = configDataManager.getPaymentsMode();
	}

	public boolean isPrepay() {
		return mode == TenantSettingsManager.PaymentsMode.PREPAY;
	}
}
