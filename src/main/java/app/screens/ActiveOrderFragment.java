/*
 * Shows the active order screen. initViews styles and wires the views once, and after that the
 * screen is filled only when the presenter calls back through the OrderView methods. onResume
 * calls presenter.onInitialize and onPause calls stopPolling, so with ActiveOrderPresenter the
 * order is fetched and polled only while the screen is in the foreground. The directions button
 * goes through presenter.loadLocation and comes back to openMaps. The new-order button goes
 * through openLocation and reaches showOnMap with this fragment's own argument location.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.Order;

import app.injection3.BaseFragment;
import app.ui.binding.ActiveOrderBinding;

import kotlin.jvm.functions.Function3;

public class ActiveOrderFragment extends BaseFragment<OrderView, OrderPresenter, ActiveOrderBinding> implements OrderView {
    private void onLocationClicked(View view) {
        presenter.loadLocation();
    }

    private void onOpenLocationClicked(View view) {
        presenter.openLocation();
    }

    /**
     * getLocation reads back this "location" argument, so the fragment must be created here; a
     * plain constructor leaves getArguments null and getLocation then fails.
     */
    public static ActiveOrderFragment newInstance(Location location) {
        ActiveOrderFragment f = new ActiveOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("location", location);
        f.setArguments(args);
        return f;
    }

    public Location getLocation() {
        return (Location) getArguments().getSerializable("location");
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.active_order_screen_title);
    }

    @Override
    public String getScreenName() {
        return "fragViewActiveOrder";
    }

    @Override
    public void initViews() {
        uiDecorator.styleHeading(getBinding().timeLeftText);
        uiDecorator.styleText(getBinding().orderLabelTv);
        uiDecorator.styleButton(getBinding().directionsButton);
        uiDecorator.styleButton(getBinding().newOrderButton);

        getBinding().itemsList.setHasFixedSize(true);
        getBinding().itemsList.setLayoutManager(new LinearLayoutManager(getContext()));

        getBinding().banner.setImageDrawable(resourceManager.getMipmapByName("alert_background"));
        getBinding().bannerOverlay.setImageDrawable(resourceManager.getMipmapByName("alert_default"));

        // The directions path is asynchronous and returns later through openMaps, while the
        // new-order path asks the presenter to open the argument location straight away.
        getBinding().directionsButton.setOnClickListener(this::onLocationClicked);
        getBinding().newOrderButton.setOnClickListener(this::onOpenLocationClicked);
    }

    public void showOrder(Order order) {
        // Each call builds a fresh adapter from the order's products, so every polled result
        // replaces the whole list instead of updating rows.
        final OrderItemsAdapter orderItemsAdapter = new OrderItemsAdapter(order.getProducts(), uiDecorator);
        getBinding().itemsList.setAdapter(orderItemsAdapter);
    }

    public void showStatus(String message) {
        getBinding().timeLeftText.setText(message);
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void showError(String msg) {
        showErrorDialog(msg, null, true);
    }

    public void openMaps(com.dorvono.peppersdk.model.locations.Location location) {
        // openMaps can arrive after an asynchronous location fetch, and getContext is null once
        // the fragment is detached, so it returns early.
        if (!isAdded()) {
            return;
        }
        // Latitude and longitude are joined with a comma into a navigation URI for the maps
        // package set below.
        String uri = "google.navigation:q=" + location.getLatitude()+","+location.getLongitude() + "&mode=w";
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        navigation.setPackage("com.google.android.apps.maps");
        // resolveActivity gives null when nothing in that package handles the URI, and starting it
        // anyway would throw ActivityNotFoundException, so in that case nothing happens.
        if (navigation.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(navigation);
        }
    }

    public void closeScreen() {
        // The presenter calls this from asynchronous callbacks, which may run after the fragment
        // has left its activity.
        if (getActivity() == null || !isAdded()) return;

        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping here keeps any delayed fetch or re-check from firing against a paused screen.
        presenter.stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only on first creation, so polling starts again after
        // each pause.
        presenter.onInitialize();
    }

    public void showOnMap(Location location) {
        navigationCallback.showLocationDetails(location.get_id());
    }

    @Override
    public OrderView getContractView() {
        return this;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ActiveOrderBinding> getBindingInflater() {
        return ActiveOrderBinding::inflate;
    }
}
