/*
 * Hosts the preorder menu list and acts as PreorderView for the presenter. initViews reads the
 * location argument and starts the presenter, which answers through showCategories; the first
 * answer builds the adapter, later answers refill it. Adding to the basket and opening a product
 * go ahead only while the location reports it is open now, otherwise a closed dialog is shown;
 * favouriting is not checked. The basket model arrives through PreorderFragmentInjector and must
 * be set before categories are shown, since the adapter reads it while binding.
 */
package app.preorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.injection3.BaseFragment;
import app.ui.binding.PreorderMenuBinding;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.menu.MenuSection;
import app.menu.Product;
import app.payment.BasketModel;

import com.dorvono.peppersdk.model.locations.Location;

import java.util.List;

import kotlin.jvm.functions.Function3;

public class PreorderFragment extends BaseFragment<PreorderView, PreorderPresenter, PreorderMenuBinding> implements PreorderView {

    public BasketModel preorderManager;
    public PreorderAdapter adapter;
    public Location location;

    public static Location getLocation(PreorderFragment fragment) {
        return fragment.location;
    }

    public static PreorderFragment newInstance() {
        return new PreorderFragment();
    }

    @Override
    public void initViews() {
        getBinding().menuItemsList.setHasFixedSize(true);
        getBinding().menuItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().menuItemsList.setNestedScrollingEnabled(true);

        // Must come before onInitialize, because the listener callbacks read location;
        // getArguments() must be non-null and hold a Location under "location".
        location = (Location) getArguments().get("location");
        presenter.onInitialize();
    }

    @Override
    public void showCategories(List<MenuSection> categories) {
        // Only the first call builds the adapter and opens the flagged groups; later calls reuse
        // it and only swap its contents.
        if (adapter == null) {
            adapter = new PreorderAdapter(categories, getContext(), preorderManager, new PreorderAdapter.ItemActionListener() {
                @Override
                public void onAddToBasket(Product product) {
                    if (getLocation(PreorderFragment.this).getOpeningHours().isOpenNow())
                         presenter.addToBasket(product);
                    else showLocationClosedError();
                }

                @Override
                public void onProductClicked(Product product) {
                    if (getLocation(PreorderFragment.this).getOpeningHours().isOpenNow())
                        presenter.onItemClicked(product);
                    else showLocationClosedError();
                }

                @Override
                public void onAddToFavourite(Product product) {
                    presenter.addToFavourites(product);
                }

                // Shown instead of the basket or details action when the location is closed.
                public final void showLocationClosedError() {
                    CustomDialog amountError = CustomDialog.newInstance(DialogType.DIALOG_LOCATION_CLOSED_ERROR);
                    navigationCallback.showCustomDialog(amountError);
                }
            });

            adapter.expandCategories();
        }
        else adapter.setCategories(categories);

        // Set on every call, whether the adapter was just built or reused.
        getBinding().menuItemsList.setAdapter(adapter);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is null until categories first arrive, so there is no state to save or
        // restore before then.
        if (adapter != null) adapter.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (adapter != null) adapter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PreorderMenuBinding> getBindingInflater() {
        // Gives the base class the binding's inflate method, from which it creates
        // PreorderMenuBinding.
        return PreorderMenuBinding::inflate;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return "menu";
    }

    @Override
    public PreorderView getView2() {
        return this;
    }

    @Override
    public void showProductDetails(Product product) {
        // Called by the presenter for products that have customizations.
        navigationCallback.showProductDetails(product, false);
    }
}
