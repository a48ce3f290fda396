/*
 * Models an order: who is on it, where it is placed, its items, adjustments, payments, overall and
 * split totals, time slot and preparation time. Instances come either from Gson deserialization of
 * the JSON keys named in the annotations or from create, which builds a minimal new order for a
 * location. The scenario is kept as the raw string and converted to OrderScenario only when
 * getOrderScenario is called. All getters return the stored references without copying.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderV4 implements Serializable {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("primaryUserId")
    private final String primaryUserId;

    @Expose
    @SerializedName("locationId")
    private final String locationId;

    @Expose
    @SerializedName("deliveryLocation")
    private final String deliveryLocation;

    /**
     * Raw scenario string; getOrderScenario turns it into an OrderScenario, and unrecognised
     * values become UNDEFINED.
     */
    @Expose
    @SerializedName("scenario")
    private final String scenario;

    @Expose
    @SerializedName("isOpen")
    private final boolean isOpen;

    @Expose
    @SerializedName("pin")
    private final String pin;

    @Expose
    @SerializedName("passphrase")
    private final String passphrase;

    @Expose
    @SerializedName("nonce")
    private final String nonce;

    @Expose
    @SerializedName("users")
    private final List<OrderUser> users;

    @Expose
    @SerializedName("items")
    private final List<OrderV4Item> orderItems;

    @Expose
    @SerializedName("adjustments")
    private final List<OrderV4Adjustment> adjustments;

    /**
     * Set to the current time by create; for deserialized orders it comes from the "createdAt"
     * key, in whatever date format the Gson instance is configured to read.
     */
    @Expose
    @SerializedName("createdAt")
    private final Date createdAt;

    @Expose
    @SerializedName("payments")
    private final List<OrderV4Payment> payments;

    @Expose
    @SerializedName("total")
    private final OrderTotals totals;

    /**
     * Read from "availableAdjustments" and kept separate from the adjustments list, though both
     * hold OrderV4Adjustment.
     */
    @Expose
    @SerializedName("availableAdjustments")
    private final List<OrderV4Adjustment> availableOrderAdjustments;

    @Expose
    @SerializedName("pendingOrderId")
    private final String pendingOrderId;

    @Expose
    @SerializedName("timeSlot")
    private final OrderTimeSlot orderTimeSlot;

    /**
     * Integer rather than int, so an absent "splitNumber" key stays null instead of 0.
     */
    @Expose
    @SerializedName("splitNumber")
    private final Integer splitCovers;

    @Expose
    @SerializedName("splitTotal")
    private final OrderTotals splitTotals;

    /**
     * Read from "prepTimeMins", so the value is in minutes; null when absent.
     */
    @Expose
    @SerializedName("prepTimeMins")
    private final Integer prepTimePadding;

    @Expose
    @SerializedName("checkId")
    private final String checkId;

    /**
     * Stores every argument as given; lists and totals are not copied, so later changes to them
     * show through the getters.
     */
    public OrderV4(final String pId,
                   final String pPrimaryUserId,
                   final String pLocationId,
                   final String pDeliveryLocation,
                   final String pScenario,
                   final boolean pOpen,
                   final String pPin,
                   final String pPassphrase,
                   final String pNonce,
                   final List<OrderUser> pUsers,
                   final List<OrderV4Item> pOrderItems,
                   final List<OrderV4Adjustment> pAdjustments,
                   final Date pCreatedAt,
                   final List<OrderV4Payment> pPayments,
                   final OrderTotals pTotals,
                   final List<OrderV4Adjustment> pAvailableOrderAdjustments,
                   final String pPendingOrderId,
                   final OrderTimeSlot pOrderTimeSlot,
                   final Integer pSplitCovers,
                   final OrderTotals pSplitTotals,
                   final Integer pPrepTimePadding,
                   final String pCheckId) {
        this.id = pId;
        this.primaryUserId = pPrimaryUserId;
        this.locationId = pLocationId;
        this.deliveryLocation = pDeliveryLocation;
        this.scenario = pScenario;
        this.isOpen = pOpen;
        this.pin = pPin;
        this.passphrase = pPassphrase;
        this.nonce = pNonce;
        this.users = pUsers;
        this.orderItems = pOrderItems;
        this.adjustments = pAdjustments;
        this.createdAt = pCreatedAt;
        this.payments = pPayments;
        this.totals = pTotals;
        this.availableOrderAdjustments = pAvailableOrderAdjustments;
        this.pendingOrderId = pPendingOrderId;
        this.orderTimeSlot = pOrderTimeSlot;
        this.splitCovers = pSplitCovers;
        this.splitTotals = pSplitTotals;
        this.prepTimePadding = pPrepTimePadding;
        this.checkId = pCheckId;
    }

    /**
     * Builds a new local order in which only the location, scenario string, items and totals are
     * set. createdAt is the current time and isOpen is false, while id, users, adjustments,
     * payments and all other fields are null. pScenario must not be null, since its api name is
     * read.
     */
    public static OrderV4 create(final OrderScenario pScenario,
                                 final List<OrderV4Item> pOrderItems,
                                 final OrderTotals pOrderTotals,
                                 final String pLocationId) {
        return new OrderV4(null, null, pLocationId, null, pScenario.getApiName(), false,
                null, null, null, null, pOrderItems, null, new Date(),
                null, pOrderTotals, null, null, null, null, null, null, null);
    }

    public List<OrderV4Adjustment> getAdjustments() {
        return adjustments;
    }

    public List<OrderV4Adjustment> getAvailableOrderAdjustments() {
        return availableOrderAdjustments;
    }

    public String getCheckId() {
        return checkId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDeliveryLocation() {
        return deliveryLocation;
    }

    public String getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getNonce() {
        return nonce;
    }

    public List<OrderV4Item> getOrderItems() {
        return orderItems;
    }

    /**
     * Parses on every call: a stored "PREORDER" gives PREORDER, while null or an unknown string
     * gives UNDEFINED.
     */
    public OrderScenario getOrderScenario(){
        return OrderScenario.fromName(scenario);
    }

    public OrderTimeSlot getOrderTimeSlot() {
        return orderTimeSlot;
    }

    public String getPassphrase() {
        return passphrase;
    }

    /**
     * May be null, as for orders built by create, so callers must check before iterating.
     */
    public List<OrderV4Payment> getPayments() {
        return payments;
    }

    public String getPendingOrderId() {
        return pendingOrderId;
    }

    public String getPin() {
        return pin;
    }

    public Integer getPrepTimePadding() {
        return prepTimePadding;
    }

    public String getPrimaryUserId() {
        return primaryUserId;
    }

    public String getScenario() {
        return scenario;
    }

    public Integer getSplitCovers() {
        return splitCovers;
    }

    public OrderTotals getSplitTotals() {
        return splitTotals;
    }

    /**
     * Declared final, so subclasses cannot change which totals are reported.
     */
    public final OrderTotals getTotals() {
        return totals;
    }

    /**
     * Null for orders built by create, since no users are passed there.
     */
    public List<OrderUser> getUsers() {
        return users;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
