/*
 * Payment method kinds, each tied to a lowercase string value such as "google_pay". fromValue and
 * Companion.findByValue map a string back to its constant by a linear scan over values() and
 * return null when nothing matches.
 */
package com.elnono.tenants.tenantname.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PaymentMethodType {

    CARD("card"),

    GPAY("google_pay"),

    PAY_BY_BANK("pay_by_bank");

    public static final Companion Companion = new Companion(null);

    public final String value;

    public static final class Companion {

        public Companion() {
        }

        /**
         * The match is exact and case-sensitive: "card" returns CARD, but "Card" or " card" return
         * null. A null key is rejected by the check before the scan starts.
         */
        public final PaymentMethodType findByValue(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            for (PaymentMethodType type : PaymentMethodType.values()) {
                if (Intrinsics.areEqual(type.getValue(), key)) {
                    return type;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private PaymentMethodType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static final PaymentMethodType[] getAll() {
        return new PaymentMethodType[]{CARD, GPAY, PAY_BY_BANK};
    }

    public static final PaymentMethodType fromValue(String key) {
        return Companion.findByValue(key);
    }
}
