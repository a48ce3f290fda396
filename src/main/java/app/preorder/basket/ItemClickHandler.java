package app.preorder.basket;

import al.m_2;

import app.order.model.RecentOrder;

import pk.s_2;

import zk.l_2;

/**
 * Sends a clicked row's item to the fragment's presenter to toggle it.
 */
public final class ItemClickHandler extends m_2 implements l_2<RecentOrder.RecentOrderItem, s_2> {
    public final RecentOrderItemsFragment fragment;

    public ItemClickHandler(RecentOrderItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onItemClicked(RecentOrder.RecentOrderItem it) {
        fragment.getPresenter().toggleItem(it);
    }

    @Override
    public s_2 invoke(RecentOrder.RecentOrderItem p1) {
        onItemClicked(p1);
        // Returns the unit value that the function type needs.
        return s_2.a;
    }
}
