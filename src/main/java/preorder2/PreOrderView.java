/*
 * Screen operations that PreOrderPresenter calls: loading, showing the menu, going back, supplying
 * the location and showing errors.
 */
package preorder2;

import com.dorvono.peppersdk.model.locations.Location;

import app.injection3.BaseView;

public interface PreOrderView extends BaseView {
    void showLoading();

    void showMenu();

    void goBack();

    Location getLocation();

    void showError(String message);
}
