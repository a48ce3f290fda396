// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.cardinalmobilesdk.models;

/** The payment part of a validation: the processor's transaction id for the authenticated card. */
public class Payment {
    private final String processorTransactionId;

    public Payment(String processorTransactionId) {
        this.processorTransactionId = processorTransactionId;
    }

    public String getProcessorTransactionId() {
        return processorTransactionId;
    }
}
