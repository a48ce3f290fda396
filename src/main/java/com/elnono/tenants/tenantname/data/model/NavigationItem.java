/*
 * Immutable navigation menu entry: a non-null MenuItemType, a non-null display title and an
 * enabled flag, all fixed at construction and readable through getters or the public final fields.
 */
package com.elnono.tenants.tenantname.data.model;

import kotlin.jvm.internal.Intrinsics;

// Menu item


public final class NavigationItem {

    public final boolean enabled;

    public final String title;

    public final MenuItemType type;

    public enum MenuItemType {

        USER_DETAILS,

        HISTORY,

        PAYMENT_METHODS,

        LOGOUT,

        PREFERENCES,

        SIGN_UP_BENEFITS;

        /**
         * Builds a new array on each call, in declaration order, so a caller can change it without
         * affecting other callers.
         */
        public static final MenuItemType[] getAll() {
            return new MenuItemType[]{USER_DETAILS, HISTORY, PAYMENT_METHODS, LOGOUT, PREFERENCES, SIGN_UP_BENEFITS};
        }
    }

    /**
     * Rejects a null type or title with an exception before any field is set.
     */
    public NavigationItem(MenuItemType type, String title, boolean enabled) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.title = title;
        this.enabled = enabled;
    }

    public final String getTitle() {
        return title;
    }

    public final MenuItemType getType() {
        return type;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
