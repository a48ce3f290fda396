/*
 * Turns a row click from RecentOrderAdapter into a call to the fragment presenter's toggleItem,
 * which flips that item's selection. invoke returns Unit so the class fits Kotlin's Function1
 * contract.
 */
package app.preorder.basket;

import kotlin.jvm.internal.Lambda;

import app.order.model.RecentOrder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<RecentOrder.RecentOrderItem, Unit> {
    public final RecentOrderItemsFragment fragment;

    public ItemClickHandler(RecentOrderItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onItemClicked(RecentOrder.RecentOrderItem it) {
        fragment.getPresenter().toggleItem(it);
    }

    @Override
    public Unit invoke(RecentOrder.RecentOrderItem p1) {
        onItemClicked(p1);
        return Unit.INSTANCE;
    }
}
