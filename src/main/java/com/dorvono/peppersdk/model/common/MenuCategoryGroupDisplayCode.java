/*
 * Maps the display-code strings used by the API onto enum constants, and forKey does the reverse
 * lookup from an API string.
 */
package com.dorvono.peppersdk.model.common;

import android.text.TextUtils;

public enum MenuCategoryGroupDisplayCode {
    HIDDEN("HIDE"),
    SMALL("SMALL"),
    LARGE("LARGE");

    private final String apiKey;

    MenuCategoryGroupDisplayCode(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Matching is exact and case-sensitive, so "HIDE" gives HIDDEN but "hide" gives null; null,
     * empty or unknown keys also return null, so callers must handle a missing code.
     */
    public static MenuCategoryGroupDisplayCode forKey(String displayCodeKey ) {
        if ( TextUtils.isEmpty(displayCodeKey)) return null;
        for (MenuCategoryGroupDisplayCode code : values() ) {
            if ( TextUtils.equals(code.apiKey, displayCodeKey))
                return code;
        }
        return null;
    }
}
