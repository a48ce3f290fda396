// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.model;

import java.io.Serializable;

public final class Amount implements Serializable {
    private final String amount;
    private final Currency currency;

    private Amount(String amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public String getAmount() { return amount; }
    public Currency getCurrency() { return currency; }

    public static final class Builder {
        private String amount;
        private Currency currency;

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public Amount build() {
            if (amount == null || currency == null) {
                throw new IllegalArgumentException("Amount and currency are required");
            }
            return new Amount(amount, currency);
        }
    }
}
