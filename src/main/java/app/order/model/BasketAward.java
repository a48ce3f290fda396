/*
 * Holds one award applied to a basket as an immutable, serializable value and converts between it
 * and the SDK's OrderV4Adjustment. fromAdjustment on the shared companion builds an instance from
 * an adjustment and derives totalValue. toOrderAdjustment goes the other way but carries only
 * awardId and quantity, so description, amounts and tax are not passed back. equals and hashCode
 * cover all seven fields, so two awards match only when every field matches.
 */
package app.order.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorvono.peppersdk.model.order.OrderV4Adjustment;

import java.io.Serializable;

public final class BasketAward implements Serializable {
    public static final Companion companion = new Companion(null);

    public final String awardId;
    public final String description;
    public final String id;
    public final int quantity;
    public final double taxToAdd;
    public final double totalValue;
    public final double value;

    /**
     * id, awardId and description must be non-null or the constructor throws; totalValue is stored
     * as given and is not checked against value, taxToAdd and quantity.
     */
    public BasketAward(String id, String awardId, String description, int quantity, double value, double taxToAdd, double totalValue) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(awardId, "awardId");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.awardId = awardId;
        this.description = description;
        this.quantity = quantity;
        this.value = value;
        this.taxToAdd = taxToAdd;
        this.totalValue = totalValue;
    }

    public final String getAwardId() {
        return this.awardId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final double getTaxToAdd() {
        return this.taxToAdd;
    }

    public final double getTotalValue() {
        return this.totalValue;
    }

    public final double getValue() {
        return this.value;
    }

    public final OrderV4Adjustment toOrderAdjustment() {
        OrderV4Adjustment createAward = OrderV4Adjustment.createAward(this.awardId, this.quantity);
        // The check throws if createAward returns null, so callers never receive a null adjustment
        // from here.
        Intrinsics.checkNotNullExpressionValue(createAward, "createAward(awardId, quantity)");
        return createAward;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasketAward)) {
            return false;
        }
        BasketAward basketAward = (BasketAward) other;
        if (!Intrinsics.areEqual(this.id, basketAward.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awardId, basketAward.awardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, basketAward.description)) {
            return false;
        }
        if (this.quantity != basketAward.quantity) {
            return false;
        }
        // Doubles are compared boxed through Double.equals, so NaN equals NaN and 0.0 differs from
        // -0.0, which keeps equals consistent with the Double.hashCode calls in hashCode.
        if (!Intrinsics.areEqual(Double.valueOf(this.value), Double.valueOf(basketAward.value))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.taxToAdd), Double.valueOf(basketAward.taxToAdd))) {
            return false;
        }
        return Intrinsics.areEqual(Double.valueOf(this.totalValue), Double.valueOf(basketAward.totalValue));
    }

    public int hashCode() {
        return (((((((((((this.id.hashCode() * 31) + this.awardId.hashCode()) * 31) + this.description.hashCode()) * 31) + this.quantity) * 31) + Double.hashCode(this.value)) * 31) + Double.hashCode(this.taxToAdd)) * 31) + Double.hashCode(this.totalValue);
    }

    public String toString() {
        return "BasketAwardOC2(id=" + this.id + ", awardId=" + this.awardId + ", description=" + this.description + ", quantity=" + this.quantity + ", value=" + this.value + ", taxToAdd=" + this.taxToAdd + ", totalValue=" + this.totalValue + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BasketAward fromAdjustment(OrderV4Adjustment adjustment) {
            Intrinsics.checkNotNullParameter(adjustment, "adjustment");
            // Each string read from the adjustment is checked non-null, so an adjustment lacking
            // its id, awardId or description makes this throw before any award is built.
            String id = adjustment.getId();
            Intrinsics.checkNotNullExpressionValue(id, "adjustment.id");
            String awardId = adjustment.getAwardId();
            Intrinsics.checkNotNullExpressionValue(awardId, "adjustment.awardId");
            String description = adjustment.getDescription();
            Intrinsics.checkNotNullExpressionValue(description, "adjustment.description");
            // totalValue is (value + taxToAdd) * quantity; for value 2.5, taxToAdd 0.5 and
            // quantity 3 it is (2.5 + 0.5) * 3 = 9.0, and a zero quantity gives 0.0 while value
            // and taxToAdd stay per unit.
            return new BasketAward(id, awardId, description, adjustment.getQuantity(), adjustment.getValue(), adjustment.getTaxToAdd(), (adjustment.getValue() + adjustment.getTaxToAdd()) * adjustment.getQuantity());
        }
    }
}
