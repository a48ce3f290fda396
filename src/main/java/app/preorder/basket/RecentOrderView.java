/*
 * Callbacks through which the presenter closes the dialog, confirms a product to add, or reports a
 * closed location.
 */
package app.preorder.basket;

import app.injection3.BaseView;
import app.menu.Product;

import io.reactivex.Single;

public interface RecentOrderView extends BaseView {
    void close();
    Single<Boolean> addProduct(Product product);
    void showLocationClosedError();
}
