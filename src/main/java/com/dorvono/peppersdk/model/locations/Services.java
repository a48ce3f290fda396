/*
 * Holds on/off flags for the services a location offers, read from JSON keys such as "pre_order"
 * and "book_table" and read back through is...Enabled getters. Field initializers set the starting
 * values: pre-order and check-ins start enabled, and every other flag starts disabled.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Services implements Serializable{

    @SerializedName("pre_order")
    @Expose
    private boolean preOrder = true;
    @SerializedName("offline_checkin")
    @Expose
    private boolean offlineCheckin = false;
    @SerializedName("checkins")
    @Expose
    private boolean checkins = true;
    @SerializedName("tab")
    @Expose
    private boolean tab = false;
    @SerializedName("book_room")
    @Expose
    private boolean bookRoom = false;
    @SerializedName("book_table")
    @Expose
    private boolean bookTable = false;
    /**
     * Backs isOrderToTableNFCEnabled; the field's capitalization differs from the getter's.
     */
    @SerializedName("order_to_table_nfc")
    @Expose
    private boolean orderTotableNFC = false;
    @SerializedName("order_to_table")
    @Expose
    private boolean orderToTable = false;
    @SerializedName("pay_at_table_nfc")
    @Expose
    private boolean payAtTableNFC = false;
    @SerializedName("pay_at_table")
    @Expose
    private boolean payAtTable = false;

    public boolean isBookRoomEnabled() {
        return bookRoom;
    }

    public boolean isBookTableEnabled() {
        return bookTable;
    }

    public boolean isCheckinEnabled() {
        return checkins;
    }

    public boolean isOfflineCheckinEnabled() {
        return offlineCheckin;
    }

    public boolean isOrderToTableEnabled() {
        return orderToTable;
    }

    public boolean isOrderToTableNFCEnabled() {
        return orderTotableNFC;
    }

    public boolean isPayAtTableEnabled() {
        return payAtTable;
    }

    public boolean isPayAtTableNFCEnabled() {
        return payAtTableNFC;
    }

    public boolean isPreOrderEnabled() {
        return preOrder;
    }

    public boolean isTabsEnabled() {
        return tab;
    }

    /**
     * The only setter here, so check-ins are the one flag code can change after construction; all
     * others come from initializers or deserialization.
     */
    public void setCheckinEnabled(boolean checkins) {
        this.checkins = checkins;
    }
}
