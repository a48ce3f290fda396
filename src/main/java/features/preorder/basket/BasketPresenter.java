/*
 * Declares the contract SimpleBasketFragment calls on its presenter. It covers streams of basket
 * items and order notes, and actions for quantity changes, saving a note, placing the order and
 * leaving the screen.
 */
package features.preorder.basket;

import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderNote;
import app.injection3.BaseController;

import com.dorvono.peppersdk.model.order.OrderV4Item;

import io.reactivex.Observable;

import java.util.List;

public abstract class BasketPresenter extends BaseController<BasketView> {

    /**
     * Takes the raw OrderV4Item, not its CheckoutOrderItem wrapper.
     */
    public abstract void updateQuantity(OrderV4Item item, int newQuantity);

    public abstract Observable<List<CheckoutOrderItem>> getBasketItems();

    public abstract Observable<List<CheckoutOrderNote>> getOrderNotes();

    public abstract void goBack();

    public abstract void saveOrderNote(CheckoutOrderNote note, String input);

    public abstract void placeOrder();
}
