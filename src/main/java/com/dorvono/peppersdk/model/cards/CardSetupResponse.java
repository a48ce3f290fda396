package com.dorvono.peppersdk.model.cards;

import aa.ApiField;
import aa.BasePresenter;

/**
 * Only a Stripe section is modelled, so getStripe() is the sole source of setup data.
 */
public class CardSetupResponse {

    @ApiField("stripe")
    @BasePresenter
    private final StripeCardSetupResponse stripe;

    public CardSetupResponse(StripeCardSetupResponse stripe) {
        this.stripe = stripe;
    }

    public StripeCardSetupResponse getStripe() {
        return stripe;
    }

    /**
     * Holds the setup intent id and the client secret the app needs to confirm the card setup.
     */
    public static final class StripeCardSetupResponse {

        @ApiField("setupIntentClientSecret")
        @BasePresenter
        private final String setupIntentClientSecret;

        @ApiField("setupIntentId")
        @BasePresenter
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
