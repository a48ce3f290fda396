/*
 * Screen callbacks the order presenter calls: show order rows and status, open maps or location
 * details, read the argument location, close and report errors.
 */
package app.screens;

import app.injection3.BaseView;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.Order;

public interface OrderView extends BaseView {
    void showOrder(Order order);
    void goBack();
    void showStatus(String status);
    void openMaps(Location location);
    void showOnMap(Location location);
    Location getLocation();

    void closeScreen();
    void showError(String msg);
}
