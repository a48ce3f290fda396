/*
 * Lists what the bill presenters may ask of their screen: error dialogs that keep it open or close
 * it, the split dialog, an age confirmation answered once through a Single, and the hand-off to
 * ordering more at a location. Presenters reach it through BasePresenter.getView.
 */
package bill.presenter;

import app.injection3.BaseView;

import com.dorvono.peppersdk.model.locations.Location;

import io.reactivex.Single;

/**
 * The bill screen as its presenters see it (implemented by BillMainActivity).
 */
public interface BillMainView extends BaseView {
    /** Shows an error message in a dialog; the screen stays open. */
    void showRestError(String message);

    /** Shows an error message in a dialog whose button closes the screen. */
    void showRestErrorWithClose(String message);

    /** Opens the split-by-covers dialog. */
    void showSplitByPercent();

    /** Asks the user to confirm their age before ordering more at the given location; emits the answer. */
    Single<Boolean> confirmOttStart(String locationTitle);

    /** Starts ordering more for this order at the location, to the given table (null when none). */
    void onLocationSelected(Location location, String orderId, String tableNumber);

    void setTitle(String title);

    void onEmpty();
}
