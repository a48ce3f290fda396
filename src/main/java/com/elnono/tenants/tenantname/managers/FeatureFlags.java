/*
 * Holds process-wide overrides of tenant settings in one static map keyed by flag. Every access
 * goes through synchronized static methods, so threads share one consistent map under the class
 * lock. An override stays until it is set to null. A flag with no override falls back to whatever
 * default the caller passes.
 */
package com.elnono.tenants.tenantname.managers;

import java.util.EnumMap;
import java.util.Map;

/**
 * Values that stand in front of the tenant's settings: while a flag has an override,
 * TenantSettingsManager answers with it instead of the resource or server setting.
 */
public final class FeatureFlags {

    private static final Map<FeatureFlag, Object> overrides = new EnumMap<>(FeatureFlag.class);

    private FeatureFlags() {
    }

    public static synchronized boolean hasOverride(FeatureFlag flag) {
        return overrides.containsKey(flag);
    }

    /**
     * The override of the flag, or defaultValue when it has none.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getOverride(FeatureFlag flag, T defaultValue) {
        Object value = overrides.get(flag);
        // Null is never stored, so a null lookup always means there is no override. The cast is
        // unchecked: if the stored value is not the caller's T, it fails with ClassCastException
        // where the caller uses it, for example an Integer override of MAX_FAVOURITES_COUNT read
        // as Boolean.
        return value == null ? defaultValue : (T) value;
    }

    /**
     * Sets the override of a flag; null removes it.
     */
    public static synchronized void setOverride(FeatureFlag flag, Object value) {
        if (value == null) {
            overrides.remove(flag);
        } else {
            overrides.put(flag, value);
        }
    }

    public enum FeatureFlag {
        BILL_SPLITTING_BY_ITEM,
        BILL_SPLITTING_BY_PERCENTAGE,
        DEVICE_UNIQUENESS,
        GPAY_ENABLED,
        IS_OC1,
        IS_PRODUCTION_PAYMENTS,
        IS_SQUARE_LOYALTY,
        LOCATIONS_MULTI_ENABLED,
        MAX_FAVOURITES_COUNT,
        MPO_ENABLED,
        OFFLINE_CHECKIN_ENABLED,
        OTT_ENABLED,
        OTT_LOCATION_VALIDATION_ENABLED,
        OTT_NFC_ENABLED,
        PAT_ENABLED,
        PAT_LOCATION_VALIDATION_ENABLED,
        PAT_NFC_ENABLED,
        PBB_ENABLED,
        PHYSICAL_STAMPS_ENABLED,
        PREORDER_ENABLED,
        RECEIPT_ORDER_COMPLETED_ENABLED,
        RECEIPT_USER_BILLED_ENABLED,
        SECONDARY_CREDENTIALS_ENABLED,
        TIMESLOTS_ENABLED,
        TIPPING_ENABLED,
        USE_JUDO_CARD_CHECK
    }
}
