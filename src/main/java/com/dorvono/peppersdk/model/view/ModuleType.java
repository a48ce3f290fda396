/*
 * Names the kinds of module. from matches names exactly and returns null, not a fallback, for
 * unknown or null input.
 */
package com.dorvono.peppersdk.model.view;

public enum ModuleType {

    PRIMARY_ACTION,
    MARKETING,
    LOCATIONS,
    FAVOURITES,
    AWARDS,
    SECRET_DJ;

    public static ModuleType from(String string) {
        for (ModuleType type : values()) {
            if (type.name().equals(string)) {
                return type;
            }
        }
        return null;
    }
}
