package locations;

import al.l_2;

import android.location.Location;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.view.ItemType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import l1.u0_2;
import l1.w0_2;

import location.state.LocationsListData;

import qk.k_2;

/**
 * Paging source keyed by page number; each load asks the repository for one page of location
 * summaries filtered by the fields captured here.
 */
public final class LocationsPagingSource extends n1.d_2<Integer, LocationsListData> {

    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;
    public final ItemType itemType;
    public final String searchQuery;
    public final Set<String> filters;
    public final boolean showFavsOnly;
    public final Location location;
    public final boolean shouldPassLocation;

    public LocationsPagingSource(
            PepperRepository sdkHelper,
            PreferencesStore storageHelper,
            ItemType itemType,
            String searchQuery,
            Set<String> filters,
            boolean showFavsOnly,
            Location location
    ) {
        l_2.g(sdkHelper, "sdkHelper");
        l_2.g(storageHelper, "storageHelper");
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.itemType = itemType;
        this.searchQuery = searchQuery;
        this.filters = filters;
        this.showFavsOnly = showFavsOnly;
        this.location = location;
        // Fixed at construction, so a source built without a location never sends one and never
        // marks a first item as nearest.
        shouldPassLocation = location != null;
    }

    @Override
    public Single<u0_2.b_2<Integer, LocationsListData>> i(final u0_2.a_2<Integer> params) {
        l_2.g(params, "params");
        // A null key means the initial load, which requests page 0.
        final int page = params.a() == null ? 0 : params.a();
        int size = params.b();
        // Favourites come from the stored user only when logged in; a missing user or logged-out
        // state gives an empty list, so no item is marked favourite.
        List<String> userFavourites = storageHelper.isLoggedIn()
                ? Optional.ofNullable(storageHelper.getUser()).map(User::getFavouriteLocations).orElse(k_2.e())
                : (List<String>) k_2.e();
        // Blank search text, an empty filter set and UNKNOWN item type are all sent as null rather
        // than as empty values.
        return sdkHelper.getLocationsPaginatedFilterByItemType(
                searchQuery == null || on.s_2.z(searchQuery) ? null : searchQuery,
                (filters == null || filters.isEmpty()) ? null : filters,
                showFavsOnly,
                !(itemType == ItemType.UNKNOWN) ? itemType : null,
                shouldPassLocation ? location : null,
                page,
                size,
                null
        ).doOnSuccess(locationsSummaryResponse -> {
            // Side effects run only on success and before mapping, so the stored response and
            // favourites reflect the page about to be shown.
            storageHelper.storeLastLongLocationResponse(locationsSummaryResponse);
            storageHelper.updateFavouriteLocationsFromLocationsSummary(locationsSummaryResponse.getLocations());
                })
                .map(locationsSummaryResponse -> {
                    List<LocationsListData> locations = new ArrayList<>(
                            qk.l_2.o(locationsSummaryResponse.getLocations(), 10));
                    // Position within this page; only the first item of page 1 gets the location
                    // flag.
                    int index = 0;
                    for (LocationSummary location : locationsSummaryResponse.getLocations()) {
                        locations.add(new LocationsListData.SummarisedLocationData(
                                location,
                                userFavourites.contains(location.getId()),
                                shouldPassLocation && page == 1 && index == 0
                        ));
                        index++;
                    }
                    // Previous key is null when the server reports page 1; next key is server page
                    // plus one while fewer than the total pages, e.g. page 2 of 5 gives 3, page 5
                    // of 5 gives null.
                    return (u0_2.b_2<Integer, LocationsListData>) new u0_2.b_2.b_3<>(
                            locations,
                            locationsSummaryResponse.getSummary().getPage() == 1
                                    ? null
                                    : page - 1,
                            locationsSummaryResponse.getSummary().getPage() < locationsSummaryResponse.getSummary().getPages()
                                    ? locationsSummaryResponse.getSummary().getPage() + 1
                                    : null
                    );
                })
                .onErrorReturn(u0_2.b_2.a_2::new);

    }

    @Override
    public Integer d(final w0_2<Integer, LocationsListData> state) {
        l_2.g(state, "state");
        // Always null, so a refresh starts again from the initial load rather than near the last
        // viewed page.
        return null;
    }
}
