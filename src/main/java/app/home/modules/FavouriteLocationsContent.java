/*
 * Serves favourite-location pages for a home module. When logged in, load fetches location
 * summaries, replaces the shared locations list and then signals readiness whether the fetch
 * succeeded or failed; logged-out users get the signal at once. Pages show each saved location
 * followed by one add-favourite card, capped at the tenant's maximum favourites count, while
 * logged-out users see a single placeholder.
 */
package app.home.modules;

import android.view.View;
import android.view.ViewGroup;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.view.BannerSize;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.modules.ModuleViewFactory;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

public final class FavouriteLocationsContent implements ModuleContentSource {
    public final ModuleViewFactory moduleItemFactory;
    public final PreferencesStore storageHelper;
    public final PepperRepository pepperSdk;
    public final TenantSettingsManager configDataManager;
    public final List<LocationSummary> locations;

    @Override
    public int getItemsPerWidth() {
        int itemsPerWidth;
        // A limit of exactly one favourite fills the width with one card; any other limit uses the
        // favourite listing width.
        if (this.configDataManager.getMaxFavouritesCount() != 1) {
            itemsPerWidth = BannerSize.FAVOURITE_LISTING.getItemsPerWidth();
        } else {
            itemsPerWidth = 1;
        }

        return itemsPerWidth;
    }

    @Override
    public void load(final LoadCallback callback) {
        if (!this.storageHelper.isLoggedIn()) {
            callback.onDataReady();
        } else {
            // doFinally runs after either consumer below, so the callback fires after a success or
            // an error.
            this.pepperSdk.fetchLocationSummaries().doFinally(new Action() {
                @Override
                public void run() {
                    callback.onDataReady();
                }
            }).subscribe(new Consumer<List<LocationSummary>>() {
                @Override
                public void accept(List<LocationSummary> it) {
                    // Clearing first replaces the previous results rather than appending to them.
                    FavouriteLocationsContent.this.getLocations().clear();
                    FavouriteLocationsContent.this.getLocations().addAll(it);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable it) {
                    // On error no locations remain, leaving only the add card.
                    FavouriteLocationsContent.this.getLocations().clear();
                }
            });
        }

    }

    @Override
    public int getCount() {
        int count;
        if (this.storageHelper.isLoggedIn()) {
            // One extra slot for the add card: 2 locations and a maximum of 5 give 3 pages, while
            // a maximum of 2 drops the add card.
            count = this.locations.size() + 1;
        } else {
            count = 1;
        }

        return Math.min(count, this.configDataManager.getMaxFavouritesCount());
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final Object view;
        if (this.storageHelper.isLoggedIn()) {
            // Positions past the list get the add card; its flag is false only when the list is
            // empty and the card sits at position 0.
            view = position < this.locations.size() ? this.moduleItemFactory.createFavouriteLocationView(this.locations.get(position), collection) : this.moduleItemFactory.createAddFavouriteView(collection, position != 0);
        } else {
            view = this.moduleItemFactory.createAddFavouritePlaceholder(collection);
        }

        collection.addView((View)view);
        return view;
    }

    public final List<LocationSummary> getLocations() {
        return this.locations;
    }

    public FavouriteLocationsContent(ModuleViewFactory moduleItemFactory, PreferencesStore storageHelper, PepperRepository pepperSdk, TenantSettingsManager configDataManager) {
        super();
        this.moduleItemFactory = moduleItemFactory;
        this.storageHelper = storageHelper;
        this.pepperSdk = pepperSdk;
        this.configDataManager = configDataManager;
        this.locations = (List)(new ArrayList());
    }
}
