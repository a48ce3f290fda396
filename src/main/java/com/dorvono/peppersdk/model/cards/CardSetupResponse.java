/*
 * Wraps the result of starting card setup. Gson reads the nested object under the key stripe into
 * StripeCardSetupResponse, and the caller reads its two strings through getters. All fields are
 * final and have no setters, so values come only from the constructors or from Gson's reflective
 * field writes.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CardSetupResponse {

    @SerializedName("stripe")
    @Expose
    private final StripeCardSetupResponse stripe;

    public CardSetupResponse(StripeCardSetupResponse stripe) {
        this.stripe = stripe;
    }

    /**
     * Null when the JSON has no stripe object; callers must check before reading the setup intent
     * values.
     */
    public StripeCardSetupResponse getStripe() {
        return stripe;
    }

    /**
     * Declared static, so it can be built without an enclosing CardSetupResponse instance.
     */
    public static final class StripeCardSetupResponse {

        @SerializedName("setupIntentClientSecret")
        @Expose
        private final String setupIntentClientSecret;

        @SerializedName("setupIntentId")
        @Expose
        private final String setupIntentId;

        public StripeCardSetupResponse(String setupIntentClientSecret, String setupIntentId) {
            this.setupIntentClientSecret = setupIntentClientSecret;
            this.setupIntentId = setupIntentId;
        }

        public String getSetupIntentClientSecret() {
            return setupIntentClientSecret;
        }

        public String getSetupIntentId() {
            return setupIntentId;
        }
    }
}
