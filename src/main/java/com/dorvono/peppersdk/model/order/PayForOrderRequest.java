/*
 * Builds the JSON body for paying an order: a single payment block plus any order-level
 * adjustments.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class PayForOrderRequest {
    @Expose
    @SerializedName("payments")
    private final List<OrderPaymentBlock> payment;

    @Expose
    @SerializedName("adjustments")
    private final List<OrderV4Adjustment> orderLevelAdjustments;

    public PayForOrderRequest(OrderPaymentBlock paymentDetails, List<OrderV4Adjustment> adjustments) {
        // The singleton list is fixed at one element and cannot be changed, so the "payments"
        // array always carries exactly this one block.
        this.payment = Collections.singletonList(paymentDetails);
        this.orderLevelAdjustments = adjustments;
    }

}
