/*
 * Describes one participant of a shared order as exchanged in JSON. It carries the participant's
 * identifiers, the order it belongs to, whether it is the primary user or has left, its name, and
 * the item ids it has claimed with their totals. Fields are final, but the claimed list and totals
 * are referenced, not copied.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class OrderUser implements Serializable {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("userId")
    private final String userId;

    @Expose
    @SerializedName("orderId")
    private final int orderId;

    @Expose
    @SerializedName("isPrimary")
    private final boolean isPrimary;

    @Expose
    @SerializedName("hasLeft")
    private final boolean hasLeft;

    @Expose
    @SerializedName("firstName")
    private final String firstName;

    @Expose
    @SerializedName("lastName")
    private final String lastName;

    @Expose
    @SerializedName("claimedItemIds")
    private final List<String> claimedItemIds;

    /**
     * Sent under the "claimedItemTotal" key; null when the JSON omits it.
     */
    @Expose
    @SerializedName("claimedItemTotal")
    private final OrderTotals claimedTotals;

    public OrderUser(String pId,
                     String pUserId,
                     int pOrderId,
                     boolean pIsPrimary,
                     boolean pHasLeft,
                     String pFirstName,
                     String pLastName,
                     List<String> pClaimedItemIds,
                     OrderTotals pClaimedTotals) {
        this.id = pId;
        this.userId = pUserId;
        this.orderId = pOrderId;
        this.isPrimary = pIsPrimary;
        this.hasLeft = pHasLeft;
        this.firstName = pFirstName;
        this.lastName = pLastName;
        this.claimedItemIds = pClaimedItemIds;
        this.claimedTotals = pClaimedTotals;
    }

    /**
     * Compares identity, order id, flags and names only. Claimed item ids and claimed totals are
     * ignored, so two snapshots of the same user with different claims are equal.
     */
    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        if (pO == null || getClass() != pO.getClass()) return false;
        OrderUser orderUserV4 = (OrderUser) pO;
        return orderId == orderUserV4.orderId &&
                isPrimary == orderUserV4.isPrimary &&
                hasLeft == orderUserV4.hasLeft &&
                Objects.equals(id, orderUserV4.id) &&
                Objects.equals(userId, orderUserV4.userId) &&
                Objects.equals(firstName, orderUserV4.firstName) &&
                Objects.equals(lastName, orderUserV4.lastName);
    }

    /**
     * Returned as stored, without copying; null when the JSON omits the key.
     */
    public List<String> getClaimedItemIds() {
        return claimedItemIds;
    }

    public OrderTotals getClaimedTotals() {
        return claimedTotals;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getUserId() {
        return userId;
    }


    /**
     * Hashes exactly the fields equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, userId, orderId, isPrimary, hasLeft, firstName, lastName);
    }

    /**
     * Reports the hasLeft JSON flag; false when the key is absent.
     */
    public boolean isHasLeft() {
        return hasLeft;
    }

    public boolean isPrimary() {
        return isPrimary;
    }
}
