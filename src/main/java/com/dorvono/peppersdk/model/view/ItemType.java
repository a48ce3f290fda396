/*
 * Names the kinds of module item. from resolves raw strings, including optional alternative
 * spellings, and fromItemTypeToService maps some kinds to a service key string.
 */
package com.dorvono.peppersdk.model.view;

public enum ItemType {

    MESSAGE,
    CHECKIN,
    PREORDER,
    TABS(new String[]{"OPEN_TAB"}),
    BOOK_TABLE,
    BOOK_ROOM,
    CUSTOM,
    REFERRAL(new String[]{"REFERRALS"}),
    OPENING_TIMES,
    BROWSER,
    VOUCHER,
    BARCODE,
    TABLE_ORDER,
    PAY_AT_TABLE(new String[]{"TABLE"}),
    UNKNOWN;

    /**
     * Alternatives that from accepts, e.g. "TABLE" for PAY_AT_TABLE. The value is null when a
     * constant has none.
     */
    private final String[] alternatives;

    ItemType() {
        this(null);
    }

    ItemType(String[] alternatives) {
        this.alternatives = alternatives;
    }

    /**
     * Tries each constant's name, then its alternatives, in declaration order. Null or unmatched
     * input gives UNKNOWN, and unlike ItemAction nothing is logged.
     */
    public static ItemType from(String string) {
        for (ItemType item : values()) {
            if (item.name().equals(string)) {
                return item;
            } else if (item.alternatives != null) {
                for (String alternative : item.alternatives) {
                    if (alternative.equals(string)) {
                        return item;
                    }
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns a service key for the seven kinds listed and null for every other kind, e.g.
     * MESSAGE. A null type throws NullPointerException at the switch.
     */
    public static String fromItemTypeToService(ItemType type) {
        switch (type) {
            case CHECKIN:
                return "checkins";
            case PREORDER:
                return "pre_order";
            case PAY_AT_TABLE:
                return "pay_at_table";
            case BOOK_TABLE:
                return "book_table";
            case BOOK_ROOM:
                return "book_room";
            case TABLE_ORDER:
                return "order_to_table";
            case TABS:
                return "tab";
        }
        return null;
    }
}
