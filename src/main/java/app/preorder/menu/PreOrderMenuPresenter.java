/*
 * Builds the pre-order menu list from a category group pushed through updateCategoryGroup. The
 * group feeds two pipelines, one for recent-order rows and one for category and product rows,
 * whose results are concatenated and published to BehaviorSubjects the view reads. onInitialize
 * must run before any rows appear, and nothing is emitted until a group arrives because
 * selectedGroup starts empty. Index helpers map between row positions and categories using the
 * last published rows. User actions first check ordering availability, queueing a closed or
 * unavailable notice through runWhenReady on failure, then add to the basket, open details or
 * delegate to the parent presenter.
 */
package app.preorder.menu;

import app.filter.AbstractMenuCategory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.order.model.BasketInfo;
import app.order.model.MenuCategoryGroup;
import app.order.model.MenuFilterGroup;
import app.order.model.PreorderHelper;
import app.order.model.RecentOrder;
import app.order.model.PreorderFilter;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.dorvono.peppersdk.model.menu.MenuV4Category;
import com.dorvono.peppersdk.model.order.OrderScenario;

import app.util.AppExtensionsKt;
import app.util.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.menu.Product;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import preorder3.PreOrderPresenterBase;

import app.filter.MenuRow;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;

public final class PreOrderMenuPresenter extends MenuPresenterBase {
    public final PreOrderUseCase useCase;
    public final LocalizedResources resourceManager;
    public final PreOrderPresenterBase parentPresenter;

    /**
     * Full row list currently shown, with recent-order rows first and then category and product
     * rows; it starts as an empty list, so lookups before the first load find nothing instead of
     * reading null.
     */
    public final BehaviorSubject<List<MenuRow>> menuData;
    /**
     * Categories taken from the latest rows in row order, including the recent-orders header whose
     * id is null; selectedCategoryIndex counts positions in this list.
     */
    public final BehaviorSubject<List<AbstractMenuCategory>> categories;
    /**
     * Last category chosen by selectCategoryAt; it has no starting value, so selectedCategoryIndex
     * returns -1 until a row has been selected.
     */
    public final BehaviorSubject<AbstractMenuCategory> selectedCategory;
    public final Observable<List<MenuFilterGroup>> matchingPreviousOrders;
    /**
     * The subject returned by getSelectedFilters is exposed as is, so the view observes the use
     * case's filter selection directly.
     */
    public final BehaviorSubject<List<PreorderFilter>> previousOrders;
    /**
     * Loading flag: starts false, turns true when onInitialize subscribes, and turns false on each
     * emission and when the stream ends.
     */
    public final BehaviorSubject<Boolean> isLoading;
    /**
     * Chosen category group; an Optional whose get() yields null selects the unfiltered menu and
     * the use case's previous-order products. With no starting value, the onInitialize pipelines
     * stay idle until updateCategoryGroup is first called.
     */
    public final BehaviorSubject<Optional<MenuCategoryGroup>> selectedGroup;

    static {
        new Companion(null);
    }

    public PreOrderMenuPresenter(PreOrderUseCase preOrderUseCase, LocalizedResources resourceManager, PreOrderPresenterBase parentPresenter) {
        // Null arguments fail here immediately, naming the parameter.
        Intrinsics.checkNotNullParameter(preOrderUseCase, "preOrderUseCase");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");

        this.useCase = preOrderUseCase;
        this.resourceManager = resourceManager;
        this.parentPresenter = parentPresenter;

        BehaviorSubject<List<MenuRow>> createDefault = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(emptyList<MenuViewData>())");
        this.menuData = createDefault;

        BehaviorSubject<List<AbstractMenuCategory>> createDefault2 = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        Intrinsics.checkNotNullExpressionValue(createDefault2, "createDefault(emptyList<AbstractMenuCategory>())");
        this.categories = createDefault2;

        // Created without a default, unlike the subjects above, so a new subscriber receives
        // nothing until a value is pushed.
        BehaviorSubject<AbstractMenuCategory> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<AbstractMenuCategory>()");
        this.selectedCategory = create;

        this.matchingPreviousOrders = preOrderUseCase.getMenuFilterStream();
        this.previousOrders = preOrderUseCase.getSelectedFilters();

        BehaviorSubject<Boolean> createDefault3 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault3, "createDefault<Boolean>(false)");
        this.isLoading = createDefault3;

        BehaviorSubject<Optional<MenuCategoryGroup>> create2 = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create2, "create<Optional<MenuCategoryGroup>>()");
        this.selectedGroup = create2;
    }

    // MenuPresenterBase Implementation
    @Override
    public BehaviorSubject<List<AbstractMenuCategory>> categoriesObservable() { return categories; }
    @Override
    public BehaviorSubject<List<MenuRow>> menuDataObservable() { return menuData; }
    @Override
    public BehaviorSubject<AbstractMenuCategory> selectedCategoryObservable() { return selectedCategory; }
    @Override
    public BehaviorSubject<List<PreorderFilter>> previousOrdersObservable() { return previousOrders; }
    @Override
    public BehaviorSubject<Boolean> isLoadingObservable() { return isLoading; }

    /**
     * Finds the row position for a category by id. A null or blank id returns 0, where the
     * recent-orders header sits because its rows are concatenated first (or the first menu row
     * when there are no recent orders). Otherwise the first matching CategoryRow wins, a
     * ProductRow matches when its product's name equals the id, and no match gives -1. Example:
     * rows [header(null), order, cat c1, product, cat c2] give 4 for c2.
     */
    @Override
    public int indexOfCategory(AbstractMenuCategory menuCategory) {
        Intrinsics.checkNotNullParameter(menuCategory, "category");
        String id = menuCategory.getId();
        if (!(id != null && !StringsKt.isBlank(id))) {
            return 0;
        }
        List<MenuRow> data = menuDataObservable().getValue();
        if (data == null) { return 0; }
        int i = 0;
        for (MenuRow menuViewData : data) {
            if (menuViewData instanceof MenuRow.CategoryRow) {
                if (Intrinsics.areEqual(((MenuRow.CategoryRow) menuViewData).getCategory().getId(), menuCategory.getId())) {
                    return i;
                }
            } else if (menuViewData instanceof MenuRow.ProductRow && Intrinsics.areEqual(((MenuRow.ProductRow) menuViewData).getProduct().getName(), menuCategory.getId())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Pushing a group re-runs both onInitialize pipelines unless distinctUntilChanged judges it
     * equal to the last one; switchMap drops loads still in flight for the previous group.
     */
    @Override
    public void updateCategoryGroup(MenuCategoryGroup menuCategoryGroup) {
        selectedGroup.onNext(AppExtensionsKt.optionalOf(menuCategoryGroup));
    }

    // MenuPresenterBase

    @Override
    public AbstractMenuCategory selectCategoryAt(int menuRowNumber) {
        List<MenuRow> list = menuDataObservable().getValue();
        if (list == null) { return null; }
        MenuRow menuViewData = CollectionsKt.getOrNull(list, menuRowNumber);
        if (menuViewData == null) { return null; }
        AbstractMenuCategory menuCategory = null;

        if (menuViewData instanceof MenuRow.CategoryRow) {
            menuCategory = ((MenuRow.CategoryRow) menuViewData).getCategory();
        }
        else if (menuViewData instanceof MenuRow.ProductRow) {
            // Linear search; next is reset to null when the list is exhausted, so the cast below
            // yields null rather than the last row.
            Iterator it = list.iterator();
            Object next;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                MenuRow menuViewData2 = (MenuRow) next;
                if ((menuViewData2 instanceof MenuRow.CategoryRow) && Intrinsics.areEqual(((MenuRow.CategoryRow) menuViewData2).getCategory().getId(), ((MenuRow.ProductRow) menuViewData).getProduct().getName())) {
                    break;
                }
            }
            MenuRow.CategoryRow menuViewDataCategory = (MenuRow.CategoryRow) next;
            if (menuViewDataCategory != null)
                menuCategory = menuViewDataCategory.getCategory();
        }
        else if (menuViewData instanceof MenuRow.OrderRow) {
            Iterator it = list.iterator();
            Object next;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                MenuRow menuViewData2 = (MenuRow) next;
                // Matches the header built by toRecentOrderViewData, which is created with a null
                // id.
                if ((menuViewData2 instanceof MenuRow.CategoryRow) && ((MenuRow.CategoryRow) menuViewData2).getCategory().getId() == null) {
                    break;
                }
            }
            MenuRow.CategoryRow menuViewDataCategory = (MenuRow.CategoryRow) next;
            if (menuViewDataCategory != null) {
                menuCategory = menuViewDataCategory.getCategory();
            }
        }

        if (menuCategory != null)
            selectedCategoryObservable().onNext(menuCategory);

        return menuCategory;
    }

    @Override
    public int selectedCategoryIndex() {
        List<AbstractMenuCategory> list = categoriesObservable().getValue();
        if (list == null) { return -1; }
        AbstractMenuCategory c = selectedCategoryObservable().getValue();
        if (c == null) { return -1; }
        int i = 0;
        for (AbstractMenuCategory menuCategory : list) {
            if (Intrinsics.areEqual(menuCategory.getId(), c.getId())) {
                return i;
            }
            i++;
        }
        return -1;
    }
    /**
     * Returns the use case's basket info stream; selectedGroup is not involved.
     */
    @Override
    public Observable<BasketInfo> selectedGroupObservable() {
        return useCase.getBasketInfoStream(); }

    @Override
    public Observable<List<MenuFilterGroup>> matchingPreviousOrdersObservable() {
        return matchingPreviousOrders; }

    @Override
    public OrderScenario getOrderScenario() {
        return useCase.getOrderScenario(); }

    @Override
    public void onInitialize(){
        // Menu rows: switchMap swaps to the product map for the newest group and discards older
        // loads, then the map-to-rows step runs on the computation scheduler.
        Observable<List<MenuRow>> viewDataForMenu = selectedGroup
            .distinctUntilChanged()
            .switchMap(it -> loadMenuProductsForGroup(this, it))
            .observeOn(Schedulers.computation())
            .map(it -> toMenuViewData(it));
        Intrinsics.checkNotNullExpressionValue(
                viewDataForMenu,
                "catGroup\n            .distinctUntilChanged()\n            .switchMap {\n                val categoryGroup = it.get()\n                when {\n                    categoryGroup == null -> {\n                        preOrderUseCase.menuProducts\n                    }\n                    categoryGroup.isRecentOrdersPlaceholderGroup() -> {\n                        Observable.just(emptyMap())\n                    }\n                    else -> {\n                        val catIds = it.get()!!.categoryIds\n                        preOrderUseCase.menuProducts.map { it.filter { catIds.contains(it.key.id) } }\n                    }\n                }\n            }\n            .observeOn(Schedulers.computation())\n            .map {\n                val result = mutableListOf<MenuViewData>()\n                it.forEach {\n                    result.add(MenuViewData.MenuCategory(AbstractMenuCategory(it.key.id, it.key.title)))\n                    it.value.mapTo(result) { MenuViewData.MenuProduct(it) }\n                }\n                result as List<MenuViewData>\n            }");
        // Recent-order rows from the same group stream; for a regular category group this yields
        // an empty list, so only menu rows appear.
        Observable<List<MenuRow>> viewDataForRecentOrders = selectedGroup
            .distinctUntilChanged()
            .switchMap(it -> loadRecentOrdersForGroup(this, it))
            .observeOn(Schedulers.computation())
            .map(it -> toRecentOrderViewData(this, it));
        Intrinsics.checkNotNullExpressionValue(
                viewDataForRecentOrders,
                "catGroup\n            .distinctUntilChanged()\n            .switchMap {\n                val categoryGroup = it.get()\n                when {\n                    categoryGroup == null -> preOrderUseCase.matchingPreviousOrders\n                    categoryGroup.isRecentOrdersPlaceholderGroup() -> preOrderUseCase.getPreviousOrdersObservable(10)\n                    else -> Observable.just(emptyList())\n                }\n            }\n            .observeOn(Schedulers.computation())\n            .map {\n                val result = mutableListOf<MenuViewData>()\n                if (it.isNotEmpty()) {\n                    result.add(MenuViewData.MenuCategory(AbstractMenuCategory(null, resourceManager.getString(R.string.menu_category_recent_orders))))\n                    it.mapTo(result) { MenuViewData.RecentOrder(it) }\n                }\n                result as List<MenuViewData>\n            }");
        // combineLatest waits until both pipelines have emitted once, then re-emits on every
        // change of either, placing recent-order rows before menu rows. Results are delivered on
        // the main thread, so the subjects are updated there.
        Disposable subscription = Observable.combineLatest(
                viewDataForRecentOrders,
                viewDataForMenu,
                (t1, t2) -> concatViewData(t1, t2))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(PreOrderMenuPresenter.this, disposable))
                    .doOnNext(it -> hideLoading(PreOrderMenuPresenter.this, it))
                    .doFinally(() -> hideLoadingOnFinish(PreOrderMenuPresenter.this))
                    .subscribe(menuRows -> publishMenuData(PreOrderMenuPresenter.this, menuRows),
                                error -> logMenuError(error) );
        Intrinsics.checkNotNullExpressionValue(subscription, "combineLatest(viewDataForRecentOrders, viewDataForMenu,\n                { t1, t2 ->\n                    val result = mutableListOf<MenuViewData>()\n                    result.addAll(t1)\n                    result.addAll(t2)\n                    result as List<MenuViewData>\n                })\n            .subscribeOn(Schedulers.computation())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe { isLoading.onNext(true) }\n            .doOnNext { isLoading.onNext(false) }\n            .doFinally { isLoading.onNext(false) }\n            .subscribe({ data ->\n                categories.onNext(data.filterIsInstance<MenuViewData.MenuCategory>().map { it.category })\n                menuData.onNext(data)\n            }, { it.printStackTrace() })");
        addDisposable(subscription);
    }

    /**
     * Combines two use-case flags. If both are false, the closed notice is queued; if only z3 is
     * false, the not-available notice is queued; whenever z3 is true, it returns true, even with
     * orderingEnabled false. Example: enabled true and z3 false shows not-available and returns
     * false. Callers do nothing more on false, since the notice is already queued.
     */
    public final boolean isOrderingAvailable() {
        boolean orderingEnabled = useCase.getIsOrderingEnabled();
        boolean z3 = useCase.getIsOrderingAvailableNow();

        if (!orderingEnabled && !z3) {
            runWhenReady(PreOrderMenuPresenter$ShowOrderingClosed.INSTANCE);
        } else if (!z3) {
            runWhenReady(PreOrderMenuPresenter$ShowNotAvailable.INSTANCE);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void addProductToBasket(Product product, int quantity) {
        Intrinsics.checkNotNullParameter(product, "product");
        if (isOrderingAvailable() && !product.hasCustomizations()) {
            useCase.addToBasket(PreorderHelper.INSTANCE.buildOrderItem(product, quantity));
        }
    }

    @Override
    public void openBasket() { parentPresenter.goToStart(); }

    @Override
    public void openProduct(Product product, View productTitle, View productImage) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(productTitle, "productTitle");
        Intrinsics.checkNotNullParameter(productImage, "productImage");
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        String productId = product.getProductId();
        // Falls back to the cache key; if both are null, the checkNotNull below throws.
        if (productId == null) {
            productId = product.getCacheKey();
        }
        Intrinsics.checkNotNull(productId);
        tracker.trackPreorderMenuItemClick(productId);

        if (isOrderingAvailable()) {
            // Customizable products go to the parent's detail screen along with the title and
            // image views; a plain available product shows customisation on this view; a plain
            // unavailable one does nothing.
            if (product.hasCustomizations()) {
                parentPresenter.openProductDetails(product, productTitle, productImage);
            } else if (product.isAvailable()) {
                runWhenReady(new PreOrderMenuPresenter$ShowCustomisation(product));
            }
        }
    }

    @Override
    public void reorder(RecentOrder recentOrder) {
        Intrinsics.checkNotNullParameter(recentOrder, "order");
        AnalyticsTracker.INSTANCE.trackPreorderRecentOrderAddToBasket();
        if (isOrderingAvailable()) {
            List<RecentOrder.RecentOrderItem> products = recentOrder.getProducts();

            // True when extendsAsapPrepTime holds for at least one item; the loop stops at the
            // first such item, and an empty product list leaves it false.
            boolean hasUnavailableProducts = false;
            // A List is always a Collection, so this reduces to a non-empty check.
            if (!(products instanceof Collection) || !products.isEmpty()) {
                for (RecentOrder.RecentOrderItem it : products) {
                    if (useCase.extendsAsapPrepTime(it.getProduct())) {
                        hasUnavailableProducts = true;
                        break;
                    }
                }
            }

            // Picks the item with the largest getProductPrepTime; the strict comparison keeps the
            // earliest item on ties. Example: prep times 5, 12, 12 select the second item, and a
            // single item is selected without any comparison.
            Product productWithLongestPrepTime = null;
            if (hasUnavailableProducts) {
                Iterator it = recentOrder.getProducts().iterator();
                if (!it.hasNext()) {
                    productWithLongestPrepTime = null;
                } else {
                    Object next = it.next();
                    if (it.hasNext()) {
                        RecentOrder.RecentOrderItem next2 = (RecentOrder.RecentOrderItem) next;
                        int productPrepTime = PreorderHelper.INSTANCE.getProductPrepTime(next2.getProduct());
                        do {
                            Object next3 = it.next();
                            RecentOrder.RecentOrderItem it2 = (RecentOrder.RecentOrderItem) next3;
                            int productPrepTime2 = PreorderHelper.INSTANCE.getProductPrepTime(it2.getProduct());
                            if (productPrepTime < productPrepTime2) {
                                next = next3;
                                productPrepTime = productPrepTime2;
                            }
                        } while (it.hasNext());
                    }
                    RecentOrder.RecentOrderItem recentOrderItem = (RecentOrder.RecentOrderItem) next;
                    if (recentOrderItem != null) {
                        productWithLongestPrepTime = recentOrderItem.getProduct();
                    }
                }
            }

            Single<Boolean> checkTask;
            if (hasUnavailableProducts) {
                // Asks the current view to confirm the slowest product; with no current view, the
                // check falls back to false and nothing is added.
                MenuView resumedView = getCurrent();
                checkTask = null;
                if (resumedView != null) {
                    Intrinsics.checkNotNull(productWithLongestPrepTime);
                    checkTask = resumedView.checkProductAvailability(productWithLongestPrepTime);
                }
                if (checkTask == null) {
                    checkTask = Single.just(false);
                    Intrinsics.checkNotNullExpressionValue(checkTask, "just(false)");
                }
            } else {
                // No item triggered the check, so proceed as if confirmed.
                checkTask = Single.just(true);
                Intrinsics.checkNotNullExpressionValue(checkTask, "{\n                Single.just(true)\n            }");
            }

            // On true, addOrderToBasket adds the items; errors are only printed. The subscription
            // is kept with addDisposable.
            Disposable subscribe = checkTask.subscribe(
                (Consumer<Boolean>)
                    (new Consumer() {
                        public void accept(Object obj) {
                            addOrderToBasket(recentOrder, PreOrderMenuPresenter.this, (Boolean) obj);
                        }
                    }),
                (Consumer<Throwable>)
                    (new Consumer() {
                        public void accept(Object obj) {
                            logOrderError((Throwable) obj);
                        }
                    })
            );
            Intrinsics.checkNotNullExpressionValue(subscribe, "checkTask.subscribe({\n                        if (it) {\n                            order.products.forEach {\n                                if (it.product.isAvailable) {\n                                    preOrderUseCase.addItemToBasket(PreorderHelper.getBasketItemFromCustomisableProduct(it.product, it.quantity))\n                                }\n                            }\n                        }\n                    }, { it.printStackTrace() })");
            addDisposable(subscribe);
        }
    }

    @Override
    public void openOrder(RecentOrder recentOrder) {
        Intrinsics.checkNotNullParameter(recentOrder, "order");
        AnalyticsTracker.INSTANCE.trackPreorderRecentOrderClick();
        if (isOrderingAvailable()) {
            runWhenReady(new PreOrderMenuPresenter$ShowOrderDetails(recentOrder));
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Splits the combined rows into the category list and publishes it before the rows themselves,
     * so a menuData subscriber that reads categories already sees the matching list. Category
     * order follows row order, with the recent-orders header first when present.
     */
    public static final void publishMenuData(PreOrderMenuPresenter preOrderMenuPresenter, List<MenuRow> list) {
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");

        BehaviorSubject<List<AbstractMenuCategory>> categories = preOrderMenuPresenter.categoriesObservable();
        String data = "data";
        Intrinsics.checkNotNullExpressionValue(list, data);
        ArrayList resultCategory = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else {
                Object next = it.next();
                if (((MenuRow) next) instanceof MenuRow.CategoryRow) {
                    resultCategory.add(next);
                }
            }
        }
        // collectionSizeOrDefault only presizes the list to the filtered count.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(resultCategory, 10));
        Iterator it2 = resultCategory.iterator();
        while (it2.hasNext()) {
            result.add(((MenuRow.CategoryRow) it2.next()).getCategory());
        }
        categories.onNext(result);
        preOrderMenuPresenter.menuDataObservable().onNext(list);
    }

    /**
     * Chooses the recent-order source for a group: no group uses getPreviousOrderProducts, a
     * recent-orders group calls fetchPreviousOrderProducts with 10, and any other group yields an
     * empty list, so no recent rows are built.
     */
    public static final ObservableSource<List<RecentOrder>> loadRecentOrdersForGroup(PreOrderMenuPresenter preOrderMenuPresenter, Optional<MenuCategoryGroup> optional) {
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");
        Intrinsics.checkNotNullParameter(optional, "it");

        MenuCategoryGroup menuCategoryGroup = (MenuCategoryGroup) optional.get();
        Observable<List<RecentOrder>> matchingPreviousOrders;
        if (menuCategoryGroup == null) {
            matchingPreviousOrders = preOrderMenuPresenter.useCase.getPreviousOrderProducts();
        } else if (menuCategoryGroup.isRecentOrders()) {
            matchingPreviousOrders = preOrderMenuPresenter.useCase.fetchPreviousOrderProducts(10);
        } else {
            matchingPreviousOrders = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(matchingPreviousOrders, "just(emptyList())");
        }
        return matchingPreviousOrders;
    }

    /**
     * Empty input gives an empty list with no header. Otherwise the result is one header row with
     * a null id and the localized recent-orders title, followed by one OrderRow per order in input
     * order; selectCategoryAt finds this header by that null id.
     */
    public static final List<MenuRow> toRecentOrderViewData(PreOrderMenuPresenter preOrderMenuPresenter, List<? extends RecentOrder> list) {
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");
        Intrinsics.checkNotNullParameter(list, "it");
        ArrayList recentOrderViewData = new ArrayList();
        if (!list.isEmpty()) {
            String recentOrdersCategoryName = preOrderMenuPresenter.resourceManager.getString(R.string.menu_category_recent_orders);
            Intrinsics.checkNotNullExpressionValue(recentOrdersCategoryName, "resourceManager.getString(R.string.menu_category_recent_orders)");

            recentOrderViewData.add(new MenuRow.CategoryRow(new AbstractMenuCategory((String) null, recentOrdersCategoryName)));

            for (final RecentOrder recentOrder : list) {
                recentOrderViewData.add(new MenuRow.OrderRow(recentOrder));
            }
        }
        return recentOrderViewData;
    }

    /**
     * Chooses the product map for a group. No group takes every category from
     * getFilteredMenuCategories, a recent-orders group gets an empty map so only recent-order rows
     * show, and any other group keeps only its own category ids.
     */
    public static final ObservableSource<Map<MenuV4Category, List<Product>>> loadMenuProductsForGroup(PreOrderMenuPresenter preOrderMenuPresenter, Optional<MenuCategoryGroup> optional) {
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");
        Intrinsics.checkNotNullParameter(optional, "it");
        Observable<Map<MenuV4Category, List<Product>>> observable;
        MenuCategoryGroup menuCategoryGroup = optional.get();
        if (menuCategoryGroup == null) {
            observable = preOrderMenuPresenter.useCase.getFilteredMenuCategories();
        } else if (menuCategoryGroup.isRecentOrders()) {
            observable = Observable.just(MapsKt.emptyMap());
        } else {
            // Reads the group again from the Optional; the null case was already handled above.
            Object value = optional.get();
            Intrinsics.checkNotNull(value);
            final List<String> list = ((MenuCategoryGroup) value).getCategoryIds();
            observable = preOrderMenuPresenter.useCase.getFilteredMenuCategories()
                .map(menuMap -> filterCategories(list, menuMap));
        }
        return observable;
    }

    /**
     * Keeps entries whose category id is in categoryIds, preserving the input map's iteration
     * order through LinkedHashMap; the order of categoryIds has no effect. Example: a map {A, B,
     * C} with ids [C, A] gives {A, C}, and duplicate ids in the list change nothing.
     */
    public static final Map<MenuV4Category, List<Product>> filterCategories(List<String> categoryIds, Map<MenuV4Category, List<Product>> menuMap) {
        Intrinsics.checkNotNullParameter(categoryIds, "$catIds");
        Intrinsics.checkNotNullParameter(menuMap, "it");
        Map<MenuV4Category, List<Product>> tempMenu = new LinkedHashMap();
        for (Map.Entry<MenuV4Category, List<Product>> entry : menuMap.entrySet()) {
            if (categoryIds.contains(((MenuV4Category) entry.getKey()).getId())) {
                tempMenu.put(entry.getKey(), entry.getValue());
            }
        }
        return tempMenu;
    }

    /**
     * Flattens the map into a header row per category followed by its products, in map order. A
     * category with no products still gets a header. Example: {A: [p1, p2], B: []} gives [A, p1,
     * p2, B]. A null title makes the check below throw.
     */
    public static final List<MenuRow> toMenuViewData(Map<MenuV4Category, List<Product>> map) {
        Intrinsics.checkNotNullParameter(map, "it");
        ArrayList newMenu = new ArrayList();
        for (Map.Entry<MenuV4Category, List<Product>> entry : map.entrySet()) {
            String id = (entry.getKey()).getId();
            String title = entry.getKey().getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "it.key.title");
            newMenu.add(new MenuRow.CategoryRow(new AbstractMenuCategory(id, title)));
            for (final Product product : entry.getValue()) {
                newMenu.add(new MenuRow.ProductRow(product));
            }
        }
        return newMenu;
    }

    /**
     * Sets the loading flag; onInitialize calls it once per subscription.
     */
    public static final void showLoading(PreOrderMenuPresenter preOrderMenuPresenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");
        preOrderMenuPresenter.isLoadingObservable().onNext(true);
    }

    /**
     * Clears loading on every emission, not only the first.
     */
    public static final void hideLoading(PreOrderMenuPresenter preOrderMenuPresenter, List<? extends MenuRow> list) {
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");
        preOrderMenuPresenter.isLoadingObservable().onNext(false);
    }

    /**
     * Also clears loading when the stream ends by error or disposal, so the flag is not left true.
     */
    public static final void hideLoadingOnFinish(PreOrderMenuPresenter preOrderMenuPresenter) {
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");
        preOrderMenuPresenter.isLoadingObservable().onNext(false);
    }

    /**
     * Returns a new list with t1's rows before t2's; onInitialize passes recent-order rows as t1,
     * which puts them at the top of the menu.
     */
    public static final List<MenuRow> concatViewData(List<? extends MenuRow> list, List<? extends MenuRow> list2) {
        Intrinsics.checkNotNullParameter(list, "t1");
        Intrinsics.checkNotNullParameter(list2, "t2");
        List<MenuRow> newMenu = new ArrayList();
        newMenu.addAll(list);
        newMenu.addAll(list2);
        return newMenu;
    }

    /**
     * Errors from the menu pipeline are only printed to the error stream.
     */
    public static final void logMenuError(Throwable th) { th.printStackTrace(); }

    public static final void logOrderError(Throwable th) { th.printStackTrace(); }

    /**
     * Runs when the availability check finishes. On false nothing is added; on true every item
     * whose product is available is added with its original quantity, and unavailable ones are
     * skipped without notice. A null Boolean fails the check at the top.
     */
    public static final void addOrderToBasket(RecentOrder recentOrder, PreOrderMenuPresenter preOrderMenuPresenter, Boolean bool) {
        Intrinsics.checkNotNullParameter(recentOrder, "$order");
        Intrinsics.checkNotNullParameter(preOrderMenuPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            for (RecentOrder.RecentOrderItem recentOrderItem : recentOrder.getProducts()) {
                if (recentOrderItem.getProduct().isAvailable()) {
                    preOrderMenuPresenter.useCase.addToBasket(PreorderHelper.INSTANCE.buildOrderItem(recentOrderItem.getProduct(), recentOrderItem.getQuantity()));
                }
            }
        }
    }
}
