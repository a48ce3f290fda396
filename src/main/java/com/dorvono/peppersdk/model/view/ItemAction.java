/*
 * Names the actions a module item can trigger, some of which also accept extra spellings. from
 * resolves a raw string to a constant, and logs an error with Android's Log before falling back to
 * UNKNOWN.
 */
package com.dorvono.peppersdk.model.view;

import android.text.TextUtils;
import android.util.Log;

public enum ItemAction {

    LOCATION(new String[]{"LOCATIONS"}),
    BROWSER,
    VOUCHER,
    REFERRALS,
    NATIVE,
    AWARDS(new String[]{"AWARD"}),
    BARCODE,
    USER_DETAILS,
    FAVOURITES,
    PREORDER,
    TABLE_ORDER,
    TABS(new String[]{"OPEN_TAB"}),
    CHECKIN,
    PAY_AT_TABLE,
    USER_PREFERENCES,
    UNKNOWN;

    /**
     * Extra accepted names, e.g. "LOCATIONS" for LOCATION. The value is null when a constant has
     * none.
     */
    private final String[] alternatives;

    ItemAction() {
        this(null);
    }

    ItemAction(String[] alternatives) {
        this.alternatives = alternatives;
    }

    /**
     * Checks the constants in declaration order, first each name and then its alternatives.
     * TextUtils.equals treats two nulls as equal, but no name or alternative is null, so null
     * input falls through to UNKNOWN.
     */
    public static ItemAction from(String string) {
        for (ItemAction item : values()) {
            if (TextUtils.equals(item.name(), string)) {
                return item;
            } else if (item.alternatives != null) {
                for (String alternative : item.alternatives) {
                    if (TextUtils.equals(alternative, string)) {
                        return item;
                    }
                }
            }
        }
        Log.e("ItemAction", "Can't find action for this name: " + string);
        return UNKNOWN;
    }
}
