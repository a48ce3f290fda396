/*
 * Converts SDK order items and payment items into CheckoutOrderItem rows for display, and keeps
 * each source object as extra so that click handlers can reach it. Both converters take their
 * title, subtitle, price and quantity from the source.
 */
package app.checkout2;

import order.model.PaymentItem;
import app.order.model.PreorderHelper;
import app.order.model.ProductPricingKt;
import app.util.AppExtensionsKt;
import app.util2.OrderBill;

import com.dorvono.peppersdk.model.order.OrderV4Item;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutOrderItemsKt {

    public static final CheckoutOrderItem toCheckoutOrderItem(OrderV4Item item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // The subtitle comes from PreorderHelper and the price from ProductPricingKt.itemPrice;
        // the quantity is the item's own.
        CheckoutOrderItem orderItem = new CheckoutOrderItem(item.getProductName(), PreorderHelper.INSTANCE.getItemDescription(item), ProductPricingKt.itemPrice(item), item.getQuantity(), item);
        return orderItem;
    }

    public static final CheckoutOrderItem toCheckoutOrderItemFromLine(PaymentItem paymentItem) {
        Intrinsics.checkNotNullParameter(paymentItem, "<this>");
        // Null or empty modifiers give a null subtitle, which the adapter hides. The limit of -1
        // in the join means the list is never cut, so "..." is never added.
        Collection modifiers = paymentItem.getModifiers();
        // Modifiers are joined with the default separator, each with its quantity
        String subtitle = modifiers == null || modifiers.isEmpty()
                ? null
                : CollectionsKt.joinToString(paymentItem.getModifiers(), ", ", "", "", -1, "...",
                        (PaymentItem modifier) -> AppExtensionsKt.withQuantityPrefix(modifier.getTitle(), modifier.getCount()));
        // The price is OrderBill's item total for the line, and the quantity is the payment item's
        // count.
        CheckoutOrderItem orderItem = new CheckoutOrderItem(paymentItem.getTitle(), subtitle, OrderBill.Companion.itemTotal(paymentItem), paymentItem.getCount(), paymentItem);
        return orderItem;
    }

}
