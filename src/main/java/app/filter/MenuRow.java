/*
 * Defines the row kinds of the menu list: a product, a category header or a recent order. Each
 * kind wraps one non-null value, fixed at construction. MenuAdapter picks the view type, id and
 * binder by testing which subclass a row is, and getItemViewType throws for any other subclass.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.order.model.RecentOrder;

import app.menu.Product;

public abstract class MenuRow {

    public static final class ProductRow extends MenuRow {
        public final Product product;

        /**
         * Throws if product is null, so getProduct never returns null.
         */
        public ProductRow(Product product) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(product, "product");
            this.product = product;
        }

        public final Product getProduct() {
            return this.product;
        }
    }

    public MenuRow() {
    }

    /**
     * Marker overload that each subclass calls with null. It only delegates to the no-argument
     * constructor.
     */
    public MenuRow(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class CategoryRow extends MenuRow {
        public final AbstractMenuCategory category;

        public CategoryRow(AbstractMenuCategory category) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(category, "category");
            this.category = category;
        }

        public final AbstractMenuCategory getCategory() {
            return this.category;
        }
    }

    public static final class OrderRow extends MenuRow {
        public final RecentOrder order;

        public OrderRow(RecentOrder order) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }

        public final RecentOrder getOrder() {
            return this.order;
        }
    }
}
