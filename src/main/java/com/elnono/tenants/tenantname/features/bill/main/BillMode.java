/*
 * Bill screen modes; all() returns a fresh array of every mode in declaration order.
 */
package com.elnono.tenants.tenantname.features.bill.main;

public enum BillMode {
    MAIN,
    SPLIT_BY_ITEM,
    CHECKOUT,
    UNDEFINED;

    public static final BillMode[] all() {
        return new BillMode[]{MAIN, SPLIT_BY_ITEM, CHECKOUT, UNDEFINED};
    }
}
