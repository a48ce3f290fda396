/*
 * Screen that lists the user's favourites through FavouritesAdapter and forwards the adapter's
 * callbacks to the presenter. The presenter loads items on each onResume and on every
 * FavouritesUpdated bus event. It answers with showItems or showEmpty, which switch between the
 * list and the empty text. Adding to the basket depends on the location read from the fragment
 * arguments being open now; a closed location shows a dialog instead.
 */
package favourites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import events.AppEvents;
import app.menu.Product;
import app.injection3.BaseFragment;
import app.payment.BasketModel;
import app.ui.binding.PreorderFavouritesBinding;

import com.dorvono.peppersdk.model.locations.Location;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function3;

public class FavouritesFragment extends BaseFragment<FavouritesView, FavouritesPresenter, PreorderFavouritesBinding> implements FavouritesView {

    /**
     * Set by FavouritesFragmentInjector and handed to each new adapter for basket badge counts.
     */
    public BasketModel favouriteManager;
    public Location location;

    public static FavouritesFragment newInstance() {
        return new FavouritesFragment();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PreorderFavouritesBinding> getBindingInflater() {
        return PreorderFavouritesBinding::inflate;
    }

    @Override
    public FavouritesView getView2() {
        return this;
    }

    @Override
    public String getToolbarTitle() {
        // A page of the pre-order pager sets no title of its own.
        return "";
    }

    @Override
    public void initViews() {
        // Reads the Location stored under the "location" argument key; onAddToBasket reads its
        // opening hours, so this must run before the first tap.
        location = (Location) getArguments().get("location");
    }

    @Override
    public void showItems(List<Product> products) {
        // Each call rebuilds the layout manager and adapter from the new product list instead of
        // updating the old adapter.
        getBinding().favouritesList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().favouritesList.setLayoutManager(layoutManager);
        FavouritesAdapter adapter = new FavouritesAdapter(getContext(), products, new FavouritesAdapter.FavouritesAdapterListener() {
            @Override
            public void onAddToBasket(Product product) {
                // Checked at tap time, so a location that closes while the screen is open blocks
                // further adds.
                if (location.getOpeningHours().isOpenNow()) {
                    FavouritesFragment.this.presenter.addToBasket(product);
                } else {
                    CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_LOCATION_CLOSED_ERROR);
                    FavouritesFragment.this.navigationCallback.showCustomDialog(dialog);
                }
            }

            @Override
            public void onEdit(Product product) {
                FavouritesFragment.this.presenter.editItem(product);
            }

            @Override
            public void onRemove(Product product) {
                FavouritesFragment.this.presenter.removeItem(product);
            }
        }, favouriteManager);
        getBinding().favouritesList.setAdapter(adapter);
        getBinding().favouritesList.setVisibility(View.VISIBLE);
        getBinding().emptyListText.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        getBinding().favouritesList.setVisibility(View.GONE);
        getBinding().emptyListText.setVisibility(View.VISIBLE);
    }

    @Override
    public void openItemDetails(Product product) {
        navigationCallback.showProductDetails(product, true);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    /**
     * Any favourites change posted on the event bus reloads the list through the presenter.
     */
    @Subscribe
    public void onFavouritesUpdated(AppEvents.FavouritesUpdated event) {
        presenter.refresh();
    }

    @Override
    public String getScreenName() {
        return "fragFavourites";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up basket and favourite changes made on other screens.
        presenter.onInitialize();
    }
}
