/*
 * A shared two-argument Kotlin predicate that buildItemLists uses to group paid items; invoke
 * casts both arguments and boxes whether the first item's matchesFields accepts the second.
 */
package app.caldatec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import order.model.SplittableOrderItem;

import kotlin.jvm.functions.Function2;

public final class SameItemPredicate extends Lambda implements Function2 {
    public static final SameItemPredicate INSTANCE = new SameItemPredicate();

    public SameItemPredicate() {
        super(2);
    }

    @Override
    public Object invoke(Object v, Object v2) {
        return Boolean.valueOf(isSameItem((SplittableOrderItem) v, (SplittableOrderItem) v2));
    }

    public final boolean isSameItem(SplittableOrderItem item1, SplittableOrderItem item2) {
        // A null on either side throws here, before matchesFields runs.
        Intrinsics.checkNotNullParameter(item1, "item1");
        Intrinsics.checkNotNullParameter(item2, "item2");
        return item1.matchesFields(item2);
    }
}
