/*
 * Presenter for a start-order screen where the user picks one of the nearest locations and enters
 * a table or check number. Setters push the user's inputs into BehaviorSubjects for order mode,
 * selection, table and check. The constructor wires those subjects into derived streams: the
 * nearest-locations fetch, the list of selectable items and the can-proceed flag. Each fetched
 * list checks the current selection or restores one, and every change of selection is forwarded to
 * the parent presenter. startOrder reads the current subject values and passes them to the parent
 * presenter's submitStartOrder.
 */
package app.startorder2;

import android.location.Location;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.ProgressDialogHelper;
import app.startorder.StartOrderBasePresenter;
import app.util.AppExtensionsKt;
import app.util.Optional;

import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderType;
import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.settings.PayAtTableSettings;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.view.ItemType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StartOrderPresenter2 extends StartOrderPresenterBase {

    public final TenantSettingsManager configDataManager;

    public final StartOrderBasePresenter parentPresenter;

    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;
    /**
     * Ids of the user's favourite locations, read once at construction; empty when no user or no
     * list is stored.
     */
    public final List<String> favouriteLocations;

    /**
     * Has no default value, so locationsType, the location fetch and canProceed emit nothing until
     * setOrderMode is called.
     */
    public final BehaviorSubject<StartOrderType> orderMode;
    public final BehaviorSubject<Optional<LocationSummary>> selectedLocation;
    /**
     * Table and check numbers start as "", which canProceed treats as blank and startOrder sends
     * as null.
     */
    public final BehaviorSubject<String> tableNumber;
    public final BehaviorSubject<String> checkNumber;

    public final Observable<Optional<PayAtTableSettings.RetrievalBy>> retrievalBy;
    public final Observable<ItemType> locationsType;
    public final Observable<Optional<Location>> currentUserLocation;

    /**
     * Location id to select once it shows up in a fetched list; cleared by every selectLocation
     * call, including calls that change nothing.
     */
    public String pendingLocationId;

    public final BehaviorSubject<Boolean> locationsLoading;

    public final Observable<List<LocationSummary>> locationsObservable;
    public final Observable<List<SelectableLocation>> locationItemsObservable;
    public final Observable<Boolean> canProceedObservable;

    public StartOrderPresenter2(
            PepperRepository sdkHelper,
            LocationCache currentSession,
            PreferencesStore storageHelper,
            TenantSettingsManager configDataManager,
            ProgressDialogHelper loadingManager,
            StartOrderBasePresenter parentPresenter) {

        super();

        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.configDataManager = configDataManager;
        this.parentPresenter = parentPresenter;

        // With no stored user, or a user without favourites, the empty list makes every
        // isFavourite call return false.
        User user = this.storageHelper.getUser();
        List<String> tempFavourites = user == null ? null : user.getFavouriteLocations();
        this.favouriteLocations = tempFavourites == null ? CollectionsKt.<String>emptyList() : tempFavourites;

        BehaviorSubject<StartOrderType> tempOrderMode = BehaviorSubject.create();
        this.orderMode = tempOrderMode;

        BehaviorSubject<Optional<LocationSummary>> tempSelectedLocation =
                BehaviorSubject.createDefault(Optional.Companion.empty());
        this.selectedLocation = tempSelectedLocation;

        BehaviorSubject<String> tempTable = BehaviorSubject.createDefault("");
        this.tableNumber = tempTable;

        BehaviorSubject<String> tempCheck = BehaviorSubject.createDefault("");
        this.checkNumber = tempCheck;

        // Taken from the parent presenter, so canProceed also waits for the parent's first
        // retrieval setting.
        retrievalBy = parentPresenter.observePayAtTableSettings();
        locationsType = orderMode.map(mode -> toItemType(mode));

        Observable<Optional<Location>> tempCurrentLocation = currentSession.observeLocation();
        this.currentUserLocation = tempCurrentLocation;

        BehaviorSubject<Boolean> tempLoading = BehaviorSubject.createDefault(false);
        this.locationsLoading = tempLoading;

        // A new location or order mode cancels any request still in flight through
        // switchMap, so only the latest result reaches the list. A failed request is dropped and
        // later changes fetch again. The loading flag is set on
        // subscribe and cleared in doFinally, so it is cleared on success, error and cancel alike.
        // At most 3 nearest locations are requested and kept.
        Observable<List<LocationSummary>> tempLocations = Observable
                .combineLatest(
                        currentUserLocation,
                        locationsType,
                        (currentLocation, itemType) -> TuplesKt.to(currentLocation.get(), itemType))
                .switchMap(pair -> sdkHelper.fetchLocationsFiltered(
                        null,
                        null,
                        false,
                        pair.getSecond(),
                        pair.getFirst(),
                        3,
                        null)
                        .doOnSubscribe(disposable -> this.getLoading().onNext(true))
                        .doFinally(() -> this.getLoading().onNext(false))
                        .toObservable()
                        .onErrorResumeNext(Observable.empty())
                ).map((LocationsSummaryResponse response) -> CheckInManager.companion.getNearestLocations(response
                        .getLocations(),
                        3))
                .doOnNext(it -> validateCurrentSelectedLocationInList(it))
                .doOnNext(it -> {
                    if (it.size() == 1) {
                        // A single result is picked automatically; if check-in is required and the
                        // location is out of range, selectLocation leaves the selection unchanged.
                        selectLocation(it.get(0));
                    }
                });

        this.locationsObservable = tempLocations;

        // combineLatest waits for the first fetched list, then rebuilds the items whenever the
        // list or the selection changes.
        Observable<List<SelectableLocation>> tempLocationItems = Observable
                .combineLatest(
                        locationsObservable,
                        selectedLocation,
                        (locations, selectedLocation) ->
                                generateSelectedLocationsList(locations, selectedLocation.get()));
        this.locationItemsObservable = tempLocationItems;

        // Emits only after all five sources have a value; orderMode has no default and retrievalBy
        // comes from the parent presenter.
        Observable<Boolean> tempCanProceed = Observable
                .combineLatest(
                        orderMode,
                        selectedLocation,
                        tableNumber,
                        checkNumber,
                        getRetrievalBy(),
                        (orderMode, selectedLocation, tableNumber, checkNumber, retrievalBy) ->
                                canProceed(orderMode, selectedLocation, tableNumber, checkNumber, retrievalBy));
        this.canProceedObservable = tempCanProceed;

        // Each selection change, including clearing it (a null id), is pushed to the parent
        // presenter. switchMap drops the previous call when the selection changes again.
        // Errors are ignored and the subscription lives until the disposables are cleared.
        Observable<?> selectedLocationObservable =
                selectedLocation
                        .switchMap(selected -> {
                            LocationSummary summary = selected.get();
                            return this.parentPresenter.applyLocationContext(summary == null ? null : summary.getId())
                                    .toObservable()
                                    .onErrorResumeNext(Observable.empty());
                        });

        // Subscribed here rather than on view start, so the default empty selection makes the
        // parent receive applyLocationContext(null) as soon as the presenter is built.
        Disposable disposable = AppExtensionsKt.subscribeIgnoringAll(selectedLocationObservable);

        addDisposable(disposable);
    }

    /**
     * The same subject is fed by the fetch's doOnSubscribe and doFinally hooks.
     */
    @Override
    public BehaviorSubject<Boolean> getLoading() {
        return locationsLoading;
    }

    public final boolean isFavourite(LocationSummary location) {
        return favouriteLocations.contains(location.getId());
    }

    /**
     * With no mode set yet, no check-in is required; otherwise the tenant setting for OTT or PAT
     * decides.
     */
    public final boolean isCheckInRequired() {
        StartOrderType orderModeOrNull = orderMode.getValue();
        if (orderModeOrNull == null) {
            return false;
        }

        switch (orderModeOrNull) {
            case OTT:
                return configDataManager.isOttLocationValidationEnabled();
            case PAT:
                return configDataManager.isPatLocationValidationEnabled();
        }

        return false;
    }

    /**
     * With a selection and check-in required, a selection missing from the new list is cleared;
     * without check-in it is kept and later appended by generateSelectedLocationsList. With no
     * selection, the pending id is tried first, then the stored check-in. If the pending id is not
     * found and there is no check-in, the id stays for the next list.
     */
    public final void validateCurrentSelectedLocationInList(List<? extends LocationSummary> locations) {
        Optional<LocationSummary> currentOptional = this.selectedLocation.getValue();
        LocationSummary current = currentOptional == null ? null : currentOptional.get();

        if (current != null) {
            if (isCheckInRequired()) {
                LocationSummary loc = CollectionsKt.firstOrNull(locations, item -> Objects.equals(item.getId(),
                        current.getId()));

                if (loc == null) {
                    selectLocation(null);
                    return;
                }
            }
        } else {
            // Nothing selected yet: try the pending location id, then the stored check-in
            if (pendingLocationId != null && !StringsKt.isBlank(pendingLocationId)) {
                LocationSummary loc = CollectionsKt.firstOrNull(
                        locations, item -> Objects.equals(item.getId(), pendingLocationId));

                if (loc != null) {
                    selectLocation(loc);
                    return;
                }
            }

            Checkin checkin = storageHelper.getCurrentCheckin();
            if (checkin != null) {
                LocationSummary loc = CollectionsKt.firstOrNull(
                        locations, item -> Objects.equals(item.getId(), checkin.getLocationId()));

                // loc is null when the checked-in location is not in the list;
                // selectLocation(null) keeps the selection empty but still clears
                // pendingLocationId.
                selectLocation(loc);
            }
        }
    }

    /**
     * Maps the order mode to the item type used to filter the location fetch.
     */
    private static ItemType toItemType(
            StartOrderType orderMode) {
        switch (orderMode) {
            case OTT:
                return ItemType.TABLE_ORDER;
            case PAT:
                return ItemType.PAY_AT_TABLE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    @Override
    public Observable<List<SelectableLocation>> getLocationItems() {
        return locationItemsObservable;
    }

    @Override
    public Observable<Optional<PayAtTableSettings.RetrievalBy>> getRetrievalBy() {
        return retrievalBy;
    }

    @Override
    public void startOrder() {
        // Does nothing without a selection; canProceed is not checked here, so blank numbers are
        // still submitted as null.
        LocationSummary selectedLocation = this.selectedLocation.getValue() != null ? this.selectedLocation.getValue().get() : null;
        if (selectedLocation == null) {
            return;
        }

        String tableNumber = AppExtensionsKt.nullIfBlank(this.tableNumber.getValue());
        String checkNumber = AppExtensionsKt.nullIfBlank(this.checkNumber.getValue());

        parentPresenter.submitStartOrder(
                selectedLocation.getId(),
                selectedLocation.getTitle(),
                tableNumber,
                checkNumber,
                null);
    }

    /**
     * OTT needs a location and a table number. Any other mode needs a location and a retrieval
     * setting: TABLE needs a table, CHECK a check, and BOTH exactly one of them. For example, BOTH
     * with table "12" and check "" gives true, while both filled or both blank gives false.
     */
    private static Boolean canProceed(
            StartOrderType orderMode,
            Optional<LocationSummary> selectedLocation,
            String tableNumber,
            String checkNumber,
            Optional<PayAtTableSettings.RetrievalBy> retrievalBy) {
        if (orderMode == StartOrderType.OTT) {
            return selectedLocation.isPresent() && !StringsKt.isBlank(tableNumber);

        } else {
            if (!selectedLocation.isPresent()) {
                return false;
            }

            // A parent setting that is still empty blocks proceeding.
            PayAtTableSettings.RetrievalBy retrievalByValue = retrievalBy.get();
            if (retrievalByValue == null) return false;

            switch (retrievalByValue) {
                case TABLE:
                    return !StringsKt.isBlank(tableNumber);
                case CHECK:
                    return !StringsKt.isBlank(checkNumber);
                case BOTH:
                    return !StringsKt.isBlank(tableNumber) ^ !StringsKt.isBlank(checkNumber);
                default:
                    return false;
            }
        }
    }

    @Override
    public Observable<Boolean> getCanProceed() {
        return canProceedObservable;
    }

    @Override
    public void setCheckNumber(String checkNumber) {
        this.checkNumber.onNext(checkNumber);
    }

    @Override
    public void selectLocation2(LocationSummary location) {
        // Behaves exactly like selectLocation, including its range check and clearing of the
        // pending id.
        selectLocation(location);
    }

    @Override
    public void setTableNumber(String tableNumber) {
        this.tableNumber.onNext(tableNumber);
    }

    /**
     * Null always clears the selection. An id equal to the current one emits nothing, so the
     * parent is not called again. When check-in is required, an out-of-range location is ignored
     * and the previous selection stays.
     */
    @Override
    public void selectLocation(LocationSummary location) {
        Optional<LocationSummary> currentOptional = this.selectedLocation.getValue();
        LocationSummary current = currentOptional != null ? currentOptional.get() : null;

        if (location == null) {
            selectedLocation.onNext(Optional.Companion.empty());
        } else if (!Objects.equals(current != null ? current.getId() : null,
                location.getId())) {
            if (isCheckInRequired()) {
                if (CheckInManager.companion.isWithinRange(location)) {
                    selectedLocation.onNext(Optional.Companion.of(location));
                }
            } else {
                selectedLocation.onNext(Optional.Companion.of(location));
            }
        }

        // Runs on every path, so any explicit or automatic selection attempt drops the pending id.
        setPendingLocationId(null);
    }

    @Override
    public void setPendingLocationId(String locationId) {
        this.pendingLocationId = locationId;
    }

    @Override
    public void setOrderMode(
            StartOrderType orderMode) {
        this.orderMode.onNext(orderMode);
    }

    /**
     * Three cases, shown for the list [A, B, C]. With D selected and D not in the list, the result
     * is [A, B, D], with only D marked. With B selected, the result is [A, B, C], with B marked.
     * With nothing selected, all three are unmarked. Favourite flags come from isFavourite in
     * every case.
     */
    public final List<SelectableLocation> generateSelectedLocationsList(
            List<? extends LocationSummary> locations,
            LocationSummary selectedLocation) {

        if (selectedLocation != null) {
            if (CollectionsKt.firstOrNull(locations, it -> Objects.equals(it.getId(), selectedLocation.getId())) == null) {
                // If selected location not included in the initial set of locations, take the first two
                // items, and selected one, then build selectable items list

                Iterable<LocationSummary> topLocations = CollectionsKt.take(locations, 2);
                // collectionSizeOrDefault only sizes the backing array; it does not limit how many
                // items are added.
                Collection<SelectableLocation>  temp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topLocations, 10));

                for (LocationSummary item : topLocations) {
                    temp.add(new SelectableLocation(item, isFavourite(item), false));
                }

                List<SelectableLocation> result = CollectionsKt.toMutableList(temp);
                result.add(new SelectableLocation(selectedLocation, isFavourite(selectedLocation), true));

                return result;
            } else {
                // Selected location is already included in the list
                Iterable<? extends LocationSummary> contents = locations;

                List<SelectableLocation>  temp = new ArrayList<SelectableLocation> (CollectionsKt.collectionSizeOrDefault(contents, 10));
                for (LocationSummary item : contents) {
                    temp.add(new SelectableLocation(item, isFavourite(item),
                            Objects.equals(item.getId(),
                                    selectedLocation.getId())));
                }


                return temp;
            }
        } else {
            // Building selectable items for all without selected indication as there is no selected location
            Iterable<? extends LocationSummary> contents = locations;

            Collection  tempItems = new ArrayList<SelectableLocation> (
                    CollectionsKt.collectionSizeOrDefault(contents, 10));
            for (LocationSummary item : contents) {
                tempItems.add(new SelectableLocation(item, isFavourite(item), false));
            }

            // The raw list holds only SelectableLocation items, so the unchecked cast matches the
            // declared return type.
            return (List) tempItems;
        }
    }

    // The work starts in the constructor; nothing waits for the view's start.
    @Override
    public void onInitialize() {
    }
}
