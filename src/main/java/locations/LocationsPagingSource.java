/*
 * Loads pages of location summaries for a paged list through RxJava. The constructor fixes the
 * query for the lifetime of the source: search text, filters, the favourites-only flag, item type
 * and an optional device location. Each loadSingle call turns the page key into a request and
 * stores the response through the preferences store. It then wraps each summary in a LocationState
 * that carries a favourite flag and a first-item flag. Keys are page numbers starting at 1, and
 * failures come back as an error result instead of ending the stream.
 */
package locations;

import kotlin.jvm.internal.Intrinsics;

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

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import location.state.LocationState;

import kotlin.collections.CollectionsKt;

public final class LocationsPagingSource extends rx.paging.RxPagingSource<Integer, LocationState> {

    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;
    public final ItemType itemType;
    public final String searchQuery;
    public final Set<String> filters;
    public final boolean showFavsOnly;
    public final Location location;
    /**
     * Set at construction from location != null, so a source built without a location never sends
     * one and never flags a first item.
     */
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
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.itemType = itemType;
        this.searchQuery = searchQuery;
        this.filters = filters;
        this.showFavsOnly = showFavsOnly;
        this.location = location;
        shouldPassLocation = location != null;
    }

    @Override
    public Single<PagingSource.LoadResult<Integer, LocationState>> loadSingle(final PagingSource.LoadParams<Integer> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // A null key means the initial load, which requests page 1.
        final int page = params.getKey() == null ? 1 : params.getKey();
        int size = params.getLoadSize();
        // Favourite ids are read once per load, before the request. A logged-out user, a missing
        // user or a null favourites list each give an empty list, so no item is marked favourite.
        List<String> userFavourites = storageHelper.isLoggedIn()
                ? Optional.ofNullable(storageHelper.getUser()).map(User::getFavouriteLocations).orElse(CollectionsKt.emptyList())
                : (List<String>) CollectionsKt.<String>emptyList();
        // Blank search text, a null or empty filter set and ItemType.UNKNOWN are each sent as
        // null, so the request carries no such constraint.
        return sdkHelper.fetchLocationsWithLimit(
                searchQuery == null || kotlin.text.StringsKt.isBlank(searchQuery) ? null : searchQuery,
                (filters == null || filters.isEmpty()) ? null : filters,
                showFavsOnly,
                !(itemType == ItemType.UNKNOWN) ? itemType : null,
                shouldPassLocation ? location : null,
                page,
                size,
                null
        ).doOnSuccess(locationsSummaryResponse -> {
            // These side effects run only on success and before the mapping below; a failed
            // request skips them.
            storageHelper.saveLongDebugLocations(locationsSummaryResponse);
            storageHelper.updateFavouriteLocations(locationsSummaryResponse.getLocations());
                })
                .map(locationsSummaryResponse -> {
                    List<LocationState> locations = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(locationsSummaryResponse.getLocations(), 10));
                    int index = 0;
                    for (LocationSummary location : locationsSummaryResponse.getLocations()) {
                        locations.add(new LocationState.SummarisedLocation(
                                location,
                                userFavourites.contains(location.getId()),
                                shouldPassLocation && page == 1 && index == 0
                        ));
                        index++;
                    }
                    // The previous key is null when the server reports page 1, otherwise the
                    // requested page minus one. The next key is the server's page plus one while
                    // that page is below the page count. For example, page 2 of 3 gives keys 1 and
                    // 3, and page 3 of 3 gives 2 and null.
                    return (PagingSource.LoadResult<Integer, LocationState>) new PagingSource.LoadResult.Page<>(
                            locations,
                            locationsSummaryResponse.getSummary().getPage() == 1
                                    ? null
                                    : page - 1,
                            locationsSummaryResponse.getSummary().getPage() < locationsSummaryResponse.getSummary().getPages()
                                    ? locationsSummaryResponse.getSummary().getPage() + 1
                                    : null
                    );
                })
                .onErrorReturn(PagingSource.LoadResult.Error::new);

    }

    @Override
    public Integer getRefreshKey(final PagingState<Integer, LocationState> state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // With no refresh key, a refresh loads with a null key, which loadSingle treats as page 1.
        return null;
    }
}
