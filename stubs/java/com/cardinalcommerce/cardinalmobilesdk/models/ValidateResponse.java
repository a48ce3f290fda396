// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.cardinalmobilesdk.models;

public class ValidateResponse {
    private final boolean validated;
    private final CardinalActionCode actionCode;
    private final String errorDescription;
    private final Payment payment;

    public ValidateResponse(boolean validated, CardinalActionCode actionCode, String errorDescription, Payment payment) {
        this.validated = validated;
        this.actionCode = actionCode;
        this.errorDescription = errorDescription;
        this.payment = payment;
    }

    public boolean isValidated() { return validated; }
    public CardinalActionCode getActionCode() { return actionCode; }
    public String getErrorDescription() { return errorDescription; }
    public Payment getPayment() { return payment; }
}
