/*
 * Pre-order screen for one Location: a collapsing header with the location's image, title and
 * ready-time range, a two-tab pager of favourites and menu, and a basket banner. onResume asks the
 * presenter to initialize, which either shows a menu that is already loaded or loads one. showMenu
 * then installs the pager and refreshes the filter action. The basket banner reads its count and
 * total from the presenter on resume and on each basket-change event. The Location arrives through
 * newInstance arguments or saved state and is passed on to both tab fragments.
 */
package preorder2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder.PreOrderActivity;
import com.dorvono.peppersdk.model.locations.Location;

import app.activity.feed.FavouriteItemResolver;

import app.ui.binding.PreorderBinding;

import org.greenrobot.eventbus.Subscribe;

import app.util2.FontLoader;
import app.util2.ImageLoader;
import app.util2.DistanceCalculator;
import app.util2.CurrencyFormatter;

import app.strings.StringPlaceholderData;

import events.AppEvents;

import app.payment.AnalyticsTracker;

import favourites.FavouritesFragment;

import app.preorder.PreorderFragment;

import app.injection3.BaseFragment;

import kotlin.jvm.functions.Function3;

public class PreOrderFragment extends BaseFragment<PreOrderView, BasePreOrderPresenter, PreorderBinding> implements PreOrderView {

    /**
     * Read in onCreate. initViews, the presenter's menu load and the pager tabs all dereference
     * it.
     */
    public Location location;
    /**
     * Set by PreOrderFragmentInjector; updateFilterItem reads its filter tags.
     */
    public FavouriteItemResolver basket;
    /**
     * Captured in onPrepareOptionsMenu. It stays null until the options menu is prepared, which
     * updateFilterItem tolerates.
     */
    public MenuItem filterItem;

    public static PreOrderFragment newInstance(Location location) {
        PreOrderFragment preOrderFragment = new PreOrderFragment();
        Bundle bundle = new Bundle();
        // The location is stored as a serializable argument under "location", the key onCreate
        // falls back to.
        bundle.putSerializable("location", location);
        preOrderFragment.setArguments(bundle);
        return preOrderFragment;
    }

    @Override
    public String getScreenName() {
        return "fragPreOrder";
    }

    @Override
    public PreOrderView getView2() {
        return this;
    }

    @Override
    @SuppressLint({"StringFormatMatches"})
    public void initViews() {
        ((PreOrderActivity) getActivity()).setupToolbar(getBinding().toolbar);
        ViewHelper.applyAppBarStyle(getBinding().appBarLayout);
        getBinding().collapsingToolbarLayout.setExpandedTitleTypeface(FontLoader.getCustomTypeface(getContext()));
        getBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(FontLoader.getCustomTypeface(getContext()));
        // An empty main image URL falls back to the URL that DistanceCalculator.getMapUrl returns
        // for the location.
        if (TextUtils.isEmpty(this.location.getMainImageUrl())) {
            ImageLoader.loadTransformedImage(getBinding().toolbarImage, DistanceCalculator.getMapUrl(this.location));
        } else {
            ImageLoader.loadTransformedImage(getBinding().toolbarImage, this.location.getMainImageUrl());
        }
        getBinding().collapsingToolbarLayout.setTitle(this.location.getTitle());
        // The label is the placeholder string filled with the integer resources
        // preorder_readyPeriodStart and preorder_readyPeriodEnd.
        getBinding().timeUntilReadyTv.setText(getString(R.string.preorder_time_until_ready_placehodler, StringPlaceholderData.startPlaceholder(Integer.valueOf(getResources().getInteger(R.integer.preorder_readyPeriodStart))), StringPlaceholderData.endPlaceholder(Integer.valueOf(getResources().getInteger(R.integer.preorder_readyPeriodEnd)))));
        ViewHelper.applyPagerStyle(getBinding().menuPages);
        // Tapping the basket banner goes to showLocationDetails.
        getBinding().incViewBasketButton.getRoot().setOnClickListener(view -> onBannerClick(view));
    }

    private void onBannerClick(View view) {
        showLocationDetails();
    }

    @Override
    public void showLoading() {
        // Only a host activity implementing contract.PresenterProvider shows loading; any other
        // host ignores the call.
        if (getActivity() instanceof contract.PresenterProvider) ((contract.PresenterProvider) getActivity()).showLoading();
    }

    @Override
    public void showMenu() {
        // A menu result that arrives after the fragment is detached is dropped, since the child
        // fragment manager needs an attached fragment.
        if (isAdded()) {
            getBinding().menuPages.setAdapter(new PreOrderPagerAdapter(getChildFragmentManager()));
            getBinding().menuTabs.setupWithViewPager(getBinding().menuPages);
            updateFilterItem();
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    // The filter action is only offered when the loaded menu has filter tags.
    public final void updateFilterItem() {
        // Both showMenu and onPrepareOptionsMenu call this. Whichever runs last finds both the
        // menu data and the item, so the item ends up in sync regardless of order.
        boolean hasFilterTags = this.basket.hasFilterTags();
        MenuItem menuItem = this.filterItem;
        if (menuItem != null) {
            menuItem.setVisible(hasFilterTags);
            this.filterItem.setEnabled(hasFilterTags);
        }
    }

    @Override
    public void goBack() {
        // Assumes an attached activity, because getActivity() returns null otherwise.
        getActivity().onBackPressed();
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    public void showLocationDetails() {
        this.navigationCallback.showPreorderLocation(this.location);
    }

    public final void updateBasketBadge() {
        int count = this.presenter.getCount();
        // Only a positive count fills the banner with the count and the total formatted by
        // CurrencyFormatter. Any other count only changes the visibility of the banner root. For
        // example, a count of 3 shows "3" next to the formatted total.
        if (count > 0) {
            getBinding().incViewBasketButton.getRoot().setVisibility(0);
            getBinding().incViewBasketButton.itemCountText.setText(String.valueOf(count));
            getBinding().incViewBasketButton.totalPriceText.setText(CurrencyFormatter.formatCurrency(getResources(), this.presenter.getTotal()));
        } else {
            getBinding().incViewBasketButton.getRoot().setVisibility(8);
        }
    }

    /**
     * Invoked when the event bus delivers a basket change, so the banner refreshes without waiting
     * for onResume.
     */
    @Subscribe
    public void onBasketContentsChanged(AppEvents.BasketContentsChanged basketContentsChanged) {
        updateBasketBadge();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is needed for onCreateOptionsMenu and onPrepareOptionsMenu to run, which is how
        // filterItem gets captured.
        setHasOptionsMenu(true);
        // Saved state wins over arguments here. A fresh creation without newInstance's arguments
        // has a null getArguments() and fails.
        if (bundle != null) {
            this.location = (Location) bundle.getSerializable("location");
        } else {
            this.location = (Location) getArguments().getSerializable("location");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_preorder, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.action_filter) {
            return super.onOptionsItemSelected(menuItem);
        }
        AnalyticsTracker.INSTANCE.logEvent("Preorder_Filter_Button_Click");
        this.presenter.onBack();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the add in onResume, so repeated resume cycles never stack listeners.
        getBinding().appBarLayout.removeOnOffsetChangedListener(this.offsetListener);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        this.filterItem = menu.findItem(R.id.action_filter);
        updateFilterItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume runs initialization again: a held menu is shown again, otherwise a load
        // starts.
        this.presenter.onInitialize();
        getBinding().appBarLayout.addOnOffsetChangedListener(this.offsetListener);
        // Refreshes the banner for basket changes made while the fragment was paused.
        updateBasketBadge();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("location", this.location);
    }

    public class PreOrderPagerAdapter extends FragmentPagerAdapter {
        public PreOrderPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 is favourites and any other position is the menu. Each tab gets this
            // screen's location under "location".
            Fragment preorderFragment = i == 0 ? FavouritesFragment.newInstance() : PreorderFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("location", PreOrderFragment.this.location);
            preorderFragment.setArguments(bundle);
            return preorderFragment;
        }

        @Override
        public int getCount() {
            // Must agree with the 0/other split in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return i == 0 ? PreOrderFragment.this.getString(R.string.pre_order_favourites_tab_title) : PreOrderFragment.this.getString(R.string.pre_order_menu_tab_title);
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PreorderBinding> getBindingInflater() {
        // The method reference to PreorderBinding.inflate serves as the inflater.
        return PreorderBinding::inflate;
    }

    @Override
    public String getToolbarTitle() {
        // The collapsing toolbar shows the location title set in initViews instead.
        return null;
    }

    // Fades the ready-time label out once the app bar leaves its expanded position and back in when it returns.
    public final AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // An offset of 0 means fully expanded. Checking for alpha 1 starts the fade-out only
            // once. For example, an offset of -40 with alpha 1 animates to 0 over 200 ms, and a
            // later -80 callback sees a lower alpha and does nothing.
            if (i != 0 && ((PreorderBinding) getBinding()).timeUntilReadyTv.getAlpha() == 1.0f) {
                PreOrderFragment.this.getBinding().timeUntilReadyTv.animate().alpha(0.0f).setDuration(200L).start();
            } else {
                // Back at offset 0 with alpha below 1, the label fades in over 200 ms; expanded
                // with alpha already at 1, nothing happens.
                if (i != 0 || ((PreorderBinding) getBinding()).timeUntilReadyTv.getAlpha() == 1.0f) {
                    return;
                }
                PreOrderFragment.this.getBinding().timeUntilReadyTv.animate().alpha(1.0f).setDuration(200L).start();
            }
        }
    };
}
