/*
 * Abstract contract for the pre-order presenter, bound to a PreOrderView through BaseController.
 * It covers navigation, the menu, location and filter streams, time-slot selection and submitting
 * the chosen location. PreOrderPresenter implements it, keeping navigation as a stack of Screens.
 */
package preorder3;

import android.view.View;

import app.injection3.BaseController;

import app.order.model.MenuCategoryGroup;
import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;
import app.order.model.TimeSlot;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderScenario;

import app.menu.Product;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Stack;

public abstract class PreOrderPresenterBase extends BaseController<PreOrderView> {

    public abstract void goToStart();

    public abstract void openProductDetails(
            Product product,
            View productTitle,
            View productImage
    );

    /**
     * Reports whether a screen was removed; PreOrderPresenter never removes the last one.
     */
    public abstract boolean popScreen();

    /**
     * Called by the checkout when its basket became empty.
     */
    public abstract void reloadOrder();

    public abstract Observable<? extends Screens> screenStream();

    public abstract java.lang.String getBasketId();

    public abstract Observable<List<MenuFilterGroup>> categoryGroupsStream();

    public abstract void openCategoryGroup(MenuCategoryGroup categoryGroup);

    public abstract OrderScenario getOrderScenario();

    public abstract Observable<Location> locationStream();

    public abstract OrderScenario getDefaultScenario();

    /**
     * Exposes the navigation-stack subject itself, so callers can read the current stack or emit a
     * new one directly.
     */
    public abstract BehaviorSubject<Stack<Screens>> screenStack();
    public abstract void applyFilter(AttributeType type, java.lang.String groupId, java.lang.String filterId);

    public abstract BehaviorSubject<List<PreorderFilter>> timeSlotsStream();

    public abstract void selectTimeSlot(TimeSlot slot);

    public abstract java.lang.String getBasketHint();

    public abstract void submitLocation(
            java.lang.String locationId,
            OrderScenario mode,
            java.lang.String preferredLocation,
            java.lang.String basketFilter1,
            java.lang.String basketFilter2
    );
}
