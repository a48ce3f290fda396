/*
 * Declares what the fragment needs from its presenter: streams of the order, its flattened items
 * and its location, plus actions to publish, update or refresh the order and to open the venue's
 * ordering screen.
 */
package app.activeorder;

import app.injection3.BaseController;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP Presenter
 */

public abstract class ActiveOrderPresenter extends BaseController<ActiveOrderView> {

    abstract public Observable<Location> getLocationStream();

    abstract public Observable<OrderV4> getOrderSubject();

    abstract public Observable<List<OrderV4Item>> getOrderItemsStream();

    abstract public void openOrderLocation();

    abstract public void publishOrder(OrderV4 order);

    abstract public void onOrderUpdate(OrderV4 order);

    abstract public void onOrderRefresh(OrderV4 order);
}
