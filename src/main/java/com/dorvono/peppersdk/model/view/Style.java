/*
 * Names the layout styles. from matches names exactly and falls back to BESPOKE for null or
 * unknown input.
 */
package com.dorvono.peppersdk.model.view;

public enum Style {
    BESPOKE,
    MODULE_TEMPLATED,
    SIMPLE_FIXED;

    public static Style from(String string) {
        for (Style style : values()) {
            if (style.name().equals(string)) {
                return style;
            }
        }
        return BESPOKE;
    }
}
