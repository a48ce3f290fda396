/*
 * Presenter for paying a bill split by item, where the current user's selection is a flat list of
 * item related ids held in a BehaviorSubject. Items come from the bill use case, and the derived
 * streams for claimed items, total, submit state and progress are all built from them. Items the
 * server reports as claimed by this user and unpaid are fed back into the selection. Every later
 * selection change, whether from taps or select-all, is sent to the backend as a claim, and a
 * counter tracks running claims. pay() reads the selection once, switches the bill to
 * split-by-item and opens checkout.
 */
package app.caldatec;

import app.activity.feed.PreferencesStore;
import app.payment.AnalyticsTracker;
import app.util.AppExtensionsKt;

import bill.presenter.BasePresenter;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.dorvono.peppersdk.model.order.OrderUser;
import com.dorvono.peppersdk.model.order.OrderV4;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import order.model.SplittableOrderItem;

public final class FenroTecPresenter2 extends FenroTecPresenter {
    public final BillUseCase billUseCase;

    /**
     * Read once at construction and compared with each item's claimedBy user id to decide which
     * items belong to this user.
     */
    public final String currentUserId;

    /**
     * Holds no initial value, so getValue() returns null until the first onNext; the null checks
     * below depend on this.
     */
    public final BehaviorSubject<List<String>> claimedItemsIds;
    public final Observable<List<SplittableOrderItem>> items;
    public final Observable<Boolean> canSubmit;
    public final Observable<Double> claimTotal;
    public final Observable<Boolean> inProgress;
    /**
     * Used only to open the checkout screen after pay() succeeds.
     */
    public final BasePresenter parentPresenter;

    /**
     * Items whose claimedBy id equals currentUserId and that are not paid. An unclaimed item
     * yields a null id, which matches only when currentUserId is itself null.
     */
    public final Observable<List<SplittableOrderItem>> claimedItems;

    // Number of claim requests that are still running.
    public final BehaviorSubject<Integer> inProgressCounter;

    public FenroTecPresenter2(
            BillUseCase billUseCase,
            PreferencesStore storageHelper,
            BasePresenter parentPresenter
    ) {
        this.billUseCase = billUseCase;
        this.parentPresenter = parentPresenter;
        this.currentUserId = storageHelper.getUserId();

        this.claimedItemsIds = BehaviorSubject.<List<String>>create();

        this.items = billUseCase.getSplittableItems().subscribeOn(Schedulers.computation());

        // Starts at 0 so that inProgress emits false as soon as it is subscribed.
        this.inProgressCounter = BehaviorSubject.<Integer>createDefault(0);
        this.inProgress = inProgressCounter.map(it -> it > 0);

        this.claimedItems = getItems()
                .map(it -> {
                    final List<SplittableOrderItem> filtered = new ArrayList<>();
                    for (SplittableOrderItem item : it) {
                        final OrderUser claimedBy = item.getClaimedBy();
                        if (Objects.equals(claimedBy == null ? null : claimedBy.getUserId(), currentUserId) && !item.getPaid()) {
                            filtered.add(item);
                        }
                    }
                    return filtered;
                });

        // Sums the prices of the claimed items. For example, items priced 3.5 and 2.0 give 5.5,
        // and an empty list gives 0.0.
        this.claimTotal = claimedItems.map(items -> {
            double total = 0.0;
            for (SplittableOrderItem item : items) {
                total += item.getPrice();
            }
            return total;
        }).subscribeOn(Schedulers.computation());

        this.canSubmit = claimedItems.map(it -> !it.isEmpty());

        // Each new claimed-items list overwrites the selection with the related ids of those
        // items, keeping the local selection in line with what the server reports.
        addDisposable(claimedItems
                .subscribeOn(Schedulers.computation())
                .subscribe(this::runClaimedItemsInvalidation)
        );

        // The first value pushed into the subject is skipped, and a list that sameElements judges
        // equal to the previous one is dropped. Only a real change becomes a claim request, so a
        // synced list that matches the last selection does not trigger another claim.
        addDisposable(getClaimedItemsIds()
                .skip(1)
                .distinctUntilChanged((list1, list2) -> {
                    return AppExtensionsKt.sameElements(list1, list2);
                })
                .subscribe(claimedItems -> {
                    claimSelectedItems(claimedItems);
                })
        );
    }

    /**
     * Sends the whole id list in one request. The counter goes up on subscribe and down in
     * doFinally, which runs on success, error or disposal, so inProgress covers the full lifetime
     * of each request, including ones that overlap.
     */
    public final void claimSelectedItems(List<String> claimedItemsIds) {
        ClaimObserver observer = new ClaimObserver();

        final Disposable disposable = billUseCase.claimItems(claimedItemsIds, observer)
                .doOnSubscribe(subscription -> {
                    final Integer count = inProgressCounter.getValue();
                    final int countS = count == null ? 0 : count.intValue();
                    inProgressCounter.onNext(countS + 1);
                })
                .doFinally(() -> {
                    final Integer counter = inProgressCounter.getValue();
                    if (counter == null)
                        return;
                    inProgressCounter.onNext(counter.intValue() - 1);
                })
                .<OrderV4>toObservable()
                .subscribeWith(observer);

        // Registered with addDisposable alongside the presenter's other subscriptions.
        addDisposable(disposable);
    }

    public BehaviorSubject<List<String>> getClaimedItemsIds() {
        return claimedItemsIds;
    }

    /**
     * Flattens the related ids of every claimed item into one list and pushes it as the new
     * selection. Items with ids [a, b] and [c] give [a, b, c]; an empty list clears the selection.
     */
    public final void runClaimedItemsInvalidation(List<SplittableOrderItem> claimedItems) {
        List<List<String>> collect = claimedItems.stream()
                .map(it -> it.getRelatedIds())
                .collect(Collectors.toList());

        final List<String> sum = CollectionsKt.flatten(collect);

        getClaimedItemsIds().onNext(sum);
    }

    @Override
    public Observable<Boolean> getCanSubmit() {
        return canSubmit;
    }

    @Override
    public Observable<Double> getClaimTotal() {
        return claimTotal;
    }

    @Override
    public Observable<Boolean> getInProgress() {
        return inProgress;
    }

    @Override
    public Observable<List<SplittableOrderItem>> getItems() {
        return items;
    }

    /**
     * Toggles the selection. A non-empty selection is cleared. A null or empty selection is
     * replaced by the related ids of every available item; for example, available items [a] and
     * [b, c] select [a, b, c]. Each branch records its own analytics event.
     */
    @Override
    public void toggleSelectAll() {
        Collection value = getClaimedItemsIds().getValue();
        boolean b = value == null || value.isEmpty();
        if (!b) {
            AnalyticsTracker.INSTANCE.trackOrderItemSplitClaimNoneTapped();

            getClaimedItemsIds().onNext(CollectionsKt.emptyList());

        } else {
            AnalyticsTracker.INSTANCE.trackOrderItemSplitClaimRemainingTapped();

            BehaviorSubject<List<String>> claimedItemsIds = getClaimedItemsIds();

            // Blocks the calling thread until the items stream emits its first list.
            Iterable itemsBelow = getItems().blockingFirst();

            Collection remainingItems = new ArrayList();
            Iterator itemIterator = itemsBelow.iterator();

            while (itemIterator.hasNext()) {
                Object element = itemIterator.next();
                SplittableOrderItem it = (SplittableOrderItem) element;
                if (it.isAvailable()) {
                    remainingItems.add(element);
                }
            }

            Collection collect = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(remainingItems, 10)));
            Iterator remainingIterator = ((Iterable) remainingItems).iterator();

            while (remainingIterator.hasNext()) {
                Object next = remainingIterator.next();
                SplittableOrderItem it = (SplittableOrderItem) next;
                collect.add(it.getRelatedIds());
            }

            claimedItemsIds.onNext((List) CollectionsKt.flatten((List) collect));
        }
    }

    /**
     * Synchronized, so two taps cannot build their new lists from the same old value. Paid items
     * are ignored. An unclaimed item has its ids appended, while an item claimed by the current
     * user has its ids removed. An item claimed by another user changes nothing.
     */
    @Override
    public synchronized void claimItem(SplittableOrderItem item) {
        if (item.getPaid())
            return;

        final OrderUser itemClaimedBy = item.getClaimedBy();
        final List<String> relatedIds = item.getRelatedIds();

        if (itemClaimedBy == null) {
            // toMutableList copies the current value, so the list already emitted by the subject
            // is never changed in place.
            List<String> mutableList = getClaimedItemsIds().getValue();
            if (mutableList == null)
                mutableList = new ArrayList<>();
            else
                mutableList = CollectionsKt.toMutableList(mutableList);
            // Appends without checking for duplicates, so tapping the same unclaimed item twice
            // before the server marks it claimed adds its ids twice.
            mutableList.addAll(relatedIds);
            getClaimedItemsIds().onNext(mutableList);
        } else {
            final String userId = itemClaimedBy.getUserId();
            if (Objects.equals(userId, currentUserId)) {
                List<String> mutableList = getClaimedItemsIds().getValue();
                if (mutableList == null)
                    return;
                mutableList = CollectionsKt.toMutableList(mutableList);
                // List.remove(Object) drops only the first occurrence of each id.
                for (String item2 : relatedIds)
                    mutableList.remove(item2);

                getClaimedItemsIds().onNext(mutableList);
            }
        }
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void pay() {
        final Disposable disposable = getClaimedItemsIds()
                .take(1)
                .singleOrError()
                .flatMapCompletable(it -> {
                    if (!it.isEmpty()) {
                        return billUseCase.changeSplittingOption(new BillUseCase.SplittingOption.SplitByItem(it));
                    } else
                        return Completable.error(new IllegalArgumentException());
                })
                .subscribe(() -> {
                    parentPresenter.showCheckoutScreen();
                }, it -> {
                });

        addDisposable(disposable);
    }
}
