/*
 * Holds which channels notify the user for two order events. The outer class maps the
 * ORDER_COMPLETED and ORDER_USER_BILLED keys to one nested ActionNotificationSettings each, and
 * each of those carries email, SMS and push flags. All fields are final and set through the
 * constructors, so an instance does not change once built.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification settings.
 */
public class ActionNotificationsSettings {
    @Expose
    @SerializedName("ORDER_COMPLETED")
    private final ActionNotificationSettings orderCompletedSettings;
    @Expose
    @SerializedName("ORDER_USER_BILLED")
    private final ActionNotificationSettings orderUserBilledSettings;

    /**
     * Takes either settings object as given, with no null check, so a getter can return null and
     * callers should test it before reading flags.
     */
    public ActionNotificationsSettings(
            ActionNotificationSettings orderCompletedSettings,
            ActionNotificationSettings orderUserBilledSettings
    ) {
        this.orderCompletedSettings = orderCompletedSettings;
        this.orderUserBilledSettings = orderUserBilledSettings;
    }

    public ActionNotificationSettings getOrderCompletedSettings() {
        return orderCompletedSettings;
    }

    public ActionNotificationSettings getOrderUserBilledSettings() {
        return orderUserBilledSettings;
    }

    /**
     * The actual settings of which types of message to get.
     */
    public static class ActionNotificationSettings {
        /**
         * These are primitive booleans, so the flags can never be null.
         */
        @Expose
        @SerializedName("email")
        private final boolean email;
        @Expose
        @SerializedName("sms")
        private final boolean sms;
        @Expose
        @SerializedName("push")
        private final boolean push;

        public ActionNotificationSettings(boolean email, boolean sms, boolean push) {
            this.email = email;
            this.sms = sms;
            this.push = push;
        }

        public boolean isEmail() {
            return email;
        }

        public boolean isPush() {
            return push;
        }

        public boolean isSms() {
            return sms;
        }
    }
}
