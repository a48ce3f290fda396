/*
 * Presenter contract for the recent-order dialog. loadRecentOrder seeds the items and toggleItem
 * flips one item's selection. The observables emit the (item, checked) list and the (quantity,
 * total) pair that the fragment renders, and addSelectedToBasket acts on the current selection.
 */
package app.preorder.basket;

import app.injection3.BaseController;
import app.order.model.RecentOrder;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;

public abstract class RecentOrderViewModel extends BaseController<RecentOrderView> {
    public abstract Observable<Pair<Integer, Double>> getQuantityAndTotal();
    public abstract Observable<List<Pair<RecentOrder.RecentOrderItem, Boolean>>> getCartItems();
    public abstract void addSelectedToBasket();
    public abstract void toggleItem(RecentOrder.RecentOrderItem item);
    public abstract void loadRecentOrder(RecentOrder recentOrder);
}
