/*
 * Names the secondary actions a module can carry. from matches names exactly and returns null, not
 * a default, for unknown or null names, so callers must check the result.
 */
package com.dorvono.peppersdk.model.view;

public enum ModuleSecondaryAction {
    FAVOURITES,
    LOCATIONS,
    AWARDS,
    SECRET_DJ,
    BARCODE;

    public static ModuleSecondaryAction from(String string) {
        for (ModuleSecondaryAction action : values()) {
            if (action.name().equals(string)) {
                return action;
            }
        }
        return null;
    }
}
