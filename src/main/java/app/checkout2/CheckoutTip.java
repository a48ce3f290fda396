/*
 * Represents one tip choice at checkout and can be passed between Android components as a
 * Parcelable. It keeps the numeric value with its Tip.TipScheme, the label shown to the user and
 * the resulting monetary amount. writeToParcel and CREATOR must handle the four fields in the same
 * order. There are two comparisons: equals checks every field, while isSameTipAs checks only
 * scheme and value.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvono.peppersdk.model.users.Tip;

public final class CheckoutTip implements Parcelable {

    public static final Creator<CheckoutTip> CREATOR;
    public final double monetaryValue;
    public final Tip.TipScheme scheme;
    public final String stringValue;
    public final double value;

    static {
        CREATOR = new Creator<CheckoutTip>() {
            @Override
            public final CheckoutTip createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads value, scheme name, label and amount in the order writeToParcel wrote
                // them; a name that Tip.TipScheme does not declare makes valueOf throw
                // IllegalArgumentException.
                return new CheckoutTip(parcel.readDouble(), Tip.TipScheme.valueOf(parcel.readString()), parcel.readString(), parcel.readDouble());
            }

            @Override
            public final CheckoutTip[] newArray(final int n) {
                return new CheckoutTip[n];
            }
        };
    }

    public CheckoutTip(final double value, final Tip.TipScheme scheme, final String stringValue, final double monetaryValue) {
        super();
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        Intrinsics.checkNotNullParameter(stringValue, "stringValue");
        this.value = value;
        this.scheme = scheme;
        this.stringValue = stringValue;
        this.monetaryValue = monetaryValue;
    }

    public final double getMonetaryValue() {
        return this.monetaryValue;
    }

    public final Tip.TipScheme getScheme() {
        return this.scheme;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final double getValue() {
        return this.value;
    }

    public final boolean isSameTipAs(final CheckoutTip other) {
        // Ignores stringValue and monetaryValue, so two tips with the same scheme and value match
        // even when their labels differ; a null other gives false.
        return other != null && other.scheme == this.scheme && other.value == this.value;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutTip)) {
            return false;
        }
        final CheckoutTip tip = (CheckoutTip) other;
        // Doubles go through Intrinsics.areEqual, not ==, so NaN and signed zero compare differently here
        // than in isSameTipAs.
        if (!Intrinsics.areEqual((Object) this.value, (Object) tip.value)) {
            return false;
        }
        if (this.scheme != tip.scheme) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stringValue, tip.stringValue)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.monetaryValue, (Object) tip.monetaryValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in field order with multiplier 31, over the same fields
        // that equals compares.
        return ((Double.hashCode(this.value) * 31 + this.scheme.hashCode()) * 31 + this.stringValue.hashCode()) * 31
                + Double.hashCode(this.monetaryValue);
    }

    @Override
    public String toString() {
        return "CheckoutTip(value=" + this.value + ", scheme=" + this.scheme + ", stringValue=" + this.stringValue
                + ", monetaryValue=" + this.monetaryValue + ")";
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeDouble(this.value);
        // The scheme travels by name, so reading depends on the constant's name, not its ordinal.
        out.writeString(this.scheme.name());
        out.writeString(this.stringValue);
        out.writeDouble(this.monetaryValue);
    }
}
