/*
 * Builds the immutable JSON body for creating an order from a scenario, location, items,
 * order-level adjustments, one payment and delivery details, plus an optional pending order and
 * time slot. The constructor converts the scenario to its API name, fixes isOpen to false and
 * folds the two time-slot strings into a nested TimeSlotBlock.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.Collections;
import java.util.List;

public class CreateOrderOC2Request {

    @SerializedName("scenario")
    @Expose
    private final String scenario;

    @SerializedName("isOpen")
    @Expose
    private final boolean isOpen;

    @SerializedName("locationId")
    @Expose
    private final String locationId;

    @SerializedName("items")
    @Expose
    private final List<OrderV4Item> items;

    @SerializedName("adjustments")
    @Expose
    private final List<OrderV4Adjustment> orderLevelAdjustments;

    @SerializedName("payments")
    @Expose
    private final List<OrderPaymentBlock> payments;

    @SerializedName("deliveryLocation")
    @Expose
    private final String deliveryLocation;

    @SerializedName("note")
    @Expose
    private final String notes;

    @SerializedName("pendingOrderId")
    @Expose
    private final Long pendingOrderId;

    @SerializedName("timeSlot")
    @Expose
    private final TimeSlotBlock timeSlot;

    public CreateOrderOC2Request(
            OrderScenario scenario,
            String locationId,
            List<OrderV4Item> items,
            List<OrderV4Adjustment> orderLevelAdjustments,
            OrderPaymentBlock payment,
            String deliveryLocation,
            String notes,
            Long pendingOrderId,
            String timeSlotStart,
            String timeSlotEnd
    ) {
        // The scenario is sent as its API name string, unlike OrderCalculationRequest, which holds
        // the enum itself.
        this.scenario = scenario.getApiName();
        this.isOpen = false;
        this.locationId = locationId;
        this.items = items;
        this.orderLevelAdjustments = orderLevelAdjustments;
        // The single payment is wrapped in an immutable one-element list, because the "payments"
        // key of the body takes a list.
        this.payments = Collections.singletonList(payment);
        this.deliveryLocation = deliveryLocation;
        this.notes = notes;
        this.pendingOrderId = pendingOrderId;
        // A slot is built only when both ends are given; a start with no end leaves timeSlot null.
        if (timeSlotStart == null || timeSlotEnd == null) {
            this.timeSlot = null;
        } else {
            this.timeSlot = new TimeSlotBlock(timeSlotStart, timeSlotEnd);
        }
    }

    public static class TimeSlotBlock {
        @SerializedName("start")
        @Expose
        private final String timeSlotStart;

        @SerializedName("end")
        @Expose
        private final String timeSlotEnd;

        public TimeSlotBlock(String timeSlotStart, String timeSlotEnd) {
            this.timeSlotStart = timeSlotStart;
            this.timeSlotEnd = timeSlotEnd;
        }
    }
}
