/*
 * Represents one adjustment on an order, such as a charge, tip or discount, or an award
 * redemption, either read from JSON or built locally through the factories. Fields are mutable
 * boxed values, so anything absent stays null. The getters turn null numbers into 0 and null flags
 * into false, and getAdjustmentType parses the type string.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Objects;

public class OrderV4Adjustment implements Serializable {

    public enum AdjustmentType {
        CHARGE("CHARGE"),
        TIP("TIP"),
        DISCOUNT("DISCOUNT"),
        UNDEFINED("");

        private final String typeName;

        AdjustmentType(final String pTypeName) {
            typeName = pTypeName;
        }

        /**
         * Matches the type name case-insensitively; null or unknown strings give UNDEFINED, so
         * "tip" gives TIP and "refund" gives UNDEFINED.
         */
        public static AdjustmentType forType(final String pTypeStr) {
            for (AdjustmentType adjustmentType : AdjustmentType.values()) {
                if (adjustmentType.typeName.equalsIgnoreCase(pTypeStr)) {
                    return adjustmentType;
                }
            }
            return UNDEFINED;
        }
    }

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Read from either "parentAdjustmentId" or "parentId", and written back as
     * "parentAdjustmentId".
     */
    @Expose
    @SerializedName(value = "parentAdjustmentId", alternate = "parentId")
    private String parentId;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("awardId")
    private String awardId;

    @Expose
    @SerializedName("pointsRedeemed")
    private Integer pointsRedeemed;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("taxToAdd")
    private Double taxToAdd;

    @Expose
    @SerializedName("value")
    private Double value;

    @Expose
    @SerializedName("taxAdded")
    private Double taxAdded;

    @Expose
    @SerializedName("deleted")
    private Boolean deleted;

    @Expose
    @SerializedName("isAllocation")
    private Boolean isAllocation;

    /**
     * Only the award id and quantity are set; type, value and every other field stay null.
     */
    public static OrderV4Adjustment createAward(
            String pAwardId,
            int pQuantity) {
        OrderV4Adjustment result = new OrderV4Adjustment();
        result.awardId = pAwardId;
        result.quantity = pQuantity;
        return result;
    }

    /**
     * Leaves quantity null, so getQuantity reports 0 for this adjustment.
     */
    public static OrderV4Adjustment createAward(String pAwardId) {
        OrderV4Adjustment result = new OrderV4Adjustment();
        result.awardId = pAwardId;
        return result;
    }

    /**
     * Sets the value and the "TIP" type string; quantity stays null.
     */
    public static OrderV4Adjustment createTip(double pTipValue) {
        OrderV4Adjustment result = new OrderV4Adjustment();
        result.value = pTipValue;
        result.type = AdjustmentType.TIP.typeName;
        return result;
    }

    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        if (pO == null || getClass() != pO.getClass()) return false;
        OrderV4Adjustment that = (OrderV4Adjustment) pO;
        // True only when all thirteen fields match, each compared with Objects.equals, so null
        // equals null.
        return !(!Objects.equals(pointsRedeemed, that.pointsRedeemed) ||
                !Objects.equals(quantity, that.quantity) ||
                !Objects.equals(taxToAdd, that.taxToAdd) ||
                !Objects.equals(value, that.value) ||
                !Objects.equals(taxAdded, that.taxAdded) ||
                !Objects.equals(deleted, that.deleted) ||
                !Objects.equals(id, that.id) ||
                !Objects.equals(parentId, that.parentId) ||
                !Objects.equals(userId, that.userId) ||
                !Objects.equals(awardId, that.awardId) ||
                !Objects.equals(description, that.description) ||
                !Objects.equals(type, that.type) ||
                !Objects.equals(isAllocation, that.isAllocation));
    }

    public AdjustmentType getAdjustmentType(){
        return AdjustmentType.forType(type);
    }

    public String getAwardId() {
        return awardId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * A null from JSON or from the factories is reported as 0, the same default the other numeric
     * getters use.
     */
    public int getPointsRedeemed() {
        return pointsRedeemed != null ? pointsRedeemed : 0;
    }

    public int getQuantity() {
        return quantity != null ? quantity : 0;
    }

    public double getTaxAdded() {
        return taxAdded != null ? taxAdded : 0;
    }

    public double getTaxToAdd() {
        return taxToAdd != null ? taxToAdd : 0;
    }

    /**
     * Computes (value + taxToAdd) * quantity with nulls read as 0: value 2.5, taxToAdd 0.5 and
     * quantity 2 give 6.0, and a null quantity makes the result 0 whatever the value.
     */
    public double getTotalValue() {
        return ((getValue() + getTaxToAdd()) * getQuantity());
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public double getValue() {
        return value != null ? value : 0;
    }

    /**
     * Null counts as not deleted.
     */
    public boolean isDeleted() {
        return deleted != null ? deleted : false;
    }

    public boolean isAllocation() {
        return isAllocation != null ? isAllocation : false;
    }

    /**
     * Hashes twelve of the fields equals compares, leaving out isAllocation; equal adjustments
     * still hash alike because every hashed field is also compared.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, parentId, userId, awardId, pointsRedeemed, quantity, description, type,
                taxToAdd, value, taxAdded, deleted);
    }
}
