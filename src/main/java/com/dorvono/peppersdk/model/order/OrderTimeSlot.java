/*
 * Gson turns the "start" and "end" values into Dates using the date handling of the Gson instance
 * in use; either stays null when absent.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * The collection time slot booked for an order.
 */
public class OrderTimeSlot implements Serializable {
    @Expose
    @SerializedName("start")
    private Date start;
    @Expose
    @SerializedName("end")
    private Date end;

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}
