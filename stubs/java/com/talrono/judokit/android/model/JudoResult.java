// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrono.judokit.android.api.model.response.CardToken;
import com.talrono.judokit.android.api.model.response.Consumer;

import java.io.Serializable;

public final class JudoResult implements Parcelable, Serializable {
    private final String receiptId;
    private final String result;
    private final String message;
    private final CardToken cardDetails;
    private final Consumer consumer;

    public JudoResult(String receiptId, String result, String message, CardToken cardDetails, Consumer consumer) {
        this.receiptId = receiptId;
        this.result = result;
        this.message = message;
        this.cardDetails = cardDetails;
        this.consumer = consumer;
    }

    public String getReceiptId() { return receiptId; }
    public String getResult() { return result; }
    public String getMessage() { return message; }
    public CardToken getCardDetails() { return cardDetails; }
    public Consumer getConsumer() { return consumer; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels the whole result as one Serializable, so CardToken and Consumer must stay
        // Serializable; JudoKit's JudoResult instead writes its fields as a generated Parcelable.
        dest.writeSerializable(this);
    }

    public static final Creator<JudoResult> CREATOR = new Creator<JudoResult>() {
        @Override
        public JudoResult createFromParcel(Parcel source) {
            return (JudoResult) source.readSerializable();
        }

        @Override
        public JudoResult[] newArray(int size) {
            return new JudoResult[size];
        }
    };
}
