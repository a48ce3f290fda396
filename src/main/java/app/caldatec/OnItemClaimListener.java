/*
 * A one-argument Kotlin function given to the main items adapter; each call forwards the item to
 * the fragment's onItemClaimed, which passes it on to the presenter's claimItem.
 */
package app.caldatec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import order.model.SplittableOrderItem;

import kotlin.jvm.functions.Function1;

public final class OnItemClaimListener extends Lambda implements Function1 {
    public final FenroTecByItemFragment fragment;

    public OnItemClaimListener(FenroTecByItemFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        onClaim((SplittableOrderItem) p1);
        return Unit.INSTANCE;
    }

    public final void onClaim(SplittableOrderItem item) {
        // A null item fails here with the name "it" before the fragment is reached.
        Intrinsics.checkNotNullParameter(item, "it");
        fragment.onItemClaimed(item);
    }
}
