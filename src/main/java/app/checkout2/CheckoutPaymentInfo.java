/*
 * Describes one line of the payment summary: a title, a price and whether the line is important,
 * which the adapter shows in bold. Equality and hashing cover all three fields, and the second
 * constructor supplies a default for important.
 */
package app.checkout2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutPaymentInfo {
    public final boolean important;
    public final double price;
    public final String title;

    public CheckoutPaymentInfo(final String title, final double price, final boolean important) {
        super();
        // Only title is null-checked; price and important are primitives.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.price = price;
        this.important = important;
    }

    // Default-argument constructor: important falls back to false when bit 4 of the mask is set.
    public CheckoutPaymentInfo(final String title, final double price, final boolean important, final int mask,
            final DefaultConstructorMarker marker) {
        // For example, mask 4 gives important false whatever was passed, and mask 0 keeps the
        // passed flag; other mask bits have no effect here.
        this(title, price, (mask & 4) != 0 ? false : important);
    }

    public final String getTitle() {
        return this.title;
    }

    public final double getPrice() {
        return this.price;
    }

    public final boolean isImportant() {
        return this.important;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutPaymentInfo)) {
            return false;
        }
        final CheckoutPaymentInfo info = (CheckoutPaymentInfo) other;
        if (!Intrinsics.areEqual(this.title, info.title)) {
            return false;
        }
        // Prices are compared as doubles through Intrinsics.areEqual, not with ==, which matters for NaN
        // and for 0.0 against -0.0.
        if (!Intrinsics.areEqual((Object) this.price, (Object) info.price)) {
            return false;
        }
        return this.important == info.important;
    }

    @Override
    public int hashCode() {
        // Folds the title and price hashes as (title*31 + price)*31, then adds the flag.
        final int result = (this.title.hashCode() * 31 + Double.hashCode(this.price)) * 31;
        final int important = this.important ? 1 : 0;
        // Adds 1 when important and 0 otherwise, so two infos differing only in the flag hash
        // exactly one apart.
        return result + (important != 0 ? 1 : important);
    }

    @Override
    public String toString() {
        return "CheckoutPaymentInfo(title=" + this.title + ", price=" + this.price + ", important=" + this.important
                + ")";
    }
}
