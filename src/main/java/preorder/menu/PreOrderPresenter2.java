/*
 * Drives a pre-order menu screen by combining the use case's category-group map with whether any
 * previous-order products exist into one list, published on a BehaviorSubject alongside a loading
 * flag. The constructor stores the use case's filter, selected-filter and basket streams, then
 * subscribes the combined pipeline at once and passes its Disposable to addDisposable, so work
 * begins at construction. The getters hand out those stored streams, while getScenario asks the
 * use case on each call. Selection and reload are forwarded to the parent presenter. The static
 * helpers are the pipeline's callbacks and receive the presenter as an explicit argument.
 */
package preorder.menu;

import kotlin.jvm.internal.Intrinsics;

import app.order.model.BasketInfo;
import app.order.model.MenuCategoryGroup;
import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.dorvono.peppersdk.model.order.OrderScenario;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import preorder3.PreOrderPresenterBase;

import kotlin.collections.CollectionsKt;

public final class PreOrderPresenter2 extends PreOrderPresenter {

    public final PreOrderUseCase preOrderUseCase;
    public final PreOrderPresenterBase parentPresenter;
    /**
     * Starts with an empty list so a subscriber always gets a value before the first combined
     * result; later subscribers receive only the most recent list.
     */
    public final BehaviorSubject<List<MenuCategoryGroup>> categoryGroupsSubject;
    /**
     * Holds the use case's menu filter stream, which getFilters returns; it is fetched once here,
     * so every getFilters call returns this same instance.
     */
    public final Observable<List<MenuFilterGroup>> previousOrders;
    /**
     * The use case's selected-filters stream, returned by getSelectedFilters.
     */
    public final Observable<List<PreorderFilter>> matchingOrders;
    /**
     * Starts false; the pipeline sets it true when subscribed and back to false on each result and
     * on termination.
     */
    public final BehaviorSubject<Boolean> isLoading;
    /**
     * The use case's basket info stream, returned by getBasketSummary.
     */
    public final Observable<BasketInfo> paymentDetails;

    public PreOrderPresenter2(
            PreOrderUseCase preOrderUseCase,
            PreOrderPresenterBase parentPresenter) {
        super();

        // A null argument throws here, before any field is assigned or anything is subscribed.
        Intrinsics.checkNotNullParameter(preOrderUseCase, "preOrderUseCase");
        Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");

        this.preOrderUseCase = preOrderUseCase;
        this.parentPresenter = parentPresenter;

        BehaviorSubject<List<MenuCategoryGroup>> groupsSubject = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        Intrinsics.checkNotNullExpressionValue(groupsSubject, "createDefault(emptyList<MenuCategoryGroup>())");
        categoryGroupsSubject = groupsSubject;

        previousOrders = preOrderUseCase.getMenuFilterStream();
        matchingOrders = preOrderUseCase.getSelectedFilters();

        BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);
        Intrinsics.checkNotNullExpressionValue(loadingSubject, "createDefault(false)");
        isLoading = loadingSubject;

        paymentDetails = preOrderUseCase.getBasketInfoStream();

        // Captured for the callbacks, which go through the overridable getters on it rather than
        // reading the fields.
        PreOrderPresenter2 presenter = this;
        // combineLatest emits nothing until both sources have emitted once, then emits again
        // whenever either source emits, so the loading flag stays true until the first pair of
        // values arrives.
        Disposable subscription = Observable.combineLatest(
                        preOrderUseCase.getCategoryGroups().map(map -> valuesOf(map)),
                        preOrderUseCase.getPreviousOrderProducts().map(list -> isNotEmpty(list)),
                        (collection, hasPreviousOrders) -> combineCategoryGroups(collection, hasPreviousOrders))
                .doOnSubscribe(disposable -> showLoading(presenter, disposable))
                .doOnNext(list -> hideLoading(presenter, list))
                .doFinally(() -> hideLoadingFinally(presenter))
                .subscribe(list -> publishCategoryGroups(presenter, list), throwable -> logError(throwable));

        // The string is only the message of the exception thrown if subscribe returned null; it is
        // never run.
        Intrinsics.checkNotNullExpressionValue(subscription, "combineLatest(\n" +
                "                preOrderUseCase.menuCategoryGroups.map { it.values },\n" +
                "                preOrderUseCase.matchingPreviousOrders.map { it.isNotEmpty() }) { categoryGroups, hasPreviousOrders ->\n" +
                "                if (hasPreviousOrders) {\n" +
                "                    categoryGroups.toMutableList()\n" +
                "                        .apply { add(0, MenuCategoryGroup.RecentOrdersCategoryGroup) }\n" +
                "                } else {\n" +
                "                    categoryGroups.toList()\n" +
                "                }\n" +
                "            }\n" +
                "                .doOnSubscribe { isLoading.onNext(true) }\n" +
                "                .doOnNext { isLoading.onNext(false) }\n" +
                "                .doFinally { isLoading.onNext(false) }\n" +
                "                .subscribe({ categoryGroups.onNext(it) }, { it.printStackTrace() })");

        // Nothing in this class disposes the subscription itself; it is only handed over here.
        addDisposable(subscription);
    }

    /**
     * Keeps only the map's values, in the map's own iteration order, which fixes the order of the
     * groups after the optional recent-orders entry.
     */
    public static final Collection valuesOf(Map map) {
        Intrinsics.checkNotNullParameter(map, "it");
        return map.values();
    }

    /**
     * True when the previous-order product list has at least one element; only this boolean
     * reaches the combiner, not the products.
     */
    public static final Boolean isNotEmpty(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return !list.isEmpty();
    }

    /**
     * With values [A, B], a true flag gives [RecentOrders, A, B], one entry longer than the input,
     * and false gives [A, B]; a null flag throws before it is unboxed.
     */
    public static final List combineCategoryGroups(Collection categoryGroups, Boolean hasPreviousOrders) {
        Intrinsics.checkNotNullParameter(categoryGroups, "categoryGroups");
        Intrinsics.checkNotNullParameter(hasPreviousOrders, "hasPreviousOrders");
        List list;
        if (hasPreviousOrders) {
            // the recent orders group goes first when there are previous orders
            list = CollectionsKt.toMutableList(categoryGroups);
            // Inserting at index 0 needs the list from toMutableList to accept adds; the else branch never
            // adds.
            list.add(0, MenuCategoryGroup.companion.getRecentOrders());
        } else {
            list = CollectionsKt.toList(categoryGroups);
        }
        return list;
    }

    /**
     * Runs once on subscription; the Disposable argument is ignored.
     */
    public static final void showLoading(PreOrderPresenter2 presenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.isLoading().onNext(true);
    }

    /**
     * Runs on every combined list, not only the first, so the flag is written false each time the
     * list changes.
     */
    public static final void hideLoading(PreOrderPresenter2 presenter, List list) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.isLoading().onNext(false);
    }

    /**
     * Also clears the flag on completion, error or disposal, which covers the case where no list
     * was ever emitted.
     */
    public static final void hideLoadingFinally(PreOrderPresenter2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.isLoading().onNext(false);
    }

    /**
     * Pushes to the subject from getCategoryGroups, so a subclass override of that getter would
     * receive these lists.
     */
    public static final void publishCategoryGroups(PreOrderPresenter2 presenter, List list) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getCategoryGroups().onNext(list);
    }

    /**
     * Errors are only printed: the category-groups subject keeps its last list and gets no error,
     * and the pipeline emits nothing further.
     */
    public static final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public BehaviorSubject<List<MenuCategoryGroup>> getCategoryGroups() {
        return categoryGroupsSubject;
    }

    @Override
    public BehaviorSubject<Boolean> isLoading() {
        return isLoading;
    }

    @Override
    public Observable<BasketInfo> getBasketSummary() {
        return paymentDetails;
    }

    @Override
    public Observable<List<MenuFilterGroup>> getFilters() {
        return previousOrders;
    }

    /**
     * Unlike the stream getters, this reads the use case on every call rather than returning a
     * value stored at construction.
     */
    @Override
    public OrderScenario getScenario() {
        return preOrderUseCase.getOrderScenario();
    }

    @Override
    public Observable<List<PreorderFilter>> getSelectedFilters() {
        return matchingOrders;
    }

    /**
     * Rejects a null group, then leaves the navigation to the parent presenter.
     */
    @Override
    public void selectItem(MenuCategoryGroup categoryGroup) {
        Intrinsics.checkNotNullParameter(categoryGroup, "categoryGroup");
        parentPresenter.openCategoryGroup(categoryGroup);
    }

    /**
     * Only asks the parent to go back to the start; the category pipeline in this presenter is not
     * resubscribed.
     */
    @Override
    public void reload() {
        parentPresenter.goToStart();
    }

    // The work starts in the constructor; nothing waits for the view's start.
    @Override
    public void onInitialize() {
    }
}
