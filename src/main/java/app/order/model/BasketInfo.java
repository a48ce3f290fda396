/*
 * Pairs a basket's subtotal price with its total item count as an immutable value with field-wise
 * equality, hashing and a readable toString.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

public final class BasketInfo {
    public final double subtotalPrice;
    public final int totalItemCount;

    public BasketInfo(double subtotalPrice, int totalItemCount) {
        this.subtotalPrice = subtotalPrice;
        this.totalItemCount = totalItemCount;
    }

    public final double getSubtotalPrice() {
        return this.subtotalPrice;
    }

    public final int getTotalItemCount() {
        return this.totalItemCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasketInfo)) {
            return false;
        }
        BasketInfo basketInfo = (BasketInfo) other;
        // The subtotal is compared boxed via Double.equals, so two NaN subtotals are equal and 0.0
        // is not equal to -0.0, matching Double.hashCode in hashCode.
        if (!Intrinsics.areEqual(Double.valueOf(this.subtotalPrice), Double.valueOf(basketInfo.subtotalPrice))) {
            return false;
        }
        return this.totalItemCount == basketInfo.totalItemCount;
    }

    public int hashCode() {
        return (Double.hashCode(this.subtotalPrice) * 31) + this.totalItemCount;
    }

    public String toString() {
        return "BasketInfo(subtotalPrice=" + this.subtotalPrice + ", totalItemCount=" + this.totalItemCount + ")";
    }
}
