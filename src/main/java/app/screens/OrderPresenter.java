/*
 * Abstract presenter for the order screen, adding location loading, location opening and stopping
 * the polling.
 */
package app.screens;

import app.injection3.BaseController;

public abstract class OrderPresenter extends BaseController<OrderView> {
    public abstract void loadLocation();
    public abstract void openLocation();
    public abstract void stopPolling();
}
