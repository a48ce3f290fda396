/*
 * Computes prices for order lines and menu products. itemPrice delegates to PreorderHelper.
 * productTotalPrice starts from the product's base price and adds, for each modifier, one charge
 * for its options and a separate charge for its sub-products. Each charge is the sum of the
 * selected entries looked up by id, or, for a bundle modifier with nothing selected, the cheapest
 * entry times the modifier's minimum selection count. An empty option or product list adds nothing
 * for that part.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

import app.menu.Product;

import com.dorvono.peppersdk.model.menu.ProductModifier;
import com.dorvono.peppersdk.model.menu.ProductModifier.ModifierOption;
import com.dorvono.peppersdk.model.menu.ProductModifier.ModifierProduct;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ProductPricingKt {
    /**
     * No computation happens here; the result is whatever PreorderHelper.getItemTotal returns for
     * the item.
     */
    public static final double itemPrice(OrderV4Item $this$itemPrice) {
        Intrinsics.checkNotNullParameter($this$itemPrice, "<this>");
        return PreorderHelper.INSTANCE.getItemTotal($this$itemPrice);
    }

    public static final double productTotalPrice(Product $this$productTotalPrice) {
        Intrinsics.checkNotNullParameter($this$productTotalPrice, "<this>");
        // The base price is widened to double before modifier charges are added; a product with no
        // modifiers returns just its base price.
        double total = (double) $this$productTotalPrice.getPrice();
        for (ProductModifier realModifier : $this$productTotalPrice.getModifiers()) {
            double price;
            // The options part and the products part are independent, so one modifier can add to
            // both; price is reassigned in each part before it is added.
            if (!realModifier.getOptions().isEmpty()) {
                if (realModifier.isBundleModifier() && realModifier.getSelectedOptions().isEmpty()) {
                    // Bundle without a selection: charge the cheapest option for each required pick
                    Collection collection = realModifier.getOptions();
                    Iterator iterator;
                    Object next;
                    Intrinsics.checkNotNullExpressionValue(collection, "modifier.options");
                    Iterable $this$minByOrNull$iv = collection;
                    iterator = $this$minByOrNull$iv.iterator();
                    // Finds the option with the lowest price. Double.compare > 0 replaces only on
                    // a strictly lower price, so among equal minima the first in list order wins.
                    if (!iterator.hasNext()) {
                        next = null;
                    } else {
                        next = iterator.next();
                        if (iterator.hasNext()) {
                            double minValue$iv = ((ModifierOption) next).getPrice();
                            do {
                                Object e$iv = iterator.next();
                                double v$iv = ((ModifierOption) e$iv).getPrice();
                                if (Double.compare(minValue$iv, v$iv) > 0) {
                                    next = e$iv;
                                    minValue$iv = v$iv;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    ModifierOption minBy = (ModifierOption) next;
                    // Example: option prices 1.50, 0.50, 0.50 and a minimum count of 2 give 0.50 ×
                    // 2 = 1.00; a minimum count of 0 gives no charge. The list was checked
                    // non-empty above, so minBy is never null on this path.
                    price = (minBy != null ? minBy.getPrice() : 0.0d) * ((double) realModifier.getMinOptionSelectionCount());
                } else {
                    // Selections are ids; each is resolved by a linear search through the
                    // modifier's full option list, taking the first option with an equal id.
                    Iterable $this$mapNotNull$iv = realModifier.getSelectedOptions();
                    Intrinsics.checkNotNullExpressionValue($this$mapNotNull$iv, "modifier.selectedOptions");
                    Iterable $this$mapNotNullTo$iv$iv = $this$mapNotNull$iv;
                    Collection destination$iv$iv = new ArrayList();
                    for (Object element$iv$iv : $this$mapNotNullTo$iv$iv) {
                        String id = (String) element$iv$iv;
                        Collection collection2 = realModifier.getOptions();
                        Intrinsics.checkNotNullExpressionValue(collection2, "modifier.options");
                        Iterator it = collection2.iterator();
                        Object match;
                        while (true) {
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            }
                            Object next2 = it.next();
                            if (Intrinsics.areEqual(((ModifierOption) next2).getId(), id)) {
                                match = next2;
                                break;
                            }
                        }
                        ModifierOption modifierOption = (ModifierOption) match;
                        // An id with no matching option is dropped rather than failing, so it adds
                        // nothing. Duplicate ids are each resolved and counted again.
                        if (modifierOption != null) {
                            destination$iv$iv.add(modifierOption);
                        }
                    }
                    Iterable $this$sumOf$iv$iv = destination$iv$iv;
                    // Example: selections a and x, with options a = 0.80 and b = 1.20 and no
                    // option x, give 0.80.
                    double sum = 0.0d;
                    for (Object element$iv$iv3 : $this$sumOf$iv$iv) {
                        sum += ((ModifierOption) element$iv$iv3).getPrice();
                    }
                    price = sum;
                }
                total += price;
            }
            // Same rules as the options part, applied to sub-products and their selected ids; an
            // unselected bundle still multiplies by getMinOptionSelectionCount.
            if (!realModifier.getProducts().isEmpty()) {
                if (realModifier.isBundleModifier() && realModifier.getSelectedProducts().isEmpty()) {
                    // Bundle without a selection: charge the cheapest product for each required pick
                    Collection collection3 = realModifier.getProducts();
                    Object next3;
                    Intrinsics.checkNotNullExpressionValue(collection3, "modifier.products");
                    Iterable $this$minByOrNull$iv2 = collection3;
                    Iterator iterator3 = $this$minByOrNull$iv2.iterator();
                    if (!iterator3.hasNext()) {
                        next3 = null;
                    } else {
                        next3 = iterator3.next();
                        if (iterator3.hasNext()) {
                            double minValue$iv = ((ModifierProduct) next3).getPrice();
                            do {
                                Object e$iv2 = iterator3.next();
                                double v$iv2 = ((ModifierProduct) e$iv2).getPrice();
                                // The strict comparison again keeps the first product among
                                // equally cheap ones.
                                if (Double.compare(minValue$iv, v$iv2) > 0) {
                                    next3 = e$iv2;
                                    minValue$iv = v$iv2;
                                }
                            } while (iterator3.hasNext());
                        }
                    }
                    ModifierProduct modifierProduct = (ModifierProduct) next3;
                    price = (modifierProduct != null ? modifierProduct.getPrice() : 0.0d) * ((double) realModifier.getMinOptionSelectionCount());
                } else {
                    Iterable $this$mapNotNull$iv2 = realModifier.getSelectedProducts();
                    Intrinsics.checkNotNullExpressionValue($this$mapNotNull$iv2, "modifier.selectedProducts");
                    Iterable $this$mapNotNullTo$iv$iv2 = $this$mapNotNull$iv2;
                    Collection destination$iv$iv2 = new ArrayList();
                    for (Object element$iv$iv4 : $this$mapNotNullTo$iv$iv2) {
                        String id2 = (String) element$iv$iv4;
                        Collection collection4 = realModifier.getProducts();
                        Intrinsics.checkNotNullExpressionValue(collection4, "modifier.products");
                        Iterator it2 = collection4.iterator();
                        Object match2;
                        while (true) {
                            if (!it2.hasNext()) {
                                match2 = null;
                                break;
                            }
                            Object next5 = it2.next();
                            // Matches on product id; ids with no matching product are skipped
                            // below and add nothing.
                            if (Intrinsics.areEqual(((ModifierProduct) next5).getId(), id2)) {
                                match2 = next5;
                                break;
                            }
                        }
                        ModifierProduct modifierProduct2 = (ModifierProduct) match2;
                        if (modifierProduct2 != null) {
                            destination$iv$iv2.add(modifierProduct2);
                        }
                    }
                    Iterable $this$sumOf$iv$iv2 = destination$iv$iv2;
                    double sum2 = 0.0d;
                    for (Object element$iv$iv$iv2 : $this$sumOf$iv$iv2) {
                        sum2 += ((ModifierProduct) element$iv$iv$iv2).getPrice();
                    }
                    price = sum2;
                }
                total += price;
            }
        }
        // Returns the unrounded double sum, so repeated additions may carry floating-point error.
        return total;
    }
}
