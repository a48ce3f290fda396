/*
 * Holds the display details of an action: VAT number, description, total tax and the payment
 * method used. The getters replace missing values with "" or 0, so callers receive no nulls from
 * them. paidWithPaypal treats any payment method that carries an email as a PayPal payment.
 */
package com.dorvono.peppersdk.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionDisplayMetadata implements Serializable {
    @Expose
    @SerializedName("VATNumber")
    private String VATNumber;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("paymentMethod")
    private PaymentMethod paymentMethod;
    @Expose
    @SerializedName("totalTax")
    private Double totalTax;

    /**
     * Returns the brand from the payment method, or "" when the method or its brand is missing.
     * getCardLast4 follows the same rule for the last four digits.
     */
    public String getCardBrand() {
        return paymentMethod != null && paymentMethod.getBrand() != null ? paymentMethod.getBrand() : "";
    }

    public String getCardLast4() {
        return paymentMethod != null && paymentMethod.getLast4() != null ? paymentMethod.getLast4() : "";
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    /**
     * Always returns 0.0, because no tip field is parsed.
     */
    public double getTipAmount() {
        return 0.0;
    }

    /**
     * Returns the email only when paidWithPaypal holds; otherwise it returns "".
     */
    public String getPayPalEmail() {
        return paidWithPaypal() ? paymentMethod.getEmail() : "";
    }

    /**
     * The ternary unboxes to double, so an absent totalTax comes back as 0.0 rather than null.
     */
    public Double getTotalTax() {
        return totalTax != null ? totalTax : 0;
    }

    public String getVATNumber() {
        return VATNumber == null ? "" : VATNumber;
    }

    public boolean paidWithPaypal() {
        return paymentMethod != null && paymentMethod.getEmail() != null;
    }

    public static class PaymentMethod implements Serializable {
        @Expose
        @SerializedName("brand")
        private String brand;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("last4")
        private String last4;

        /**
         * Private, so outside code cannot create a PaymentMethod; instances come from Gson's
         * reflective construction.
         */
        private PaymentMethod() {}

        public String getBrand() {
            return brand;
        }

        public String getEmail() {
            return email;
        }

        public String getLast4() {
            return last4;
        }
    }
}
