// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android;

import com.talrono.judokit.android.api.model.Authorization;
import com.talrono.judokit.android.model.Address;
import com.talrono.judokit.android.model.Amount;
import com.talrono.judokit.android.model.CardNetwork;
import com.talrono.judokit.android.model.GooglePayConfiguration;
import com.talrono.judokit.android.model.PBBAConfiguration;
import com.talrono.judokit.android.model.PaymentMethod;
import com.talrono.judokit.android.model.PaymentWidgetType;
import com.talrono.judokit.android.model.PrimaryAccountDetails;
import com.talrono.judokit.android.model.Reference;
import com.talrono.judokit.android.model.UiConfiguration;

import java.io.Serializable;

/** The configuration of a Judo screen or API call; passed to JudoActivity in its intent. */
public final class Judo implements Serializable {
    private final PaymentWidgetType paymentWidgetType;
    private final String judoId;
    private final Authorization authorization;
    private final boolean sandboxed;
    private final Amount amount;
    private final Reference reference;
    private final Address address;
    private final GooglePayConfiguration googlePayConfiguration;
    private final PBBAConfiguration pbbaConfiguration;
    private final PaymentMethod[] paymentMethods;
    private final PrimaryAccountDetails primaryAccountDetails;
    private final CardNetwork[] supportedCardNetworks;
    private final UiConfiguration uiConfiguration;

    private Judo(Builder b) {
        paymentWidgetType = b.paymentWidgetType;
        judoId = b.judoId;
        authorization = b.authorization;
        sandboxed = b.sandboxed;
        amount = b.amount;
        reference = b.reference;
        address = b.address;
        googlePayConfiguration = b.googlePayConfiguration;
        pbbaConfiguration = b.pbbaConfiguration;
        paymentMethods = b.paymentMethods;
        primaryAccountDetails = b.primaryAccountDetails;
        supportedCardNetworks = b.supportedCardNetworks;
        uiConfiguration = b.uiConfiguration;
    }

    public PaymentWidgetType getPaymentWidgetType() { return paymentWidgetType; }
    public String getJudoId() { return judoId; }
    public Authorization getAuthorization() { return authorization; }
    public boolean isSandboxed() { return sandboxed; }
    public Amount getAmount() { return amount; }
    public Reference getReference() { return reference; }
    public Address getAddress() { return address; }
    public GooglePayConfiguration getGooglePayConfiguration() { return googlePayConfiguration; }
    public PBBAConfiguration getPbbaConfiguration() { return pbbaConfiguration; }
    public PaymentMethod[] getPaymentMethods() { return paymentMethods; }
    public PrimaryAccountDetails getPrimaryAccountDetails() { return primaryAccountDetails; }
    public CardNetwork[] getSupportedCardNetworks() { return supportedCardNetworks; }
    public UiConfiguration getUiConfiguration() { return uiConfiguration; }

    public static final class Builder {
        private final PaymentWidgetType paymentWidgetType;
        private String judoId;
        private Authorization authorization;
        private boolean sandboxed;
        private Amount amount;
        private Reference reference;
        private Address address;
        private GooglePayConfiguration googlePayConfiguration;
        private PBBAConfiguration pbbaConfiguration;
        private PaymentMethod[] paymentMethods;
        private PrimaryAccountDetails primaryAccountDetails;
        private CardNetwork[] supportedCardNetworks;
        private UiConfiguration uiConfiguration;

        public Builder(PaymentWidgetType paymentWidgetType) {
            this.paymentWidgetType = paymentWidgetType;
        }

        public Builder setJudoId(String judoId) { this.judoId = judoId; return this; }
        public Builder setAuthorization(Authorization authorization) { this.authorization = authorization; return this; }
        public Builder setIsSandboxed(boolean sandboxed) { this.sandboxed = sandboxed; return this; }
        public Builder setAmount(Amount amount) { this.amount = amount; return this; }
        public Builder setReference(Reference reference) { this.reference = reference; return this; }
        public Builder setAddress(Address address) { this.address = address; return this; }
        public Builder setGooglePayConfiguration(GooglePayConfiguration configuration) { this.googlePayConfiguration = configuration; return this; }
        public Builder setPBBAConfiguration(PBBAConfiguration configuration) { this.pbbaConfiguration = configuration; return this; }
        public Builder setPaymentMethods(PaymentMethod[] paymentMethods) { this.paymentMethods = paymentMethods; return this; }
        public Builder setPrimaryAccountDetails(PrimaryAccountDetails details) { this.primaryAccountDetails = details; return this; }
        public Builder setSupportedCardNetworks(CardNetwork[] networks) { this.supportedCardNetworks = networks; return this; }
        public Builder setUiConfiguration(UiConfiguration uiConfiguration) { this.uiConfiguration = uiConfiguration; return this; }

        public Judo build() {
            if (judoId == null || judoId.isEmpty()) {
                throw new IllegalArgumentException("judoId cannot be null or empty");
            }
            if (authorization == null) {
                throw new IllegalArgumentException("Authorization object cannot be null");
            }
            if (amount == null || reference == null) {
                throw new IllegalArgumentException("Amount and reference cannot be null");
            }
            return new Judo(this);
        }
    }
}
