/*
 * An immutable, parcelable value for one award adjustment applied at checkout, built from an SDK
 * order adjustment by the nested Factory, which is exposed as Companion. The Factory copies the
 * id, text, quantity and per-unit amounts, and derives totalValue from them. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: three strings, then one int, then three
 * doubles. equals and hashCode cover all seven fields, so two awards with the same id but
 * different amounts are not equal.
 */
package app.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvono.peppersdk.model.order.OrderV4Adjustment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutAward implements Parcelable {

    public final String id;

    public final String awardId;

    public final String description;

    /**
     * Number of units the award applies to; the Factory multiplies the per-unit amounts by it to
     * get totalValue.
     */
    public final int quantity;

    public final double value;

    public final double taxToAdd;

    /**
     * Full amount for all units including tax, as computed by the Factory; the constructor stores
     * any value given without checking it against the other fields.
     */
    public final double totalValue;

    /**
     * Only the three strings are checked for null, and a null one throws; the numbers are stored
     * as given with no range check, so negative or zero amounts pass through.
     */
    public CheckoutAward(String id, String awardId, String description, int quantity,
                                double value, double taxToAdd, double totalValue) {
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
        return awardId;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final double getTaxToAdd() {
        return taxToAdd;
    }

    public final double getTotalValue() {
        return totalValue;
    }

    public final double getValue() {
        return value;
    }

    public final String getDescription() {
        return description;
    }

    public final String getId() {
        return id;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckoutAward)) {
            return false;
        } else {
            CheckoutAward award = (CheckoutAward)other;
            if (!Intrinsics.areEqual(this.id, award.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.awardId, award.awardId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, award.description)) {
                return false;
            } else if (this.quantity != award.quantity) {
                return false;
            } else if (!Intrinsics.areEqual((Double) this.value, (Double) award.value)) {
                return false;
            } else if (!Intrinsics.areEqual((Double) this.taxToAdd, (Double) award.taxToAdd)) {
                return false;
            } else {
                return Intrinsics.areEqual((Double) this.totalValue, (Double) award.totalValue);
            }
        }
    }

    public int hashCode() {
        // Folds the fields with the multiplier 31 in the same order that equals compares them, so
        // equal awards give equal hashes; int overflow simply wraps.
        return (((((this.id.hashCode() * 31 + this.awardId.hashCode()) * 31 + this.description.hashCode()) * 31 + quantity) * 31 + Double.hashCode(this.value)) * 31 + Double.hashCode(this.taxToAdd)) * 31 + Double.hashCode(this.totalValue);
    }

    public String toString() {
        return "CheckoutAward(id=" + this.id + ", awardId=" + this.awardId + ", description=" + this.description + ", quantity=" + quantity + ", value=" + this.value + ", taxToAdd=" + this.taxToAdd + ", totalValue=" + this.totalValue + ")";
    }

    /**
     * The write order must match the read order in createFromParcel, or the values will land in
     * the wrong fields.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.awardId);
        out.writeString(this.description);
        out.writeInt(quantity);
        out.writeDouble(this.value);
        out.writeDouble(this.taxToAdd);
        out.writeDouble(this.totalValue);
    }

    static {
        CREATOR = new Creator() {
            public CheckoutAward createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back in the order written; the constructor's null checks throw if a string
                // reads back as null.
                return new CheckoutAward(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
            }

            public CheckoutAward[] newArray(int size) {
                return new CheckoutAward[size];
            }
        };
    }

    /**
     * Builds awards from SDK adjustments; the only instance used here is Companion.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final CheckoutAward create(OrderV4Adjustment adjustment) {
            Intrinsics.checkNotNullParameter(adjustment, "adjustment");
            String id = adjustment.getId();
            Intrinsics.checkNotNullExpressionValue(id, "adjustment.id");
            String awardId = adjustment.getAwardId();
            Intrinsics.checkNotNullExpressionValue(awardId, "adjustment.awardId");
            String description = adjustment.getDescription();
            Intrinsics.checkNotNullExpressionValue(description, "adjustment.description");
            // totalValue is (value + taxToAdd) * quantity. For example, value 2.5, tax 0.5 and
            // quantity 3 give (2.5 + 0.5) * 3 = 9.0, while value and taxToAdd stay per unit.
            return new CheckoutAward(id, awardId, description, adjustment.getQuantity(), adjustment.getValue(), adjustment.getTaxToAdd(), (adjustment.getValue() + adjustment.getTaxToAdd()) * adjustment.getQuantity());
        }
    }

    /**
     * Assigned once in the static block above.
     */
    public static final Parcelable.Creator<CheckoutAward> CREATOR;
    public static final Factory Companion = new Factory(null);
}
