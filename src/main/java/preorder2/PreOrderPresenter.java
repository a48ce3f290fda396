/*
 * Loads the menu for the screen's location and supplies basket figures. onInitialize shows the
 * menu at once when the basket resolver already holds one. Otherwise loadMenu fetches it behind a
 * cancellable progress dialog. Success stores the menu in the resolver before the view shows it,
 * and failure passes the error message to the view. The total and count come straight from
 * BasketModel.
 */
package preorder2;

import android.content.DialogInterface;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.menu.Menu;

import app.activity.feed.PepperRepository;
import app.activity.feed.FavouriteItemResolver;

import app.payment.BasketModel;
import app.payment.ProgressDialogHelper;

public class PreOrderPresenter extends BasePreOrderPresenter {
    public final BasketModel basketRepository;
    public final FavouriteItemResolver basket;
    public final PepperRepository menuRepository;
    public final ProgressDialogHelper dialogFactory;

    public PreOrderPresenter(PepperRepository menuRepository, ProgressDialogHelper dialogFactory, BasketModel basketRepository, FavouriteItemResolver basket) {
        this.menuRepository = menuRepository;
        this.dialogFactory = dialogFactory;
        this.basketRepository = basketRepository;
        this.basket = basket;
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        getCurrent().goBack();
    }

    private void onMenuLoaded(Menu menu) {
        // The menu is stored first, so hasMenu is true on the next onInitialize and the menu isn't
        // fetched again.
        this.basket.setMenu(menu);
        whenReady(PreOrderView::showMenu);
    }

    private void onMenuError(final Throwable th) {
        // th.getMessage() may be null, and the view receives it unchanged.
        whenReady(view -> view.showError(th.getMessage()));
    }

    @Override
    public void onInitialize() {
        if (this.basket.hasMenu()) {
            getCurrent().showMenu();
        } else {
            loadMenu(getCurrent().getLocation());
        }
    }

    @Override
    public double getTotal() {
        return this.basketRepository.getTotalPrice();
    }

    @Override
    public int getCount() {
        return this.basketRepository.getTotalCount();
    }

    @Override
    public void onBack() {
        getCurrent().showLoading();
    }

    // Cancelling the progress dialog leaves the screen.
    public final void loadMenu(Location location) {
        // fetchMenu receives the location id and the progress dialog that showLoading returns. The
        // subscription routes the result to onMenuLoaded or onMenuError.
        this.menuRepository.fetchMenu(location.get_id(), this.dialogFactory.showLoading(R.string.progress_loading_menu, dialogInterface -> onDialogCancel(dialogInterface)))
                .subscribe(menu -> onMenuLoaded(menu), throwable -> onMenuError(throwable));
    }
}
