package com.dorvono.peppersdk.model.settings;

import json.BasePresenter;
import json.JsonName;

/**
 * Notification settings.
 */
public class ActionNotificationsSettings {
    @BasePresenter
    @JsonName("ORDER_COMPLETED")
    private final ActionNotificationSettings orderCompletedSettings;
    @BasePresenter
    @JsonName("ORDER_USER_BILLED")
    private final ActionNotificationSettings orderUserBilledSettings;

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
        @BasePresenter
        @JsonName("email")
        private final boolean email;
        @BasePresenter
        @JsonName("sms")
        private final boolean sms;
        @BasePresenter
        @JsonName("push")
        private final boolean push;

        /**
         * Argument order is email, sms, push; swapping two booleans here compiles silently but
         * changes which channel is on.
         */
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
