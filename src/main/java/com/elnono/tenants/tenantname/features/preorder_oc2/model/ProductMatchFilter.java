/*
 * Predicate that tells whether a basket item belongs to one product. It matches when the item's
 * product id equals the product's id and the item's category id equals the product's name. Failing
 * that, it matches when the same pair of checks succeeds for one of the product's options. invoke
 * casts its argument to OrderV4Item.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import kotlin.jvm.internal.Lambda;

import com.dorvono.peppersdk.model.order.OrderV4Item;

import app.menu.Product;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductMatchFilter extends Lambda implements Function1 {
    public final Product product;

    public ProductMatchFilter(Product product) {
        super(1);
        this.product = product;
    }

    @Override
    public Object invoke(Object item) {
        return this.matches((OrderV4Item) item);
    }

    public final boolean matches(OrderV4Item basketItem) {
        Intrinsics.checkNotNullParameter(basketItem, "basketItem");
        // Both checks use areEqual, so null on both sides counts as equal.
        boolean sameProduct = Intrinsics.areEqual(basketItem.getProductId(), this.product.getProductId()) && Intrinsics.areEqual(basketItem.getCategoryId(), this.product.getName());

        if (!sameProduct) {
            // Otherwise the basket item may be one of the product's options
            Product matchingOption = null;
            Iterable<? extends Product> options = this.product.getOptions();

            // A product with null options can match only on its own values.
            if (options != null) {
                for (Product option : options) {
                    boolean matches = Intrinsics.areEqual(basketItem.getProductId(), option.getProductId()) && Intrinsics.areEqual(basketItem.getCategoryId(), option.getName());

                    if (matches) {
                        matchingOption = option;
                        break;
                    }
                }
            }

            // Neither the product nor any option matched, so the item is not counted as this
            // product's.
            if (matchingOption == null) {
                return false;
            }
        }

        return true;
    }
}
