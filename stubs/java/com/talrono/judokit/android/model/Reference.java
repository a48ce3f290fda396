// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.model;

import java.io.Serializable;

public final class Reference implements Serializable {
    private final String consumerReference;
    private final String paymentReference;

    private Reference(String consumerReference, String paymentReference) {
        this.consumerReference = consumerReference;
        this.paymentReference = paymentReference;
    }

    public String getConsumerReference() { return consumerReference; }
    public String getPaymentReference() { return paymentReference; }

    public static final class Builder {
        private String consumerReference;
        private String paymentReference;

        public Builder setConsumerReference(String consumerReference) {
            this.consumerReference = consumerReference;
            return this;
        }

        public Builder setPaymentReference(String paymentReference) {
            this.paymentReference = paymentReference;
            return this;
        }

        public Reference build() {
            if (consumerReference == null || consumerReference.isEmpty()) {
                throw new IllegalArgumentException("A consumer reference is required");
            }
            return new Reference(consumerReference, paymentReference);
        }
    }
}
