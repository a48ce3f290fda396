/*
 * Drives the pre-order menu screen. It shows a scrolling list of menu rows, a header naming the
 * category in view, a pop-up category picker, a filters panel and a basket button, all fed by
 * RxJava streams from the presenter and the pre-order use case. The shared state is the
 * currentDisplayMode subject (MAIN, CATEGORIES or FILTERS). Clicks, the back key and a one-off
 * category introduction push new modes into it, and combined streams turn each mode into panel
 * visibility, toolbar title and action button. initViews starts the presenter and registers every
 * subscription through addDisposable. Scrolling reports the first visible row to the presenter,
 * whose selected category then animates the header, while picking a category in the picker scrolls
 * the menu to it after a post.
 */
package app.preorder.menu;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.injection3.BaseFragment;

import kotlin.collections.CollectionsKt;
import io.reactivex.Single;

import com.elnono.tenants.blueowlcoffee.R;
import app.ui.binding.FiltersBinding;
import app.ui.binding.FragmentPreorderMenuOc2Binding;
import app.ui.binding.PreOrderHeaderBinding;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.MaxHeightFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.filter.MenuAdapter;
import app.filter.AbstractMenuCategory;
import app.filter.MenuCategoryAdapter;
import app.filter.MenuRow;
import app.filter.CategorySelection;

import app.navigation.BackPressHandler;

import app.order.model.MenuCategoryGroup;
import app.order.model.PreorderHelper;
import app.order.model.RecentOrder;

import androidx.core.os.BundleKt;

import app.menu.Product;

import app.preorder.basket.RecentOrderItemsFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.util.AppExtensionsKt;
import app.util.FadeInItemAnimator;

/**
 * Acts both as the MenuView the presenter calls back into and as a BackPressHandler. When a panel
 * is open, back first returns the screen to MAIN before letting the press go on.
 */
public final class PreOrderMenuFragment extends BaseFragment<MenuView, MenuPresenterBase, FragmentPreorderMenuOc2Binding> implements MenuView, BackPressHandler {
    public static final Companion Companion = new Companion(null);

    /** Kotlin callers cannot tell the Companion field from the Companion class: they call this. */
    public static PreOrderMenuFragment newInstance(MenuCategoryGroup selectedSet) {
        return Companion.newInstance(selectedSet);
    }

    /**
     * Both managers are set from outside after construction. Their getters throw an
     * UninitializedPropertyAccessException when read before being set. The menu adapter's lazy
     * factory reads preOrderUseCase, so it must be set before the adapter is first used.
     */
    public TenantSettingsManager configDataManager;
    public PreOrderUseCase preOrderUseCase;
    /**
     * Returned by both getScreenName and getScreenNameFallback.
     */
    public final String logTag = "PreOrderMainFragment";
    public final PreOrderMenuFragment self = this;
    public Void unitValue;
    /**
     * Both adapters are built on first access rather than in the constructor. Their factories
     * therefore read the UI decorator, resource manager and use case only when initViews first
     * attaches the adapters, not while the object is being built.
     */
    public final Lazy menuItemsAdapter$delegate;
    public final Lazy categoriesAdapter$delegate;
    /**
     * Holds the panel that is open. As a BehaviorSubject it starts at MAIN, so getValue always has
     * a mode, and each new subscriber gets the current mode at once. Every onNext, even a repeat
     * of the same mode, reaches all combined streams.
     */
    public final BehaviorSubject<DisplayMode> currentDisplayMode;
    /**
     * True only while the mode is CATEGORIES. It decides whether the picker lists every category
     * or only the selected one.
     */
    public final Observable<Boolean> showCategoryPicker;
    /**
     * Set once the picker has been opened automatically, so the introduction runs at most once per
     * fragment instance.
     */
    public boolean hasExecutedCategoriesIntroduction;
    /**
     * Forwards row taps to the presenter. Recent orders are opened or reordered; products are
     * opened together with their title and image views.
     */
    public final MenuAdapter.OnItemInteractionListener menuItemListener;
    /**
     * Direction of the last scroll step, read by animateHeaderText. It is null when the last step
     * had no vertical movement.
     */
    public Integer scrollDirection;
    /**
     * Category chosen in the picker. It is held until the menu list's posted task scrolls to it
     * and clears it.
     */
    public AbstractMenuCategory pendingScrollCategory;

    public PreOrderMenuFragment() {
        final PreOrderMenuFragment preOrderMenuFragment = this;
        // The menuItemListener field is assigned further down this constructor. The factory reads
        // it only on first access, by which time it is set. Stable ids let the RecyclerView match
        // rows by id across list updates.
        this.menuItemsAdapter$delegate = LazyKt.lazy(new Function0<MenuAdapter>() {
            @Override
            public final MenuAdapter invoke() {
                MenuAdapter menuAdapter = new MenuAdapter(PreOrderMenuFragment.this.getUiDecorator(), PreOrderMenuFragment.this.getResourceManager(), PreOrderMenuFragment.this.getPreOrderUseCase(), PreOrderMenuFragment.this.menuItemListener);
                menuAdapter.setHasStableIds(true);
                return menuAdapter;
            }
        });
        // Picker taps come back through CategoryClickHandler and end in selectCategoryFromMenu.
        this.categoriesAdapter$delegate = LazyKt.lazy(new Function0<MenuCategoryAdapter>() {
            @Override
            public final MenuCategoryAdapter invoke() {
                MenuCategoryAdapter menuCategoryAdapter = new MenuCategoryAdapter(PreOrderMenuFragment.this.getUiDecorator(), new CategoryClickHandler(PreOrderMenuFragment.this));
                menuCategoryAdapter.setHasStableIds(true);
                return menuCategoryAdapter;
            }
        });
        // Starts the screen in MAIN, so every combined stream below has a mode from its first
        // subscription.
        BehaviorSubject<DisplayMode> displayModeSubject = BehaviorSubject.createDefault(DisplayMode.MAIN);
        Intrinsics.checkNotNullExpressionValue(displayModeSubject, "createDefault(DisplayMode.MAIN)");
        this.currentDisplayMode = displayModeSubject;
        this.showCategoryPicker = this.currentDisplayMode.map(mode -> isCategoriesMode(mode));
        this.menuItemListener = new MenuAdapter.OnItemInteractionListener() {
            @Override
            public void onOrderSelected(RecentOrder order) {
                Intrinsics.checkNotNullParameter(order, "order");
                preOrderMenuFragment.getPresenter().openOrder(order);
            }

            @Override
            public void onOrderAddToBasket(RecentOrder order) {
                Intrinsics.checkNotNullParameter(order, "order");
                preOrderMenuFragment.getPresenter().reorder(order);
            }

            @Override
            public void onProductSelected(Product product, View productTitle, View productImage) {
                Intrinsics.checkNotNullParameter(product, "product");
                Intrinsics.checkNotNullParameter(productTitle, "productTitle");
                Intrinsics.checkNotNullParameter(productImage, "productImage");
                preOrderMenuFragment.getPresenter().openProduct(product, productTitle, productImage);
            }
        };
    }

    public final MenuAdapter getMenuItemsAdapter() {
        return (MenuAdapter) this.menuItemsAdapter$delegate.getValue();
    }

    public final MenuCategoryAdapter getCategoriesAdapter() {
        return (MenuCategoryAdapter) this.categoriesAdapter$delegate.getValue();
    }

    public final PreOrderUseCase getPreOrderUseCase() {
        PreOrderUseCase preOrderUseCase = this.preOrderUseCase;
        if (preOrderUseCase != null) {
            return preOrderUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preOrderUseCase");
        return null;
    }

    public final TenantSettingsManager getConfigDataManager() {
        TenantSettingsManager tenantSettingsManager = this.configDataManager;
        if (tenantSettingsManager != null) {
            return tenantSettingsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configDataManager");
        return null;
    }

    /**
     * Returns the fragment itself as the view the base class pairs with the presenter.
     */
    @Override
    public PreOrderMenuFragment getView2() {
        return this.self;
    }

    @Override
    public String getScreenName() {
        return this.logTag;
    }

    /**
     * Hands the base class the shared MenuBindingInflater, which inflates this screen's view
     * binding.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentPreorderMenuOc2Binding> getBindingInflater() {
        MenuBindingInflater menuBindingInflater = MenuBindingInflater.INSTANCE;
        return menuBindingInflater;
    }

    @Override
    public Void getToolbarTitle() {
        return this.unitValue;
    }

    /**
     * Wires the whole screen. The presenter is started before any stream below is subscribed. Each
     * subscription is registered with addDisposable, and several of them reach the binding again
     * through getBinding when they fire.
     */
    @Override
    public void initViews() {
        getPresenter().start();
        // Holds the enter transition for at most 500 ms. The menu list callback below starts it as
        // soon as the first rows are committed, so the screen appears with content when the data
        // arrives in time.
        postponeEnterTransition(500L, TimeUnit.MILLISECONDS);
        final FragmentPreorderMenuOc2Binding binding = (FragmentPreorderMenuOc2Binding) getBinding();
        FragmentActivity activity = getActivity();
        ViewGroup viewGroup = null;
        // The host sets up the header, and then the filters, only when it is a
        // PreOrderOC2Activity; any other host leaves both views as inflated.
        PreOrderOC2Activity preOrderOC2Activity = activity instanceof PreOrderOC2Activity ? (PreOrderOC2Activity) activity : null;
        if (preOrderOC2Activity != null) {
            PreOrderHeaderBinding incPreOrderHeaderContainer = binding.incPreOrderHeaderContainer;
            Intrinsics.checkNotNullExpressionValue(incPreOrderHeaderContainer, "incPreOrderHeaderContainer");
            preOrderOC2Activity.setUpHeader(incPreOrderHeaderContainer);
        }
        FragmentActivity activity2 = getActivity();
        PreOrderOC2Activity preOrderOC2Activity2 = activity2 instanceof PreOrderOC2Activity ? (PreOrderOC2Activity) activity2 : null;
        if (preOrderOC2Activity2 != null) {
            FiltersBinding incPreOrderFilters = binding.incPreOrderFilters;
            Intrinsics.checkNotNullExpressionValue(incPreOrderFilters, "incPreOrderFilters");
            PreOrderHeaderBinding incPreOrderHeaderContainer2 = binding.incPreOrderHeaderContainer;
            Intrinsics.checkNotNullExpressionValue(incPreOrderHeaderContainer2, "incPreOrderHeaderContainer");
            preOrderOC2Activity2.setUpFilters(incPreOrderFilters, incPreOrderHeaderContainer2);
        }
        // Sets the title for the starting mode, MAIN, from the presenter's order scenario.
        updateToolbarTitle();

        getUiDecorator().applyTextStyle(binding.placeholderTv);

        LinearLayout root = binding.incViewBasketButton.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "incViewBasketButton.root");
        // Hidden until the first basket summary arrives. BasketSummaryBinder then shows it only
        // when the basket has a price or items.
        AppExtensionsKt.setVisibleOrGone(root, false);
        binding.incViewBasketButton.getRoot().setOnClickListener(view1 -> onBasketButtonClick(this, view1));
        // Each BasketInfo from the selected-group stream updates the button's visibility, count
        // and price.
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(getPresenter().selectedGroupObservable(), new BasketSummaryBinder(binding, this), BasketErrorLogger.INSTANCE));
        binding.incViewBasketButton.getRoot().setBackgroundColor(getUiDecorator().getTheme().getBackgroundColor());
        LinearLayout root2 = binding.incViewBasketButton.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "incViewBasketButton.root");
        // Tints every direct TextView and ImageView child of the basket button with the theme text
        // colour. Deeper descendants and other view types keep their own colours.
        Iterator<View> it = AppExtensionsKt.getChildren(root2).iterator();
        while (it.hasNext()) {
            View next = it.next();
            if (next instanceof TextView) {
                ((TextView) next).setTextColor(getUiDecorator().getTheme().getTextColor());
            } else if (next instanceof ImageView) {
                ((ImageView) next).setImageTintList(ColorStateList.valueOf(getUiDecorator().getTheme().getTextColor()));
            }
        }
        // The card style is applied after the background colour of the inner button is set; the
        // container and the content area take the decorator's card and background styles.
        getUiDecorator().applyCardStyle(binding.viewBasketButtonContainer);
        getUiDecorator().applyBackgroundStyle(binding.contentContainer, false);

        getUiDecorator().applyCardStyle(binding.currentCategoryHeaderContainer);
        binding.currentCategoryHeaderContainer.setBackgroundColor(getUiDecorator().getTheme().getBackgroundColor());
        binding.currentCategoryHeaderIv.setImageTintList(ColorStateList.valueOf(getUiDecorator().getTheme().getTextColor()));
        // The TextSwitcher calls this factory for each view it swaps between; animateHeaderText
        // alternates them on every category change.
        binding.currentCategoryHeaderTv.setFactory(() -> createCategoryHeaderView(this));

        binding.menuItemsList.setAdapter(getMenuItemsAdapter());
        // Fixed size lets the RecyclerView skip re-measuring itself when rows change, and up to
        // ten off-screen rows are kept ready for scrolling back.
        binding.menuItemsList.setHasFixedSize(true);
        binding.menuItemsList.setItemViewCacheSize(10);
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(getPresenter().menuDataObservable(), new Function1<List<? extends MenuRow>, Unit>() {
            @Override
            public Unit invoke(List<? extends MenuRow> menuItems) {
                Intrinsics.checkNotNullParameter(menuItems, "it");
                ListAdapter menuItemsAdapter = PreOrderMenuFragment.this.getMenuItemsAdapter();
                // ListAdapter diffs the new list off the main thread. This callback runs once the
                // list is committed, so the transition starts and the header category is
                // recomputed against the rows actually shown.
                menuItemsAdapter.submitList(menuItems, () -> {
                    PreOrderMenuFragment.this.startPostponedEnterTransition();
                    PreOrderMenuFragment.this.reportFirstVisibleItem();
                });
                return Unit.INSTANCE;
            }
        }, MenuItemsErrorLogger.INSTANCE));

        addDisposable(AppExtensionsKt.subscribeOnMainNextError(getPreOrderUseCase().getBasketItemsStream(), new Function1<List<OrderV4Item>, Unit>() {
            @Override
            public Unit invoke(List<OrderV4Item> list) {
                // Every bound row is redrawn whenever the basket list changes; the emitted list
                // itself is not used.
                PreOrderMenuFragment.this.getMenuItemsAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }, OrderItemsErrorLogger.INSTANCE));

        // distinctUntilChanged stops the header animation and haptic feedback from firing again
        // when the presenter emits the same category twice in a row.
        Observable<AbstractMenuCategory> selectedCategory = getPresenter().selectedCategoryObservable().distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(selectedCategory, "presenter.selectedCategory.distinctUntilChanged()");
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(selectedCategory, new Function1<AbstractMenuCategory, Unit>() {
            @Override
            public Unit invoke(AbstractMenuCategory category) {
                Intrinsics.checkNotNullExpressionValue(category, "it");
                PreOrderMenuFragment.this.onCategoryHeaderSelected(category);
                return Unit.INSTANCE;
            }
        }, SelectedCategoryErrorLogger.INSTANCE));

        // Records the direction of each scroll step for the header animation, then reports the new
        // first visible row. A step with dy 0 resets the direction, so the next header change
        // fades instead of sliding.
        binding.menuItemsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    //down
                    scrollDirection = 48;
                } else if (dy < 0) {
                    //up
                    scrollDirection = 80;
                } else {
                    scrollDirection = null;
                }
                reportFirstVisibleItem();
            }
        });
        // Accent colour with alpha 150 out of 255, about 59% opaque. It dims the menu behind the
        // picker or filters whenever applyDisplayMode shows the overlay.
        binding.contentOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(getUiDecorator().getTheme().getAccentColor(), 150));

        // The header icon appears only with two or more categories. This matches the header click
        // rule, which opens the picker only then.
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().categoriesObservable(), new Function1<List<AbstractMenuCategory>, Unit>() {
            @Override
            public Unit invoke(List<AbstractMenuCategory> it2) {
                Intrinsics.checkNotNullParameter(it2, "it");
                ImageView currentCategoryHeaderIv = ((FragmentPreorderMenuOc2Binding) PreOrderMenuFragment.this.getBinding()).currentCategoryHeaderIv;
                Intrinsics.checkNotNullExpressionValue(currentCategoryHeaderIv, "binding.currentCategoryHeaderIv");
                AppExtensionsKt.setVisibleOrGone(currentCategoryHeaderIv, it2.size() > 1);
                return Unit.INSTANCE;
            }
        }));

        // One-off automatic opening of the picker. takeWhile ends the subscription at the first
        // list that fails its test: a mode other than MAIN, exactly one category, or an
        // introduction already done. An empty list passes but changes nothing. For example, lists
        // of 0 and then 4 categories open the picker on the second list, and the next emission
        // ends the stream.
        Disposable introduction = getPresenter().categoriesObservable().takeWhile(list -> shouldIntroduceCategories(this, list))
                .subscribe(list -> introduceCategories(this, list), error -> logIntroductionError(error));
        Intrinsics.checkNotNullExpressionValue(introduction, "presenter.categories\n                        .takeWhile { currentDisplayMode.value == DisplayMode.MAIN && it.size != 1 && !hasExecutedCategoriesIntroduction }\n                        .subscribe({\n                            if (it.size > 1 && currentDisplayMode.value == DisplayMode.MAIN && !hasExecutedCategoriesIntroduction) {\n                                currentDisplayMode.onNext(DisplayMode.CATEGORIES)\n                                hasExecutedCategoriesIntroduction = true\n                            }\n                        }, {\n                            it.printStackTrace()\n                        })");
        addDisposable(introduction);

        // Rebuilds the picker rows whenever the categories, the picker visibility or the selected
        // category change, once all three have emitted. The 200 ms debounce waits for the
        // selection to settle during fast scrolling. Because debounce emits on its own scheduler,
        // observeOn brings the result back to the main thread.
        Observable selectableCategories = Observable.combineLatest(getPresenter().categoriesObservable(), this.showCategoryPicker,
                getPresenter().selectedCategoryObservable().distinctUntilChanged().debounce(200L, TimeUnit.MILLISECONDS),
                (categories, showPicker, selected) -> buildSelectableCategories(categories, showPicker, selected))
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(selectableCategories, "combineLatest(presenter.categories, showCategoryPicker, presenter.selectedCategory.distinctUntilChanged().debounce(200, TimeUnit.MILLISECONDS),\n                    { categories, showPicker, selected ->\n                        categories.map { CategorySelection(it, it.id == selected.id) }\n                        if (showPicker) categories.map { CategorySelection(it, it.id == selected.id) }\n                        else categories.filter { it.id == selected.id }.map { CategorySelection(it, true) }\n                    })\n                .observeOn(AndroidSchedulers.mainThread())");
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(selectableCategories, new Function1<List<CategorySelection>, Unit>() {
            @Override
            public Unit invoke(List<CategorySelection> list) {
                PreOrderMenuFragment.this.getCategoriesAdapter().setItems(list);
                return Unit.INSTANCE;
            }
        }, FilteredCategoriesErrorLogger.INSTANCE));

        // See onCategoryHeaderClick for when a tap actually opens the picker.
        binding.currentCategoryHeaderContainer.setOnClickListener(view1 -> onCategoryHeaderClick(binding, this, view1));

        binding.categoriesRecyclerView.setAdapter(getCategoriesAdapter());

        // Turns on LayoutTransition.CHANGING (type 4) for the content container, if it has a
        // layout transition. Size changes of its children are then animated, not only views
        // appearing or disappearing.
        ViewGroup contentContainer = binding.contentContainer;
        if (contentContainer instanceof ViewGroup) {
            viewGroup = contentContainer;
        }
        if (viewGroup != null) {
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null) {
                layoutTransition.enableTransitionType(4);
            }
        }

        // Tapping the dimmed overlay closes whichever panel is open.
        binding.contentOverlay.setOnClickListener(view1 -> onContentOverlayClick(this, view1));

        binding.categoriesRecyclerView.setItemAnimator(new FadeInItemAnimator());
        // Every layout pass of the picker scrolls it by an amount based on the selected index; see
        // onCategoriesLayoutChange.
        binding.categoriesRecyclerView.addOnLayoutChangeListener((view1, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onCategoriesLayoutChange(binding, this, view1, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // A change in the mode, or in whether any categories exist, re-applies the whole panel
        // layout. Because currentDisplayMode already holds MAIN, the first layout is applied as
        // soon as the first category list arrives.
        Observable displayModeState = Observable.combineLatest(getPresenter().categoriesObservable().map(list -> hasCategories(list)), this.currentDisplayMode,
                (hasCategories, mode) -> pairCategoriesWithMode(hasCategories, mode));
        Intrinsics.checkNotNullExpressionValue(displayModeState, "combineLatest(presenter.categories.map { it.isNotEmpty() }, currentDisplayMode, { t1, t2 -> t1 to t2 })");
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(displayModeState, new Function1<Pair<Boolean, DisplayMode>, Unit>() {
            @Override
            public Unit invoke(Pair<Boolean, DisplayMode> pair) {
                Object second = pair.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                DisplayMode mode = (DisplayMode) second;
                Object first = pair.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                PreOrderMenuFragment.this.applyDisplayMode(mode, (Boolean) first);
                return Unit.INSTANCE;
            }
        }, DisplayModeErrorLogger.INSTANCE));
        // Posted to the view's queue, so the height is read on a later main-thread pass rather
        // than during initViews.
        View view = getView();
        if (view != null) {
            view.post(() -> limitCategoriesHeight(this));
        }

        // Feeds applyActionToolbar with whether the matchingPreviousOrders list has entries, the
        // current mode, and the size of the previousOrders list; it emits once all three have a
        // value.
        Observable filterState = Observable.combineLatest(getPresenter().matchingPreviousOrdersObservable().map(list -> hasFilters(list)), this.currentDisplayMode,
                getPresenter().previousOrdersObservable().map(list -> countSelectedFilters(list)),
                (filtersPresent, mode, selectedCount) -> combineFilterState(filtersPresent, mode, selectedCount));
        Intrinsics.checkNotNullExpressionValue(filterState, "combineLatest(presenter.filters.map { it.isNotEmpty() }, currentDisplayMode, presenter.selectedFilters.map { it.size },\n                    { hasFilters, dm, selectedCount -> Triple(hasFilters, dm, selectedCount) })");
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(filterState, new Function1<Triple<Boolean, DisplayMode, Integer>, Unit>() {
            @Override
            public Unit invoke(Triple<Boolean, DisplayMode, Integer> info) {
                Object second = info.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                DisplayMode mode = (DisplayMode) second;
                Object first = info.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                boolean filtersPresent = (Boolean) first;
                Object third = info.getThird();
                Intrinsics.checkNotNullExpressionValue(third, "it.third");
                PreOrderMenuFragment.this.applyActionToolbar(mode, filtersPresent, ((Number) third).intValue());
                return Unit.INSTANCE;
            }
        }, FilterStateErrorLogger.INSTANCE));

        // The progress bar follows the loading flag directly.
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().isLoadingObservable(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean loading) {
                ProgressBar progressBar = ((FragmentPreorderMenuOc2Binding) PreOrderMenuFragment.this.getBinding()).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                AppExtensionsKt.setVisibleOrGone(progressBar, loading.booleanValue());
                return Unit.INSTANCE;
            }
        }));

        // Placeholder inputs are whether the menu has no rows, whether the previousOrders list has
        // entries, and the loading flag. They emit once all three streams have a value.
        Observable placeholderState = Observable.combineLatest(getPresenter().menuDataObservable(), getPresenter().previousOrdersObservable(), getPresenter().isLoadingObservable(),
                (menu, filters, isLoading) -> combinePlaceholderState(menu, filters, isLoading));
        Intrinsics.checkNotNullExpressionValue(placeholderState, "combineLatest(presenter.menuData, presenter.selectedFilters, presenter.isLoading,\n                { menu, filters, isLoading -> Triple(menu.isEmpty(), filters.isNotEmpty(), isLoading) })");
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(placeholderState, new Function1<Triple<Boolean, Boolean, Boolean>, Unit>() {
            @Override
            public Unit invoke(Triple<Boolean, Boolean, Boolean> info) {
                boolean isMenuEmpty = info.getFirst().booleanValue();
                boolean filtersApplied = info.getSecond().booleanValue();
                Object third = info.getThird();
                Intrinsics.checkNotNullExpressionValue(third, "it.third");
                PreOrderMenuFragment.this.updatePlaceholder(isMenuEmpty, filtersApplied, (Boolean) third);
                return Unit.INSTANCE;
            }
        }, LoadingErrorLogger.INSTANCE));
    }

    /**
     * Click target for the basket button. It routes through openBasket to the presenter.
     */
    public static final void onBasketButtonClick(PreOrderMenuFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openBasket();
    }

    /**
     * Builds the picker rows. With the picker open, every category is listed and only the one
     * whose id equals the selected id is marked. With the picker closed, only matching categories
     * are listed, all marked. Example: ids 1, 2 and 3 with selected id 2 give [1 off, 2 on, 3 off]
     * when open and [2 on] when closed. Ids are compared with equals, so a null id matches only a
     * null selected id.
     */
    public static final List buildSelectableCategories(List categories, Boolean showPicker, AbstractMenuCategory selected) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(showPicker, "showPicker");
        Intrinsics.checkNotNullParameter(selected, "selected");
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            AbstractMenuCategory menuCategory = (AbstractMenuCategory) it.next();
            arrayList2.add(new CategorySelection(menuCategory, Intrinsics.areEqual(menuCategory.getId(), selected.getId())));
        }
        if (showPicker.booleanValue()) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            Iterator it2 = categories.iterator();
            while (it2.hasNext()) {
                AbstractMenuCategory menuCategory2 = (AbstractMenuCategory) it2.next();
                arrayList3.add(new CategorySelection(menuCategory2, Intrinsics.areEqual(menuCategory2.getId(), selected.getId())));
            }
            return arrayList3;
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = categories.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (Intrinsics.areEqual(((AbstractMenuCategory) next).getId(), selected.getId())) {
                arrayList4.add(next);
            }
        }
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
        Iterator it4 = arrayList4.iterator();
        while (it4.hasNext()) {
            arrayList5.add(new CategorySelection((AbstractMenuCategory) it4.next(), true));
        }
        return arrayList5;
    }

    /**
     * Opens the picker only when the menu list is idle (scroll state 0) and there are two or more
     * categories, so a tap while the list is being dragged or settling does nothing. blockingFirst
     * returns the first category list, or an empty list if the stream completes without one.
     */
    public static final void onCategoryHeaderClick(FragmentPreorderMenuOc2Binding this_with, PreOrderMenuFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this_with.menuItemsList.getScrollState() == 0 && this$0.getPresenter().categoriesObservable().blockingFirst(CollectionsKt.emptyList()).size() > 1) {
            AnalyticsTracker.INSTANCE.trackPreorderCategoryPickerOpen();
            this$0.currentDisplayMode.onNext(DisplayMode.CATEGORIES);
        }
    }

    /**
     * Returns to MAIN from any panel. The check avoids pushing a repeated MAIN, which would re-run
     * every mode subscriber.
     */
    public static final void onContentOverlayClick(PreOrderMenuFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DisplayMode curr2 = this$0.currentDisplayMode.getValue();
        DisplayMode curr = DisplayMode.MAIN;
        if (curr2 != curr) {
            this$0.currentDisplayMode.onNext(curr);
        }
    }

    /**
     * Scrolls the picker by the selected row's offset minus half the picker's new height, taking
     * the first child's height as every row's height. Example: rows 100 px tall, selected index 5
     * and a picker 400 px high give an offset of 500 and scrollBy(0, 300). The scroll is relative
     * to the current position, and nothing happens while the picker has no child views.
     */
    public static final void onCategoriesLayoutChange(FragmentPreorderMenuOc2Binding this_with, PreOrderMenuFragment this$0, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int height = bottom - top;
        if (this_with.categoriesRecyclerView.getChildCount() == 0) {
            return;
        }
        // keep the selected category centred in the picker
        int selectedOffset = this_with.categoriesRecyclerView.getChildAt(0).getHeight() * this$0.getPresenter().selectedCategoryIndex();
        this_with.categoriesRecyclerView.scrollBy(0, selectedOffset - height / 2);
    }

    /**
     * An empty category list hides the current-category header in MAIN.
     */
    public static final Boolean hasCategories(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isEmpty();
    }

    public static final Pair pairCategoriesWithMode(Boolean t1, DisplayMode t2) {
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        return TuplesKt.to(t1, t2);
    }

    /**
     * Caps the picker container at 70% of the fragment's root height, truncated to whole pixels; a
     * 1600 px root gives a 1120 px cap. A missing root view gives a cap of 0.
     */
    public static final void limitCategoriesHeight(PreOrderMenuFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MaxHeightFrameLayout categoriesContainer = ((FragmentPreorderMenuOc2Binding) this$0.getBinding()).categoriesContainer;
        if (categoriesContainer != null) {
            View view2 = this$0.getView();
            categoriesContainer.setMaxHeight((int) ((view2 == null ? 0 : view2.getHeight()) * 0.7));
        }
    }

    /**
     * True when the matchingPreviousOrders list has entries. That decides whether the filter
     * button appears in MAIN.
     */
    public static final Boolean hasFilters(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isEmpty();
    }

    /**
     * The count shown on the filter button's badge, taken from the previousOrders list.
     */
    public static final Integer countSelectedFilters(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.size();
    }

    public static final Triple combineFilterState(Boolean hasFilters, DisplayMode dm, Integer selectedCount) {
        Intrinsics.checkNotNullParameter(hasFilters, "hasFilters");
        Intrinsics.checkNotNullParameter(dm, "dm");
        Intrinsics.checkNotNullParameter(selectedCount, "selectedCount");
        return new Triple(hasFilters, dm, selectedCount);
    }

    /**
     * Builds one of the header switcher's text views with the theme text colour, 16 sp text, the
     * medium default margin as padding on every side, and centred gravity (17 is Gravity.CENTER).
     */
    public static final View createCategoryHeaderView(PreOrderMenuFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        CustomFontTextView customFontTextView = new CustomFontTextView(context);
        customFontTextView.setTextColor(this$0.getUiDecorator().getTheme().getTextColor());
        customFontTextView.setTextSize(16.0f);
        int dimensionPixelSize = (int) this$0.getResourceManager().getDimensionPixelSize(R.dimen.default_margin_medium);
        customFontTextView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        customFontTextView.setGravity(17);
        return customFontTextView;
    }

    /**
     * Lists of 0 or 2+ categories keep the introduction stream alive while the mode is MAIN and
     * the flag is unset; a single category ends it.
     */
    public static final boolean shouldIntroduceCategories(PreOrderMenuFragment this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.currentDisplayMode.getValue() == DisplayMode.MAIN && it.size() != 1 && !this$0.hasExecutedCategoriesIntroduction;
    }

    /**
     * The size > 1 check makes an empty list a no-op. Setting the flag makes the next takeWhile
     * test fail, which ends the stream.
     */
    public static final void introduceCategories(PreOrderMenuFragment this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (list.size() > 1 && this$0.currentDisplayMode.getValue() == DisplayMode.MAIN && !this$0.hasExecutedCategoriesIntroduction) {
            this$0.currentDisplayMode.onNext(DisplayMode.CATEGORIES);
            this$0.hasExecutedCategoriesIntroduction = true;
        }
    }

    public static final void logIntroductionError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Reduces the menu and previousOrders lists to emptiness flags for updatePlaceholder.
     */
    public static final Triple combinePlaceholderState(List menu, List filters, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(isLoading, "isLoading");
        return new Triple(Boolean.valueOf(menu.isEmpty()), Boolean.valueOf(!filters.isEmpty()), isLoading);
    }

    /**
     * Opens the filters panel from the toolbar's filter button and records the click for
     * analytics.
     */
    public static final void onFilterButtonClick(PreOrderMenuFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker.INSTANCE.trackPreorderFilterButtonClick();
        this$0.currentDisplayMode.onNext(DisplayMode.FILTERS);
    }

    /**
     * The done button closes the filters panel; the panel layout and toolbar follow from the mode
     * change.
     */
    public static final void onFiltersDoneClick(PreOrderMenuFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.currentDisplayMode.onNext(DisplayMode.MAIN);
    }

    /**
     * Runs as a posted task on the menu list, after selectCategoryFromMenu has returned.
     */
    public static final void onMenuListPosted(PreOrderMenuFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.scrollToPendingCategory();
    }

    public static final Boolean isCategoriesMode(DisplayMode it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it == DisplayMode.CATEGORIES;
    }

    /**
     * Tells the presenter which adapter position is at the top of the list, and does nothing when
     * the list has no LinearLayoutManager. findFirstVisibleItemPosition gives
     * RecyclerView.NO_POSITION (-1) when no row is visible, and that value is passed on unchanged.
     */
    public final void reportFirstVisibleItem() {
        RecyclerView.LayoutManager layoutManager = ((FragmentPreorderMenuOc2Binding) getBinding()).menuItemsList.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }
        getPresenter().selectCategoryAt(linearLayoutManager.findFirstVisibleItemPosition());
    }

    /**
     * Picks the header switcher's animation from the last scroll direction. Scrolling down (48)
     * slides the new title in from one view height below while the old one leaves upward;
     * scrolling up (80) does the reverse; no recorded direction cross-fades. In
     * TranslateAnimation, type 1 gives offsets as fractions of the view's own size, and type 0
     * gives absolute pixels.
     */
    public final void animateHeaderText(AbstractMenuCategory category) {
        FragmentPreorderMenuOc2Binding binding = (FragmentPreorderMenuOc2Binding) getBinding();
        Integer direction = this.scrollDirection;
        // 48 and 80 are the gravities set while scrolling down and up
        if (direction == null || direction.intValue() != 48) {
            if (direction == null || direction.intValue() != 80) {
                binding.currentCategoryHeaderTv.setInAnimation(new AlphaAnimation(0.0F, 1.0F));
                binding.currentCategoryHeaderTv.setOutAnimation(new AlphaAnimation(1.0F, 0.0F));
            } else {
                binding.currentCategoryHeaderTv.setInAnimation(new TranslateAnimation(0, 0.0F, 0, 0.0F, 1, -1.0F, 1, 0.0F));
                binding.currentCategoryHeaderTv.setOutAnimation(new TranslateAnimation(0, 0.0F, 0, 0.0F, 1, 0.0F, 1, 1.0F));
            }
        } else {
            binding.currentCategoryHeaderTv.setInAnimation(new TranslateAnimation(0, 0.0F, 0, 0.0F, 1, 1.0F, 1, 0.0F));
            binding.currentCategoryHeaderTv.setOutAnimation(new TranslateAnimation(0, 0.0F, 0, 0.0F, 1, 0.0F, 1, -1.0F));
        }
        // Both animations last 200 ms, the same as the timer below, so the cleanup runs once the
        // swap is over.
        binding.currentCategoryHeaderTv.getInAnimation().setDuration(200L);
        binding.currentCategoryHeaderTv.getOutAnimation().setDuration(200L);
        // Setting text on the TextSwitcher loads it into the next view and plays both animations.
        binding.currentCategoryHeaderTv.setText(category.getTitle());
        Completable timer = Completable.timer(200L, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(timer, "timer(200, TimeUnit.MILLISECONDS)");
        // once the animation is over, clear the text of the views that are no longer shown
        addDisposable(AppExtensionsKt.subscribeOnMainWithError(timer, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                TextSwitcher switcher = ((FragmentPreorderMenuOc2Binding) PreOrderMenuFragment.this.getBinding()).currentCategoryHeaderTv;
                View currentView = switcher == null ? null : switcher.getCurrentView();
                // Nothing to clear when the switcher has no current view.
                if (currentView == null) {
                    return Unit.INSTANCE;
                }
                TextSwitcher switcher2 = ((FragmentPreorderMenuOc2Binding) PreOrderMenuFragment.this.getBinding()).currentCategoryHeaderTv;
                Intrinsics.checkNotNullExpressionValue(switcher2, "binding.currentCategoryHeaderTv");
                Iterable<View> children = AppExtensionsKt.getChildren(switcher2);
                ArrayList<View> hiddenViews = new ArrayList<>();
                for (View child : children) {
                    if (!Intrinsics.areEqual(child, currentView)) {
                        hiddenViews.add(child);
                    }
                }
                for (View hiddenView : hiddenViews) {
                    TextView textView = hiddenView instanceof TextView ? (TextView) hiddenView : null;
                    if (textView == null) {
                        continue;
                    }
                    textView.setText(null);
                }
                return Unit.INSTANCE;
            }
        }, TimerErrorLogger.INSTANCE));
    }

    /**
     * Opens the product options through the navigation callback. The chosen product and count come
     * back through the callback and go straight to the presenter's addProductToBasket.
     */
    @Override
    public void showCustomisation(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        getNavigationCallback().showProductOptions(product, new Function2<Product, Integer, Unit>() {
            @Override
            public Unit invoke(Product product2, Integer count) {
                Intrinsics.checkNotNullParameter(product2, "product");
                PreOrderMenuFragment.this.getPresenter().addProductToBasket(product2, count.intValue());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Availability comes from PreorderHelper.confirmPrepTime, which receives resources, tenant
     * settings and the child fragment manager; its Single carries the answer.
     */
    @Override
    public Single<Boolean> checkProductAvailability(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        PreorderHelper preorderHelper = PreorderHelper.INSTANCE;
        LocalizedResources resourceManager = getResourceManager();
        TenantSettingsManager configDataManager = getConfigDataManager();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        return preorderHelper.confirmPrepTime(product, resourceManager, configDataManager, childFragmentManager);
    }

    /**
     * Shows an alert with the ordering-disabled message; the $default call leaves the other alert
     * options at their defaults.
     */
    @Override
    public void showOrderingClosed() {
        BaseFragment.showAlertDialog$default(this, getString(R.string.error_ordering_disabled), null, false, 6, null);
    }

    /**
     * Shown only when loading has finished and the menu has no rows; while loading it is hidden
     * whatever the menu holds. The message switches to the filter-specific text when the
     * previousOrders list is non-empty.
     */
    public final void updatePlaceholder(boolean isMenuEmpty, boolean filtersApplied, boolean isLoading) {
        DefaultFontTextView placeholderTv = ((FragmentPreorderMenuOc2Binding) getBinding()).placeholderTv;
        Intrinsics.checkNotNullExpressionValue(placeholderTv, "binding.placeholderTv");
        AppExtensionsKt.setVisibleOrGone(placeholderTv, !isLoading && isMenuEmpty);
        ((FragmentPreorderMenuOc2Binding) getBinding()).placeholderTv.setText(filtersApplied ? getResourceManager().getString(R.string.preorder_menu_empty_placeholder_bc_filters) : !filtersApplied ? getResourceManager().getString(R.string.preorder_menu_empty_placeholder) : null);
    }

    /**
     * Header elevation is reset to 0 on each call. In FILTERS the title is the filters title
     * whatever the scenario. Otherwise PREORDER and ORDER_TO_TABLE each have their own title, and
     * any other scenario throws IllegalArgumentException, so a new scenario needs a case here
     * before this screen can show it.
     */
    public final void updateToolbarTitle() {
        ((FragmentPreorderMenuOc2Binding) getBinding()).incPreOrderHeaderContainer.getRoot().setElevation(0.0f);
        OrderScenario orderScenario = getPresenter().getOrderScenario();
        if (this.currentDisplayMode.getValue() == DisplayMode.FILTERS) {
            ((FragmentPreorderMenuOc2Binding) getBinding()).incPreOrderHeaderContainer.titleText.setText(getString(R.string.filters_screen_title));
        } else {
            TextView titleTv = ((FragmentPreorderMenuOc2Binding) getBinding()).incPreOrderHeaderContainer.titleText;
            String title;
            switch (orderScenario) {
                case PREORDER:
                    title = getString(R.string.preorder_screen_title);
                    break;
                case ORDER_TO_TABLE:
                    title = getString(R.string.ott_screen_title);
                    break;
                default:
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported Scenario: ", getPresenter().getOrderScenario()));
            }
            titleTv.setText(title);
        }
    }


    /**
     * Returns the same tag as getScreenName.
     */
    public String getScreenNameFallback() {
        return this.logTag;
    }

    /**
     * Sets one of three states for the header's action button. In MAIN with filters available, it
     * shows the filter icon, which opens FILTERS, plus a count badge shown only for a count above
     * 0. In FILTERS, it shows the done icon, which returns to MAIN, with no badge. In every other
     * case, including MAIN without filters and CATEGORIES, it hides the container and clears the
     * icon and click listener.
     */
    @SuppressLint("RestrictedApi")
    public final void applyActionToolbar(DisplayMode displayMode, boolean hasFilters, int selectedCount) {
        PreOrderHeaderBinding incPreOrderHeaderContainer = ((FragmentPreorderMenuOc2Binding) getBinding()).incPreOrderHeaderContainer;
        if (displayMode == DisplayMode.MAIN && hasFilters) {
            FrameLayout actionToolbarContainer = incPreOrderHeaderContainer.actionToolbarContainer;
            Intrinsics.checkNotNullExpressionValue(actionToolbarContainer, "actionToolbarContainer");
            AppExtensionsKt.setVisibleOrGone(actionToolbarContainer, true);
            incPreOrderHeaderContainer.actionToolbarButton.setImageResource(R.drawable.ic_filter_list_white);
            incPreOrderHeaderContainer.actionToolbarButton.setOnClickListener(view -> onFilterButtonClick(this, view));
            incPreOrderHeaderContainer.actionToolbarBadge.setText(String.valueOf(selectedCount));
            DefaultFontTextView actionToolbarBadge = incPreOrderHeaderContainer.actionToolbarBadge;
            Intrinsics.checkNotNullExpressionValue(actionToolbarBadge, "actionToolbarBadge");
            AppExtensionsKt.setVisibleOrGone(actionToolbarBadge, selectedCount > 0);
            return;
        }
        if (displayMode == DisplayMode.FILTERS) {
            FrameLayout actionToolbarContainer2 = incPreOrderHeaderContainer.actionToolbarContainer;
            Intrinsics.checkNotNullExpressionValue(actionToolbarContainer2, "actionToolbarContainer");
            AppExtensionsKt.setVisibleOrGone(actionToolbarContainer2, true);
            incPreOrderHeaderContainer.actionToolbarButton.setImageResource(R.drawable.ic_done_white);
            incPreOrderHeaderContainer.actionToolbarButton.setOnClickListener(view -> onFiltersDoneClick(this, view));
            DefaultFontTextView actionToolbarBadge2 = incPreOrderHeaderContainer.actionToolbarBadge;
            Intrinsics.checkNotNullExpressionValue(actionToolbarBadge2, "actionToolbarBadge");
            AppExtensionsKt.setVisibleOrGone(actionToolbarBadge2, false);
            return;
        }
        FrameLayout actionToolbarContainer3 = incPreOrderHeaderContainer.actionToolbarContainer;
        Intrinsics.checkNotNullExpressionValue(actionToolbarContainer3, "actionToolbarContainer");
        AppExtensionsKt.setVisibleOrGone(actionToolbarContainer3, false);
        incPreOrderHeaderContainer.actionToolbarButton.setImageBitmap(null);
        incPreOrderHeaderContainer.actionToolbarButton.setOnClickListener(null);
        DefaultFontTextView actionToolbarBadge3 = incPreOrderHeaderContainer.actionToolbarBadge;
        Intrinsics.checkNotNullExpressionValue(actionToolbarBadge3, "actionToolbarBadge");
        AppExtensionsKt.setVisibleOrGone(actionToolbarBadge3, false);
    }

    /**
     * Shows a RecentOrderItemsFragment for the order through the child fragment manager, tagged
     * with its class name.
     */
    @Override
    public void showOrderDetails(RecentOrder order) {
        Intrinsics.checkNotNullParameter(order, "order");
        RecentOrderItemsFragment.factory.newInstance(order).show(getChildFragmentManager(), "RecentOrderItemsFragment");
    }

    /**
     * Called when a picker row is tapped. The category is stored first, then the mode returns to
     * MAIN, and the scroll is posted to the menu list's queue instead of running at once;
     * scrollToPendingCategory then uses the stored category.
     */
    public final void selectCategoryFromMenu(AbstractMenuCategory category) {
        AnalyticsTracker.INSTANCE.trackPreorderCategoryPickedFromList();
        this.pendingScrollCategory = category;
        this.currentDisplayMode.onNext(DisplayMode.MAIN);
        ((FragmentPreorderMenuOc2Binding) getBinding()).menuItemsList.post(() -> onMenuListPosted(this));
    }

    /**
     * Maps each mode to panel visibility. MAIN shows the header info and the category container,
     * with the picker list INVISIBLE (4) so it keeps its layout space, plus the current-category
     * header when categories exist. CATEGORIES shows the overlay and the picker list and hides the
     * header. FILTERS hides the header info and categories and shows the overlay and filters.
     */
    public final void applyDisplayMode(DisplayMode mode, boolean hasCategories) {
        final FragmentPreorderMenuOc2Binding binding = (FragmentPreorderMenuOc2Binding) getBinding();
        switch (mode) {
            case MAIN:
                LinearLayout additionalInfoContainer = binding.incPreOrderHeaderContainer.additionalInfoContainer;
                Intrinsics.checkNotNullExpressionValue(additionalInfoContainer, "incPreOrderHeaderContainer.additionalInfoContainer");
                AppExtensionsKt.setVisibleOrGone(additionalInfoContainer, true);
                View contentOverlay = binding.contentOverlay;
                Intrinsics.checkNotNullExpressionValue(contentOverlay, "contentOverlay");
                AppExtensionsKt.setVisibleOrGone(contentOverlay, false);
                MaxHeightFrameLayout categoriesContainer = binding.categoriesContainer;
                Intrinsics.checkNotNullExpressionValue(categoriesContainer, "categoriesContainer");
                AppExtensionsKt.setVisibleOrGone(categoriesContainer, true);
                binding.categoriesRecyclerView.setVisibility(4);
                RoundedFrameLayout currentCategoryHeaderContainer = binding.currentCategoryHeaderContainer;
                Intrinsics.checkNotNullExpressionValue(currentCategoryHeaderContainer, "currentCategoryHeaderContainer");
                AppExtensionsKt.setVisibleOrGone(currentCategoryHeaderContainer, hasCategories);
                MaxHeightFrameLayout filtersContainer = binding.incPreOrderFilters.filtersContainer;
                Intrinsics.checkNotNullExpressionValue(filtersContainer, "incPreOrderFilters.filtersContainer");
                AppExtensionsKt.setVisibleOrGone(filtersContainer, false);
                break;
            case CATEGORIES:
                LinearLayout additionalInfoContainer2 = binding.incPreOrderHeaderContainer.additionalInfoContainer;
                Intrinsics.checkNotNullExpressionValue(additionalInfoContainer2, "incPreOrderHeaderContainer.additionalInfoContainer");
                AppExtensionsKt.setVisibleOrGone(additionalInfoContainer2, true);
                View contentOverlay2 = binding.contentOverlay;
                Intrinsics.checkNotNullExpressionValue(contentOverlay2, "contentOverlay");
                AppExtensionsKt.setVisibleOrGone(contentOverlay2, true);
                MaxHeightFrameLayout categoriesContainer2 = binding.categoriesContainer;
                Intrinsics.checkNotNullExpressionValue(categoriesContainer2, "categoriesContainer");
                AppExtensionsKt.setVisibleOrGone(categoriesContainer2, true);
                binding.categoriesRecyclerView.setVisibility(0);
                RoundedFrameLayout currentCategoryHeaderContainer2 = binding.currentCategoryHeaderContainer;
                Intrinsics.checkNotNullExpressionValue(currentCategoryHeaderContainer2, "currentCategoryHeaderContainer");
                AppExtensionsKt.setVisibleOrGone(currentCategoryHeaderContainer2, false);
                MaxHeightFrameLayout filtersContainer2 = binding.incPreOrderFilters.filtersContainer;
                Intrinsics.checkNotNullExpressionValue(filtersContainer2, "incPreOrderFilters.filtersContainer");
                AppExtensionsKt.setVisibleOrGone(filtersContainer2, false);
                break;
            case FILTERS:
                LinearLayout additionalInfoContainer3 = binding.incPreOrderHeaderContainer.additionalInfoContainer;
                Intrinsics.checkNotNullExpressionValue(additionalInfoContainer3, "incPreOrderHeaderContainer.additionalInfoContainer");
                AppExtensionsKt.setVisibleOrGone(additionalInfoContainer3, false);
                View contentOverlay3 = binding.contentOverlay;
                Intrinsics.checkNotNullExpressionValue(contentOverlay3, "contentOverlay");
                AppExtensionsKt.setVisibleOrGone(contentOverlay3, true);
                MaxHeightFrameLayout categoriesContainer3 = binding.categoriesContainer;
                Intrinsics.checkNotNullExpressionValue(categoriesContainer3, "categoriesContainer");
                AppExtensionsKt.setVisibleOrGone(categoriesContainer3, false);
                binding.categoriesRecyclerView.setVisibility(4);
                RoundedFrameLayout currentCategoryHeaderContainer3 = binding.currentCategoryHeaderContainer;
                Intrinsics.checkNotNullExpressionValue(currentCategoryHeaderContainer3, "currentCategoryHeaderContainer");
                AppExtensionsKt.setVisibleOrGone(currentCategoryHeaderContainer3, false);
                MaxHeightFrameLayout filtersContainer3 = binding.incPreOrderFilters.filtersContainer;
                Intrinsics.checkNotNullExpressionValue(filtersContainer3, "incPreOrderFilters.filtersContainer");
                AppExtensionsKt.setVisibleOrGone(filtersContainer3, true);
                break;
            default:
                break;
        }
        // The title depends on the mode, so it is refreshed on every change.
        updateToolbarTitle();
        // Outside MAIN the basket button container slides down by a distance equal to its own top
        // coordinate; MAIN slides it back to its laid-out position.
        if (mode != DisplayMode.MAIN) {
            binding.viewBasketButtonContainer.animate().translationY(binding.viewBasketButtonContainer.getTop()).start();
        } else {
            binding.viewBasketButtonContainer.animate().translationY(0.0f).start();
        }
    }

    /**
     * Animates the new title, then plays haptic feedback constant 4 on the header container.
     */
    public final void onCategoryHeaderSelected(AbstractMenuCategory category) {
        animateHeaderText(category);
        FrameLayout frameLayout = ((FragmentPreorderMenuOc2Binding) getBinding()).currentCategoryHeaderContainer;
        if (frameLayout == null) {
            return;
        }
        frameLayout.performHapticFeedback(4);
    }

    public final void openBasket() {
        getPresenter().openBasket();
    }

    /**
     * Puts the row at the given index flush with the top of the list (offset 0); lists without a
     * LinearLayoutManager are left alone.
     */
    public final void scrollToPosition(RecyclerView recyclerView, int index) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }
        linearLayoutManager.scrollToPositionWithOffset(index, 0);
    }

    /**
     * Uses the pending category once. It is cleared before scrolling, so a repeated post finds
     * null and returns. The row index comes from the presenter's indexOfCategory.
     */
    public final void scrollToPendingCategory() {
        AbstractMenuCategory menuCategory = this.pendingScrollCategory;
        if (menuCategory == null) {
            return;
        }
        this.pendingScrollCategory = null;
        RecyclerView recyclerView = ((FragmentPreorderMenuOc2Binding) getBinding()).menuItemsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.menuItemsList");
        scrollToPosition(recyclerView, getPresenter().indexOfCategory(menuCategory));
    }

    /**
     * Fragment arguments take precedence over the saved state. The category group is read from the
     * "cat_group" key that newInstance writes, and null goes to the presenter when the chosen
     * bundle lacks it or neither bundle exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MenuCategoryGroup menuCategoryGroup;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            savedInstanceState = arguments;
        }
        if (savedInstanceState == null) {
            menuCategoryGroup = null;
        } else {
            menuCategoryGroup = (MenuCategoryGroup) savedInstanceState.getParcelable("cat_group");
        }
        getPresenter().updateCategoryGroup(menuCategoryGroup);
    }

    /**
     * Shows the default location-closed dialog through the navigation callback.
     */
    @Override
    public void showNotAvailable() {
        CustomDialog customDialogCreateDefault = CustomDialog.CustomDialogFactory.createDefault$default(CustomDialog.factory, DialogType.DIALOG_LOCATION_CLOSED_ERROR, null, 2, null);
        getNavigationCallback().showCustomDialog(customDialogCreateDefault);
    }

    /**
     * Back first returns any open panel to MAIN and reports the press as handled; only in MAIN
     * does it return false, so the press goes on.
     */
    @Override
    public boolean onBackPressed() {
        DisplayMode currentMode = this.currentDisplayMode.getValue();
        DisplayMode curr = DisplayMode.MAIN;
        if (currentMode != curr) {
            this.currentDisplayMode.onNext(curr);
            return true;
        }
        return false;
    }

    /**
     * Only one panel is shown at a time; the current one lives in currentDisplayMode.
     */
    public enum DisplayMode {
        MAIN,
        CATEGORIES,
        FILTERS;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static final DisplayMode[] allModes() {
            return new DisplayMode[]{MAIN, CATEGORIES, FILTERS};
        }
    }

    /**
     * newInstance stores the category group under "cat_group", the key onCreate reads back.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PreOrderMenuFragment newInstance(MenuCategoryGroup selectedSet) {
            PreOrderMenuFragment prevArgs = new PreOrderMenuFragment();
            prevArgs.setArguments(BundleKt.bundleOf(TuplesKt.to("cat_group", selectedSet)));
            return prevArgs;
        }
    }
}
