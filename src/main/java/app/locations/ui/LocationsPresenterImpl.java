/*
 * Turns the screen's search inputs into a paged, sectioned list of locations. Five subjects hold
 * the query, favourites flag, selected filters, item type and map center. The constructor combines
 * their latest values, drops repeats that count as unchanged, waits for 200 ms of quiet, opens a
 * new pager per request and inserts category dividers. Setters only push into these subjects, so
 * the list reloads without any explicit call. Non-blank queries also go to analytics after 400 ms
 * of quiet, through a subscription registered with addDisposable.
 */
package app.locations.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.util.AppExtensionsKt;
import app.util.Optional;
import app.util2.DistanceCalculator;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.view.ItemType;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import location.state.LocationState;

import locations.LocationsPagingSource;

import kotlin.text.StringsKt;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

import kotlin.collections.SetsKt;

public final class LocationsPresenterImpl extends LocationsPresenter {
  public final PreferencesStore storageHelper;

  public final PepperRepository sdkHelper;

  public final LocalizedResources resourceManager;

  public final CoroutineScope coroutineScope;

  /**
   * Returned by searchSubject. As a PublishSubject it replays nothing, so only observers
   * subscribed at the moment of each onNext receive the value.
   */
  public final PublishSubject<String> searchQuerySubject;

  /**
   * Each BehaviorSubject starts with a default, so combineLatest can emit a first request right
   * after construction. The defaults are an empty query, favourites off, no filters,
   * ItemType.UNKNOWN and the cached location.
   */
  public final BehaviorSubject<String> searchQuery;

  public final BehaviorSubject<Boolean> showFavSubject;

  public final BehaviorSubject<Set<String>> selectedFilters;

  public final BehaviorSubject<ItemType> itemTypeSubject;

  public final BehaviorSubject<Optional<Location>> centerLocation;

  /**
   * Built once in the constructor. The chain is cold, so each subscriber runs its own pipeline and
   * its own pagers.
   */
  public final Observable<PagingData<LocationState>> pagedData;

  static {
    // Creates a Companion and discards it; it holds no state.
    new Companion(null);
  }

  public LocationsPresenterImpl(PreferencesStore storageHelper, PepperRepository sdkHelper,
      final LocalizedResources resourceManager, LocationCache currentSession) {
    super();
    Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
    Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
    Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
    Intrinsics.checkNotNullParameter(currentSession, "currentSession");
    this.storageHelper = storageHelper;
    this.sdkHelper = sdkHelper;
    this.resourceManager = resourceManager;
    // Every paging stream built in createPagedData runs in a child of this scope.
    this.coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    PublishSubject<String> querySubject = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(querySubject, "create<String>()");
    this.searchQuerySubject = querySubject;
    BehaviorSubject<String> currentQuery = BehaviorSubject.createDefault("");
    Intrinsics.checkNotNullExpressionValue(currentQuery, "createDefault(\"\")");
    this.searchQuery = currentQuery;
    BehaviorSubject<Boolean> showFav = BehaviorSubject.createDefault(false);
    Intrinsics.checkNotNullExpressionValue(showFav, "createDefault(false)");
    this.showFavSubject = showFav;
    BehaviorSubject<Set<String>> filters = BehaviorSubject.createDefault(SetsKt.emptySet());
    Intrinsics.checkNotNullExpressionValue(filters, "createDefault<Set<String>>(emptySet())");
    this.selectedFilters = filters;
    BehaviorSubject<ItemType> itemType = BehaviorSubject.createDefault(ItemType.UNKNOWN);
    Intrinsics.checkNotNullExpressionValue(itemType, "createDefault(ItemType.UNKNOWN)");
    this.itemTypeSubject = itemType;
    // The starting center is whatever the location cache holds at construction; later changes in
    // the cache are not observed here.
    BehaviorSubject<Optional<Location>> center = BehaviorSubject.createDefault(AppExtensionsKt.optionalOf(currentSession.getLocation()));
    Intrinsics.checkNotNullExpressionValue(center, "createDefault(currentSession.lastLocation.toOptional())");
    this.centerLocation = center;
    // Each input is de-duplicated before combining. Queries differing only in surrounding spaces,
    // equal filter sets, and centers within 5 of the previous one produce no new request. Each
    // comparison is against the value immediately before it.
    Observable<LocationSearchData> requests = Observable.combineLatest(
        this.searchQuery.distinctUntilChanged((oldQuery, newQuery) -> isSameQuery(oldQuery, newQuery)),
        this.showFavSubject.distinctUntilChanged(),
        this.selectedFilters.distinctUntilChanged((oldFilters, newFilters) -> areFiltersEqual(oldFilters, newFilters)),
        this.itemTypeSubject.distinctUntilChanged(),
        this.centerLocation.distinctUntilChanged((oldOptional, newOptional) -> isCenterNear(oldOptional, newOptional)),
        (searchQ, isFav, selected, type, location) -> buildRequestData(searchQ, isFav, selected, type, location));
    TimeUnit unit = TimeUnit.MILLISECONDS;
    final LocationsPresenterImpl presenter = this;
    // debounce keeps only the last request after 200 ms without change, so setFilters emitting the
    // flag and then the filters yields one load, not two. switchMap then disposes the previous
    // pager stream when a new request arrives, which cancels that stream's scope.
    Observable<PagingData<LocationState>> paged = requests.debounce(200L, unit)
        .switchMap(data -> createPagedData(presenter, data))
        .map(pagingData -> insertDividers(presenter, pagingData));
    Intrinsics.checkNotNullExpressionValue(paged, "combineLatest(\n                currentSearchQ.distinctUntilChanged { old, new -> old.trim() == new.trim() },\n                showFavSubject.distinctUntilChanged(),\n                selectedFilters.distinctUntilChanged { old, new -> old == new },\n                itemTypeSubject.distinctUntilChanged(),\n                centerLocation.distinctUntilChanged { oldOptional, newOptional ->\n                    val old = oldOptional.get() ?: return@distinctUntilChanged false\n                    val new = newOptional.get() ?: return@distinctUntilChanged false\n                    LocationUtils.getDistanceBetweenLocations(old, new) < 5 // don't trigger too often\n                })\n        { searchQ, showFav, filters, itemType, centerLocation ->\n            RequestData(itemType, searchQ, filters, showFav, centerLocation.get())\n        }\n            .debounce(200, TimeUnit.MILLISECONDS)\n            .switchMap { data ->\n                Pager(\n                        config = PagingConfig(\n                                pageSize = Constants.LOCATIONS_PER_PAGE_FETCH,\n                        ),\n                        initialKey = START_PAGE,\n                        pagingSourceFactory = {\n                            LocationsDataSource(sdkHelper, storageHelper, data.itemType, data.searchQ, data.filters, data.showFavsOnly, data.location)\n                        }\n                ).observable.cachedIn(coroutineScope)\n            }.map {\n                return@map it.insertSeparatorsAsync { prev, next ->\n                    Maybe.fromCallable<LocationsListData> {\n                        if (prev == null && next is LocationsListData.SummarisedLocationData && next.isClosest) {\n                            LocationsListData.CategoryDivider(resourceManager.getString(R.string.locations_screen_divider_closest))\n                        } else if (prev is LocationsListData.SummarisedLocationData && prev.isClosest && next != null) {\n                            LocationsListData.CategoryDivider(resourceManager.getString(R.string.locations_screen_divider_others))\n                        } else {\n                            null\n                        }\n                    }\n                }\n            }");
    this.pagedData = paged;
    // Analytics uses its own 400 ms debounce on the raw query, independent of list loading. The
    // empty error consumer ignores any error.
    Disposable searchLogging = this.searchQuery.debounce(400L, unit).filter(query -> isSearchable(query))
        .subscribe(query -> logSearch(query), Functions.emptyConsumer());
    Intrinsics.checkNotNullExpressionValue(searchLogging, "currentSearchQ.debounce(400, TimeUnit.MILLISECONDS)\n            .filter { it.isNotBlank() }\n            .subscribe({ AnalyticsManager.logLocationSearch(it) }, Functions.emptyConsumer())");
   addDisposable(searchLogging);
  }

  public static final boolean isSameQuery(String old, String newQuery) {
    Intrinsics.checkNotNullParameter(old, "old");
    Intrinsics.checkNotNullParameter(newQuery, "new");
    // Compares after trimming both sides, so " cafe" and "cafe " match. The untrimmed text of
    // whichever value passed first is what reaches the request.
    return Intrinsics.areEqual(StringsKt.trim((CharSequence) old).toString(), StringsKt.trim((CharSequence) newQuery).toString());
  }

  public static final boolean areFiltersEqual(Set oldFilters, Set newFilters) {
    Intrinsics.checkNotNullParameter(oldFilters, "old");
    Intrinsics.checkNotNullParameter(newFilters, "new");
    // Set equality ignores order, so picking the same filters in a different sequence does not
    // reload.
    return Intrinsics.areEqual(oldFilters, newFilters);
  }

  public static final boolean isCenterNear(Optional oldOptional, Optional newOptional) {
    Intrinsics.checkNotNullParameter(oldOptional, "oldOptional");
    Intrinsics.checkNotNullParameter(newOptional, "newOptional");
    Location oldLocation = (Location)oldOptional.get();
    // An empty center on either side counts as a change, so going from no location to a location,
    // or back, always emits.
    if (oldLocation == null) {
      return false;
    }
    Location newLocation = (Location)newOptional.get();
    if (newLocation == null) {
      return false;
    }
    // Centers closer than 5 count as unchanged so small map moves don't reload the list
    return DistanceCalculator.INSTANCE.getDistanceBetweenLocations(oldLocation, newLocation) < 5.0F;
  }

  public static final LocationSearchData buildRequestData(String searchQ, Boolean showFav, Set filters,
      ItemType itemType, Optional centerLocation) {
    Intrinsics.checkNotNullParameter(searchQ, "searchQ");
    Intrinsics.checkNotNullParameter(showFav, "showFav");
    Intrinsics.checkNotNullParameter(filters, "filters");
    Intrinsics.checkNotNullParameter(itemType, "itemType");
    Intrinsics.checkNotNullParameter(centerLocation, "centerLocation");
    // The Optional is unwrapped here, so LocationSearchData gets null when it is empty.
    return new LocationSearchData(itemType, searchQ, filters, showFav.booleanValue(), (Location)centerLocation.get());
  }

  public static final ObservableSource<PagingData<LocationState>> createPagedData(LocationsPresenterImpl presenter,
      LocationSearchData data) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(data, "data");
    // The request's paging runs in a child of the presenter's scope, cancelled when its stream is disposed.
    CoroutineScope requestScope = CoroutineScopeKt.CoroutineScope(presenter.coroutineScope.getCoroutineContext()
        .plus(SupervisorKt.SupervisorJob(JobKt.getJob(presenter.coroutineScope.getCoroutineContext()))));
    // 50 locations per page, the first load too (the page number counts pages of that size), paging starts at page 1
    return rx.paging.PagingRx.cachedIn(rx.paging.PagingRx.getObservable(new Pager<Integer, LocationState>(new PagingConfig(50, 50, true, 50), Integer.valueOf(1),
        () -> new LocationsPagingSource(presenter.sdkHelper, presenter.storageHelper, data.getItemType(), data.getSearchQ(), data.getFilters(), data.getShowFavsOnly(), data.getLocation()))),
        requestScope).doOnDispose(() -> CoroutineScopeKt.cancel(requestScope, null));
  }

  public static final PagingData<LocationState> insertDividers(LocationsPresenterImpl presenter,
      PagingData<LocationState> it) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    // Maybe.fromCallable completes empty when createDivider returns null, which is how positions
    // that need no divider get none.
    return rx.paging.RxPagingDataKt.insertSeparatorsAsync(it, (prev, next) -> Maybe.fromCallable(() -> createDivider(prev, next, presenter)));
  }

  // Header above the closest location and another one right after it
  private static LocationState createDivider(LocationState prev, LocationState next,
      LocationsPresenterImpl presenter) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    LocationState.CategoryDivider divider;
    // Example: with the closest location first and two others after it, the list reads closest
    // header, closest location, others header, then the two locations. If the closest location is
    // the only row, next is null after it, so only the first header appears. A list whose first
    // row is not the closest gets no headers.
    if (prev == null && next instanceof LocationState.SummarisedLocation && ((LocationState.SummarisedLocation)next).isClosest()) {
      String title = presenter.resourceManager.getString(R.string.locations_screen_divider_closest);
      Intrinsics.checkNotNullExpressionValue(title, "resourceManager.getString(R.string.locations_screen_divider_closest)");
      divider = new LocationState.CategoryDivider(title);
    } else if (prev instanceof LocationState.SummarisedLocation && ((LocationState.SummarisedLocation)prev).isClosest() && next != null) {
      String title = presenter.resourceManager.getString(R.string.locations_screen_divider_others);
      Intrinsics.checkNotNullExpressionValue(title, "resourceManager.getString(R.string.locations_screen_divider_others)");
      divider = new LocationState.CategoryDivider(title);
    } else {
      divider = null;
    }
    return divider;
  }

  public static final boolean isSearchable(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Blank means empty or whitespace only, so "  " is never logged.
    return !StringsKt.isBlank(it);
  }

  public static final void logSearch(String query) {
    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
    Intrinsics.checkNotNullExpressionValue(query, "it");
    tracker.trackLocationSearch(query);
  }

  @Override
  public PublishSubject<String> searchSubject() {
    return this.searchQuerySubject;
  }

  @Override
  public Observable<PagingData<LocationState>> pagedData() {
    return this.pagedData;
  }

  @Override
  public boolean hasSelectedFilters() {
    // Null and empty both mean no filters are selected.
    Collection<String> filters = this.selectedFilters.getValue();
    return !(filters == null || filters.isEmpty());
  }

  @Override
  public void refreshView() {
    // Runs through runWhenReady, so the view receives the filter state only when BaseController
    // lets the action run. A null favourites value shows as off, and a null filter set as an empty
    // list.
    this.runWhenReady(view -> {
      boolean isLoggedIn = storageHelper.isLoggedIn();
      Boolean showFav = showFavSubject.getValue();
      boolean showFavValue = showFav == null ? false : showFav;
      Set<String> filters = selectedFilters.getValue();
      List<String> filterList;
      if (filters == null) {
        filterList = null;
      } else {
        filterList = kotlin.collections.CollectionsKt.toList(filters);
      }
      ((LocationsView) view).showFilters(isLoggedIn, showFavValue, filterList == null ? kotlin.collections.CollectionsKt.emptyList() : filterList);
      return kotlin.Unit.INSTANCE;
    });
  }

  @Override
  public void setFilters(List<String> items, boolean isFav) {
    Intrinsics.checkNotNullParameter(items, "items");
    // Two emissions follow, flag first, and the 200 ms debounce merges them into one request.
    // Duplicate items collapse in the set, so ["a","a"] becomes {"a"}.
    this.showFavSubject.onNext(isFav);
    this.selectedFilters.onNext(kotlin.collections.CollectionsKt.toSet(items));
  }

  @Override
  public void setCenterLocation(double lat, double lon) {
    Optional<Location> current = this.centerLocation.getValue();
    Location location;
    if (current == null) {
      location = null;
    } else {
      location = (Location)current.get();
    }

    // Emits only when no center exists yet or a coordinate differs exactly. Even then,
    // isCenterNear drops it downstream if it lies within 5 of the previous center.
    if (location == null || location.getLatitude() != lat || location.getLongitude() != lon) {
      // The new Location carries only latitude and longitude, under the provider name "map"; its
      // other fields keep their defaults.
      Location newLoc = new Location("map");
      newLoc.setLatitude(lat);
      newLoc.setLongitude(lon);
      this.centerLocation.onNext(AppExtensionsKt.optionalOf(newLoc));
    }

  }

  @Override
  public void setSearchQuery(String query) {
    // Null becomes the empty query, which is never logged.
    this.searchQuery.onNext(query != null ? query : "");
  }

  @Override
  public void setItemType(ItemType itemType) {
    // Null falls back to ItemType.UNKNOWN, the value the subject starts with.
    this.itemTypeSubject.onNext(itemType != null ? itemType : ItemType.UNKNOWN);
  }

  /**
   * Nothing to set up here; all streams are built in the constructor.
   */
  @Override
  public void onInitialize() {
  }


  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }
  }

}
