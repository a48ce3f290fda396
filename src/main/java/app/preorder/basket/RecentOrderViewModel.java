package app.preorder.basket;

import app.injection3.BaseController;
import app.order.model.RecentOrder;

import io.reactivex.q_2;

import java.util.List;

import pk.k_2;

/**
 * Supplies the recent order screen with its rows and selection, the running quantity and total,
 * and the actions to toggle an item or add the selection.
 */
public abstract class RecentOrderViewModel extends BaseController<RecentOrderView> {
    public abstract q_2<k_2<Integer, Double>> getQuantityAndTotal();
    public abstract q_2<List<k_2<RecentOrder.RecentOrderItem, Boolean>>> getCartItems();
    public abstract void addSelectedToBasket();
    public abstract void toggleItem(RecentOrder.RecentOrderItem item);
    public abstract void loadRecentOrder(RecentOrder recentOrder);
}
