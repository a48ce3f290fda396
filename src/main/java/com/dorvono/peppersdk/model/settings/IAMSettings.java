/*
 * Keeps the app user auth mode as its raw API string and converts it to a UserAuthMethod on each
 * call to getUserAuthMethod.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IAMSettings {
    @Expose
    @SerializedName("appUserAuth")
    private final String appUserAuth;

    public IAMSettings(String appUserAuth) {
        this.appUserAuth = appUserAuth;
    }

    public UserAuthMethod getUserAuthMethod() {
        return UserAuthMethod.fromApiKey(appUserAuth);
    }

    public enum UserAuthMethod {
        PASSWORD("PASSWORD"),
        PASSWORD_VERIFY("VERIFY_PASSWORD");

        private final String apiKey;

        UserAuthMethod(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * Scans the constants comparing apiKey, so "VERIFY_PASSWORD" gives PASSWORD_VERIFY; a null
         * or unknown string matches none and returns null, which callers must handle.
         */
        public static UserAuthMethod fromApiKey(String input) {
            for (UserAuthMethod userAuthMethod : UserAuthMethod.values()) {
                if (userAuthMethod.apiKey.equals(input)) {
                    return userAuthMethod;
                }
            }
            return null;
        }
    }
}
