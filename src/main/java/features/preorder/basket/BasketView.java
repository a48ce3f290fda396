/*
 * Lists the four outcomes the basket presenter can ask its view to display.
 */
package features.preorder.basket;

import app.injection3.BaseView;

public interface BasketView extends BaseView {

    void showBasketIsEmpty();

    void openOrder(String orderId);

    void showError(String message);

    void showSuccess(String orderId);
}
