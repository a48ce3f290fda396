package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

import java.util.Collections;
import java.util.List;

/**
 * Request to create an order; it is always sent as not open and with exactly one payment.
 */
public class CreateOrderOC2Request {

    @ApiField("scenario")
    @BasePresenter
    private final String scenario;

    @ApiField("isOpen")
    @BasePresenter
    private final boolean isOpen;

    @ApiField("locationId")
    @BasePresenter
    private final String locationId;

    @ApiField("items")
    @BasePresenter
    private final List<OrderV4Item> items;

    @ApiField("adjustments")
    @BasePresenter
    private final List<OrderV4Adjustment> orderLevelAdjustments;

    @ApiField("payments")
    @BasePresenter
    private final List<OrderPaymentBlock> payments;

    @ApiField("deliveryLocation")
    @BasePresenter
    private final String deliveryLocation;

    @ApiField("note")
    @BasePresenter
    private final String notes;

    @ApiField("pendingOrderId")
    @BasePresenter
    private final Long pendingOrderId;

    @ApiField("timeSlot")
    @BasePresenter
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
        // The scenario must be non-null, as its API name is read here.
        this.scenario = scenario.getApiName();
        this.isOpen = false;
        this.locationId = locationId;
        this.items = items;
        this.orderLevelAdjustments = orderLevelAdjustments;
        // Wraps the single payment in an immutable one-element list; a null payment still gives a
        // list of size one.
        this.payments = Collections.singletonList(payment);
        this.deliveryLocation = deliveryLocation;
        this.notes = notes;
        this.pendingOrderId = pendingOrderId;
        // A time slot is sent only when both ends are given; one end alone is dropped silently.
        if (timeSlotStart == null || timeSlotEnd == null) {
            this.timeSlot = null;
        } else {
            this.timeSlot = new TimeSlotBlock(timeSlotStart, timeSlotEnd);
        }
    }

    public static class TimeSlotBlock {
        @ApiField("start")
        @BasePresenter
        private final String timeSlotStart;

        @ApiField("end")
        @BasePresenter
        private final String timeSlotEnd;

        public TimeSlotBlock(String timeSlotStart, String timeSlotEnd) {
            this.timeSlotStart = timeSlotStart;
            this.timeSlotEnd = timeSlotEnd;
        }
    }
}
