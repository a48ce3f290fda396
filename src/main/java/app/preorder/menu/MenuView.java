/*
 * Calls the presenter makes back into the menu screen: showing customisation, closed or
 * unavailable notices and order details, and asynchronously asking whether a product can be
 * ordered.
 */
package app.preorder.menu;

import app.order.model.RecentOrder;

import app.menu.Product;

import app.injection3.BaseView;

import io.reactivex.Single;

public interface MenuView extends BaseView {
    void showCustomisation(Product product);
    Single<Boolean> checkProductAvailability(Product product);
    void showOrderingClosed();
    void showNotAvailable();
    void showOrderDetails(RecentOrder recentOrder);

}
