/*
 * An immutable display model for one checkout line: a title, an optional subtitle, a price, a
 * quantity, and the source object kept in extra. The converters in CheckoutOrderItemsKt build it,
 * and OrderItemAdapter shows it. equals and hashCode cover all five fields, including extra, so
 * equality also depends on how the source object implements equals.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;

// Model class mapped from either an order item or a payment item
public final class CheckoutOrderItem {
    public final String title;

    /**
     * May be null; OrderItemAdapter hides the modifiers line when this is null or blank.
     */
    public final String subtitle;

    public final double price;

    public final int quantity;

    /**
     * The object this line was made from, stored untyped so that callers can cast it back on
     * click.
     */
    public final Object extra;

    /**
     * Only title is checked for null; subtitle and extra may be null.
     */
    public CheckoutOrderItem( String title,  String subtitle, double price, int quantity, Object extra) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.quantity = quantity;
        this.extra = extra;
    }

    public final Object getExtra() {
        return this.extra;
    }

    public final double getPrice() {
        return this.price;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckoutOrderItem)) {
            return false;
        } else {
            CheckoutOrderItem item = (CheckoutOrderItem)other;
            if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, item.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual((Double) this.price, (Double) item.price)) {
                return false;
            } else if (this.quantity != item.quantity) {
                return false;
            } else if (!Intrinsics.areEqual(this.extra, item.extra)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * A null subtitle or extra adds 0, matching the null-tolerant comparisons in equals.
     */
    public int hashCode() {
        int titleHash = this.title.hashCode() * 31;
        String subtitle = this.subtitle;
        int result = (titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31 + Double.hashCode(this.price);
        result = result * 31 + quantity;
        Object extra = this.extra;
        return result * 31 + (extra == null ? 0 : extra.hashCode());
    }

    public String toString() {
        return "CheckoutOrderItem(title=" + this.title + ", subtitle=" + this.subtitle + ", price=" + this.price + ", quantity=" + quantity + ", extra=" + this.extra + ")";
    }
}
