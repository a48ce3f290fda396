/*
 * Pre-order presenter contract: basket total and count for the banner, plus onBack.
 */
package preorder2;

import app.injection3.BaseController;

public abstract class BasePreOrderPresenter extends BaseController<PreOrderView> {
    public abstract double getTotal();

    public abstract int getCount();

    public abstract void onBack();
}
