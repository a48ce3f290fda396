// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.api.model.response;

public final class Receipt {
    private final String receiptId;
    private final String result;
    private final String message;

    public Receipt(String receiptId, String result, String message) {
        this.receiptId = receiptId;
        this.result = result;
        this.message = message;
    }

    public String getReceiptId() { return receiptId; }
    public String getResult() { return result; }
    public String getMessage() { return message; }
}
