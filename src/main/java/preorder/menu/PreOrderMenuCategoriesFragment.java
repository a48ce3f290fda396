/*
 * Renders the pre-order menu as a list of category groups, with a basket button, a filter action
 * in the toolbar, a collapsible filter panel and an empty-state placeholder, all driven by
 * observables from PreOrderPresenter. initViews styles the views, wires click handlers and
 * subscribes observers, and each observer pushes one slice of presenter state into the views. The
 * BehaviorSubject showFilters is the one piece of local state. The toolbar buttons, the overlay
 * and the back key write it, while its observers expand or collapse the panel, swap the toolbar
 * icon and change the header title. Category taps go back to the presenter through selectItem.
 */
package preorder.menu;

import static app.util.AppExtensionsKt.getChildren;
import static app.util.AppExtensionsKt.setVisibleOrGone;
import static app.util.AppExtensionsKt.subscribeOnMainNext;
import static app.util.AppExtensionsKt.subscribeOnMainNextError;

import app.injection3.BaseFragment;
import app.injection3.BaseView;
import app.navigation.BackPressHandler;
import app.order.model.BasketInfo;
import app.order.model.MenuCategoryGroup;
import app.ui.binding.FiltersBinding;
import app.ui.binding.FragmentPreorderMenuCategoriesBinding;
import app.ui.binding.PreOrderHeaderBinding;
import app.util2.CurrencyFormatter;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.MaxHeightFrameLayout;
import com.robinhood.ticker.TickerView;
import com.dorvono.peppersdk.model.order.OrderScenario;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import menu.MenuCategoryAdapter;

/**
 * Typed over PreOrderPresenter and the generated binding. Implementing BackPressHandler lets
 * onBackPressed report whether it consumed a back press.
 */
public final class PreOrderMenuCategoriesFragment extends BaseFragment<Object, PreOrderPresenter, FragmentPreorderMenuCategoriesBinding> implements
  BaseView, BackPressHandler {

  /**
   * A Void field can only ever hold null, and this value is what getToolbarTitle returns.
   */
  public Void toolbarTitle;
  /**
   * Returned by getScreenName as this screen's name.
   */
  public final String TAG = "PreOrderMenuCategoriesFragment";
  /**
   * The fragment serves as its own MVP view through getMvpView.
   */
  public final PreOrderMenuCategoriesFragment mvpView = this;
  /**
   * Whether the filter panel is open. It starts as false so the combineLatest in initViews and
   * every getValue caller always see a value. The toolbar buttons, the overlay and onBackPressed
   * write it.
   */
  public final BehaviorSubject<Boolean> showFilters = BehaviorSubject.createDefault(false);

  /**
   * Built on the first getAdapter call, which happens in initViews when the adapter is attached,
   * so getUiDecorator must already be usable by then.
   */
  public final Lazy adapterLazy = LazyKt.lazy(new Function0<MenuCategoryAdapter>() {
    @Override
    public final MenuCategoryAdapter invoke() {
      MenuCategoryAdapter menuCategoryAdapter = new MenuCategoryAdapter(getUiDecorator(), new CategoryClickListener(PreOrderMenuCategoriesFragment.this));
      // Stable ids tell the RecyclerView that each item's id keeps identifying the same item
      // across data changes.
      menuCategoryAdapter.setHasStableIds(true);
      return menuCategoryAdapter;
    }
  });

  /**
   * Casts the lazy value; it is created once and the same adapter is returned on every later call.
   */
  public final MenuCategoryAdapter getAdapter() {
    return (MenuCategoryAdapter) this.adapterLazy.getValue();
  }

  /**
   * The adapter's click callback, in the form of a Kotlin Function1. It holds the fragment and
   * hands the tapped group to the presenter.
   */
  private static final class CategoryClickListener extends Lambda implements Function1 {
    public final PreOrderMenuCategoriesFragment fragment;

    CategoryClickListener(PreOrderMenuCategoriesFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
      onCategoryClicked((MenuCategoryGroup) obj);
      return Unit.INSTANCE;
    }

    /**
     * Fails fast on a null group through the Kotlin parameter check, then delegates the selection
     * to the presenter.
     */
    public final void onCategoryClicked(MenuCategoryGroup menuCategoryGroup) {
      Intrinsics.checkNotNullParameter(menuCategoryGroup, "it");
      ((PreOrderPresenter) this.fragment.getPresenter()).selectItem(menuCategoryGroup);
    }
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentPreorderMenuCategoriesBinding> getBindingInflater() {
    // Hands back the shared function reference that wraps
    // FragmentPreorderMenuCategoriesBinding.inflate.
    return BindingInflater.INSTANCE;
  }

  @Override
  public PreOrderMenuCategoriesFragment getMvpView() {
    return this.mvpView;
  }

  @Override
  public void initViews() {
    // The host is checked twice, once for the header and once for the filters. Both setups are
    // skipped when getActivity is null or is not a PreOrderOC2Activity.
    PreOrderOC2Activity oc2Activity;
    FragmentPreorderMenuCategoriesBinding binding = getBinding();
    FragmentActivity activity = getActivity();
    if (activity instanceof PreOrderOC2Activity) {
      oc2Activity = (PreOrderOC2Activity) activity;
    } else {
      oc2Activity = null;
    }
    if (oc2Activity != null) {
      PreOrderHeaderBinding preOrderHeaderBinding = binding.incPreOrderHeaderContainer;
      Intrinsics.checkNotNullExpressionValue(preOrderHeaderBinding, "incPreOrderHeaderContainer");
      oc2Activity.setUpHeader(preOrderHeaderBinding);
    }
    activity = getActivity();
    if (activity instanceof PreOrderOC2Activity) {
      oc2Activity = (PreOrderOC2Activity) activity;
    } else {
      oc2Activity = null;
    }
    if (oc2Activity != null) {
      FiltersBinding filtersBinding = binding.incPreOrderFilters;
      Intrinsics.checkNotNullExpressionValue(filtersBinding, "incPreOrderFilters");
      PreOrderHeaderBinding preOrderHeaderBinding2 = binding.incPreOrderHeaderContainer;
      Intrinsics.checkNotNullExpressionValue(preOrderHeaderBinding2, "incPreOrderHeaderContainer");
      // The filter setup also receives the header binding, which the header setup above has
      // already configured.
      oc2Activity.setUpFilters(filtersBinding, preOrderHeaderBinding2);
    }
    // Sets the title from the current showFilters value and the presenter's scenario. It throws
    // for unsupported scenarios, so initViews stops here in that case.
    updateHeaderTitle();
    getUiDecorator().styleText(binding.placeholderTv);
    MaterialCardView materialCardView = binding.viewBasketButtonParent;
    Intrinsics.checkNotNullExpressionValue(materialCardView, "viewBasketButtonParent");
    // The basket button starts hidden, and BasketButtonUpdater reveals it once a summary with a
    // positive total arrives.
    setVisibleOrGone(materialCardView, false);
    binding.viewBasketButtonParent.setOnClickListener(v -> onViewBasketClicked(this, v));
    // The error handler only prints the stack trace. An Rx error ends the stream, so after one
    // error the button stops updating.
    addDisposable(subscribeOnMainNextError(getPresenter().getBasketSummary(), new BasketButtonUpdater(binding, this), MenuErrorLogger.INSTANCE));
    binding.incViewBasketButton.getRoot().setBackgroundColor(getUiDecorator().getColors().getButtonColor());
    LinearLayout linearLayout = binding.incViewBasketButton.getRoot();
    Intrinsics.checkNotNullExpressionValue(linearLayout, "incViewBasketButton.root");
    // Tints each child returned by getChildren: text views get the button text colour and image
    // views get it as a tint list. Other view types keep their own styling.
    for (View next : getChildren(linearLayout)) {
      if (next instanceof TextView) {
        ((TextView) next).setTextColor(getUiDecorator().getColors().getButtonTextColor());
      } else if (next instanceof ImageView) {
        ((ImageView) next).setImageTintList(ColorStateList.valueOf(getUiDecorator().getColors().getButtonTextColor()));
      }
    }
    getUiDecorator().applyBackgroundStyle(binding.viewBasketButtonParent, false);
    binding.viewBasketButtonParent.setCardBackgroundColor(getUiDecorator().getColors().getButtonColor());
    getUiDecorator().styleButtonContainer(binding.viewBasketButtonContainer);
    getUiDecorator().applyBackgroundStyle(binding.contentContainer, false);
    binding.categoryGroupsRv.setAdapter(getAdapter());
    // A fixed size tells the RecyclerView that adapter changes will not alter its own dimensions.
    binding.categoryGroupsRv.setHasFixedSize(true);
    // Each emitted list of category groups replaces the adapter's items.
    addDisposable(subscribeOnMainNextError(getPresenter().getCategoryGroups(), new CategoriesObserver(), CategoriesErrorLogger.INSTANCE));
    // An alpha of 150 on the 0–255 scale makes the overlay colour about 59% opaque.
    binding.contentOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(getUiDecorator().getColors().getOverlayColor(), 150));
    // Tapping the dimmed overlay closes the filter panel.
    binding.contentOverlay.setOnClickListener(v -> onContentOverlayClicked(this, v));
    // combineLatest emits only after filters, showFilters and selectedFilters have each emitted
    // once, then again on any change. For example, two selected filters with the panel closed
    // yield (true, false, 2).
    Observable filterState = Observable.combineLatest(getPresenter().getFilters().map(list -> hasItems(list)), this.showFilters, getPresenter().getSelectedFilters().map(list -> countItems(list)), (hasFilters, showingFilters, selectedCount) -> toFilterState(hasFilters, showingFilters, selectedCount));
    Intrinsics.checkNotNullExpressionValue(filterState, "combineLatest(presenter.filters.map { it.isNotEmpty() }, showFilters, presenter.selectedFilters.map { it.size },\n                    { hasFilters, showingFilters, selectedCount -> Triple(hasFilters, showingFilters, selectedCount) })");
    // FilterErrorLogger handles this stream, while the similarly named FiltersErrorLogger handles
    // the showFilters changes below.
    addDisposable(subscribeOnMainNextError(filterState, new FiltersStateObserver(), FilterErrorLogger.INSTANCE));
    // The progress bar follows the loading flag, and this subscription has no error handler.
    addDisposable(subscribeOnMainNext(getPresenter().isLoading(), new ProgressVisibilityObserver()));
    // Needs all three sources to have emitted before the placeholder is first updated. This stream
    // subscribes to categoryGroups and isLoading a second time.
    Observable menuState = Observable.combineLatest(getPresenter().getCategoryGroups(), getPresenter().getSelectedFilters(), getPresenter().isLoading(), (menu, filters, isLoading) -> toMenuState(menu, filters, isLoading));
    Intrinsics.checkNotNullExpressionValue(menuState, "combineLatest(presenter.categoryGroups, presenter.selectedFilters, presenter.isLoading,\n                { menu, filters, isLoading -> Triple(menu.isEmpty(), filters.isNotEmpty(), isLoading) })");
    addDisposable(subscribeOnMainNextError(menuState, new MenuStateObserver(), LoadingErrorLogger.INSTANCE));
    // distinctUntilChanged stops a repeated value, such as a second false, from re-running the
    // panel transition.
    Observable<Boolean> showFiltersChanges = this.showFilters.distinctUntilChanged();
    Intrinsics.checkNotNullExpressionValue(showFiltersChanges, "showFilters.distinctUntilChanged()");
    addDisposable(subscribeOnMainNextError(showFiltersChanges, new ShowFiltersObserver(), FiltersErrorLogger.INSTANCE));
  }

  /**
   * The presenter's reload opens the basket: the checkout, or the simple basket in MPO mode.
   */
  public static final void onViewBasketClicked(PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment, View view) {
    Intrinsics.checkNotNullParameter(preOrderMenuCategoriesFragment, "this$0");
    preOrderMenuCategoriesFragment.requestReload();
  }

  /**
   * Writes false only while the panel is open, so a tap while it is closed emits nothing.
   */
  public static final void onContentOverlayClicked(PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment, View view) {
    Intrinsics.checkNotNullParameter(preOrderMenuCategoriesFragment, "this$0");
    if (Intrinsics.areEqual(preOrderMenuCategoriesFragment.showFilters.getValue(), Boolean.TRUE)) {
      preOrderMenuCategoriesFragment.showFilters.onNext(Boolean.FALSE);
    }
  }

  /**
   * Maps the available filters to whether any exist; an empty list gives false, which hides the
   * filter action when the panel is closed.
   */
  public static final Boolean hasItems(List list) {
    Intrinsics.checkNotNullParameter(list, "it");
    return Boolean.valueOf(!list.isEmpty());
  }

  /**
   * Maps the selected filters to their count, which feeds the toolbar badge.
   */
  public static final Integer countItems(List list) {
    Intrinsics.checkNotNullParameter(list, "it");
    return Integer.valueOf(list.size());
  }

  /**
   * Packs the values in the order hasFilters, showingFilters, selectedCount, and
   * FiltersStateObserver reads them back by that position.
   */
  public static final Triple toFilterState(Boolean hasFilters, Boolean showingFilters, Integer selectedCount) {
    Intrinsics.checkNotNullParameter(hasFilters, "hasFilters");
    Intrinsics.checkNotNullParameter(showingFilters, "showingFilters");
    Intrinsics.checkNotNullParameter(selectedCount, "selectedCount");
    return new Triple(hasFilters, showingFilters, selectedCount);
  }

  private final class FiltersStateObserver extends Lambda implements Function1 {
    FiltersStateObserver() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      onFilterState((Triple) obj);
      return Unit.INSTANCE;
    }

    /**
     * Passes showingFilters first, so the argument order differs from the triple's order.
     */
    public final void onFilterState(Triple triple) {
      PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment = PreOrderMenuCategoriesFragment.this;
      Object second = triple.getSecond();
      Intrinsics.checkNotNullExpressionValue(second, "it.second");
      boolean showingFilters = (Boolean) second;
      Object first = triple.getFirst();
      Intrinsics.checkNotNullExpressionValue(first, "it.first");
      boolean hasFilters = (Boolean) first;
      Object third = triple.getThird();
      Intrinsics.checkNotNullExpressionValue(third, "it.third");
      PreOrderMenuCategoriesFragment.applyFilterToolbar(preOrderMenuCategoriesFragment, showingFilters, hasFilters, ((Number) third).intValue());
    }
  }

  private final class ProgressVisibilityObserver extends Lambda implements Function1 {
    ProgressVisibilityObserver() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      invoke(((Boolean) obj).booleanValue());
      return Unit.INSTANCE;
    }

    public final void invoke(boolean loading) {
      // Reads the binding again on each emission instead of capturing it.
      ProgressBar progressBar = PreOrderMenuCategoriesFragment.bindingFor(PreOrderMenuCategoriesFragment.this).progressBar;
      Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
      setVisibleOrGone(progressBar, loading);
    }
  }

  /**
   * Keeps the binding captured in initViews and uses the fragment only for its resources.
   */
  private static final class BasketButtonUpdater extends Lambda implements Function1 {
    public final FragmentPreorderMenuCategoriesBinding binding;
    public final PreOrderMenuCategoriesFragment fragment;

    BasketButtonUpdater(FragmentPreorderMenuCategoriesBinding fragmentPreorderMenuCategoriesBinding, PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment) {
      super(1);
      this.binding = fragmentPreorderMenuCategoriesBinding;
      this.fragment = preOrderMenuCategoriesFragment;
    }

    @Override
    public Object invoke(Object obj) {
      bindBasketSummary((BasketInfo) obj);
      return Unit.INSTANCE;
    }

    public final void bindBasketSummary(BasketInfo basketInfo) {
      Intrinsics.checkNotNullParameter(basketInfo, "it");
      MaterialCardView materialCardView = this.binding.viewBasketButtonParent;
      Intrinsics.checkNotNullExpressionValue(materialCardView, "viewBasketButtonParent");
      // Visible when subtotal plus item count is above zero. For example, 0.0 and 0 give 0.0 and
      // hide the button, while 4.50 and 1 give 5.5 and show it.
      boolean hasItems = basketInfo.getSubtotalPrice() + basketInfo.getTotalItemCount() > 0.0d;
      setVisibleOrGone(materialCardView, hasItems);
      this.binding.incViewBasketButton.itemCountText.setText(String.valueOf(basketInfo.getTotalItemCount()));
      TickerView tickerView = this.binding.incViewBasketButton.totalPriceText;
      Resources resources = this.fragment.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "resources");
      // The subtotal is formatted with the fragment's resources before it is handed to the ticker.
      tickerView.setText(CurrencyFormatter.formatCurrency(resources, basketInfo.getSubtotalPrice()));
    }
  }

  /**
   * The error handler for the basket summary stream; it only prints the stack trace.
   */
  private static final class MenuErrorLogger extends Lambda implements Function1 {
    public static final MenuErrorLogger INSTANCE = new MenuErrorLogger();

    MenuErrorLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      logError((Throwable) obj);
      return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "it");
      error.printStackTrace();
    }
  }

  private final class CategoriesObserver extends Lambda implements Function1 {
    CategoriesObserver() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      onCategoryGroups((List) obj);
      return Unit.INSTANCE;
    }

    /**
     * Replaces the adapter's items with the whole emitted list.
     */
    public final void onCategoryGroups(List<MenuCategoryGroup> list) {
      Intrinsics.checkNotNullParameter(list, "it");
      PreOrderMenuCategoriesFragment.adapterFor(PreOrderMenuCategoriesFragment.this).setItems(list);
    }
  }

  /**
   * The error handler for the category groups stream; it only prints the stack trace.
   */
  private static final class CategoriesErrorLogger extends Lambda implements Function1 {
    public static final CategoriesErrorLogger INSTANCE = new CategoriesErrorLogger();

    CategoriesErrorLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      logError((Throwable) obj);
      return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "it");
      error.printStackTrace();
    }
  }

  /**
   * Reduces the inputs to (menu empty, any filter selected, loading). For example, an empty menu,
   * one selected filter and no loading give (true, true, false).
   */
  public static final Triple toMenuState(List menu, List filters, Boolean isLoading) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(filters, "filters");
    Intrinsics.checkNotNullParameter(isLoading, "isLoading");
    return new Triple(Boolean.valueOf(menu.isEmpty()), Boolean.valueOf(!filters.isEmpty()), isLoading);
  }

  /**
   * The error handler for the placeholder state stream; it only prints the stack trace.
   */
  private static final class LoadingErrorLogger extends Lambda implements Function1 {
    public static final LoadingErrorLogger INSTANCE = new LoadingErrorLogger();

    LoadingErrorLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      logError((Throwable) obj);
      return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "it");
      error.printStackTrace();
    }
  }

  private final class MenuStateObserver extends Lambda implements Function1 {
    MenuStateObserver() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      onMenuState((Triple) obj);
      return Unit.INSTANCE;
    }

    /**
     * The positions match toMenuState, and the unboxing assumes non-null entries.
     */
    public final void onMenuState(Triple triple) {
      PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment = PreOrderMenuCategoriesFragment.this;
      boolean isMenuEmpty = ((Boolean) triple.getFirst()).booleanValue();
      boolean hasSelectedFilters = ((Boolean) triple.getSecond()).booleanValue();
      Object third = triple.getThird();
      Intrinsics.checkNotNullExpressionValue(third, "it.third");
      PreOrderMenuCategoriesFragment.applyPlaceholderState(preOrderMenuCategoriesFragment, isMenuEmpty, hasSelectedFilters, ((Boolean) third).booleanValue());
    }
  }

  private final class ShowFiltersObserver extends Lambda implements Function1 {
    ShowFiltersObserver() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      onShowFiltersChanged((Boolean) obj);
      return Unit.INSTANCE;
    }

    /**
     * Reached only when the value differs from the previous one, because of distinctUntilChanged.
     */
    public final void onShowFiltersChanged(Boolean showing) {
      PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment = PreOrderMenuCategoriesFragment.this;
      Intrinsics.checkNotNullExpressionValue(showing, "it");
      PreOrderMenuCategoriesFragment.applyFiltersExpanded(preOrderMenuCategoriesFragment, showing.booleanValue());
    }
  }

  /**
   * The error handler for the combined filter state stream; it only prints the stack trace.
   */
  private static final class FilterErrorLogger extends Lambda implements Function1 {
    public static final FilterErrorLogger INSTANCE = new FilterErrorLogger();

    FilterErrorLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      logError((Throwable) obj);
      return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "it");
      error.printStackTrace();
    }
  }

  /**
   * The error handler for the distinct showFilters stream; it only prints the stack trace.
   */
  private static final class FiltersErrorLogger extends Lambda implements Function1 {
    public static final FiltersErrorLogger INSTANCE = new FiltersErrorLogger();

    FiltersErrorLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      logError((Throwable) obj);
      return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "it");
      error.printStackTrace();
    }
  }

  /**
   * Has three states. With the panel closed and filters available, a filter icon opens the panel
   * and a badge shows the count. With the panel open, a done icon closes it and the badge is
   * hidden. Otherwise the action is hidden. The open state wins even when hasFilters is false.
   */
  @SuppressLint("RestrictedApi")
  public final void updateFilterToolbar(boolean showingFilters, boolean hasFilters, int selectedCount) {
    PreOrderHeaderBinding preOrderHeaderBinding = getBinding().incPreOrderHeaderContainer;
    if (!showingFilters && hasFilters) {
      FrameLayout frameLayout = preOrderHeaderBinding.actionToolbarContainer;
      Intrinsics.checkNotNullExpressionValue(frameLayout, "actionToolbarContainer");
      setVisibleOrGone(frameLayout, true);
      preOrderHeaderBinding.actionToolbarButton.setImageResource(R.drawable.ic_filter_list_white);
      preOrderHeaderBinding.actionToolbarButton.setOnClickListener(v -> onShowFiltersClicked(this, v));
      preOrderHeaderBinding.actionToolbarBadge.setText(String.valueOf(selectedCount));
      DefaultFontTextView defaultFontTextView = preOrderHeaderBinding.actionToolbarBadge;
      Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "actionToolbarBadge");
      // The badge text is set in every case but hidden at zero. A count of 2 shows "2", while a
      // count of 0 hides the badge.
      setVisibleOrGone(defaultFontTextView, selectedCount > 0);
    } else if (showingFilters) {
      FrameLayout frameLayout2 = preOrderHeaderBinding.actionToolbarContainer;
      Intrinsics.checkNotNullExpressionValue(frameLayout2, "actionToolbarContainer");
      setVisibleOrGone(frameLayout2, true);
      preOrderHeaderBinding.actionToolbarButton.setImageResource(R.drawable.ic_done_white);
      preOrderHeaderBinding.actionToolbarButton.setOnClickListener(v -> onHideFiltersClicked(this, v));
      DefaultFontTextView defaultFontTextView2 = preOrderHeaderBinding.actionToolbarBadge;
      Intrinsics.checkNotNullExpressionValue(defaultFontTextView2, "actionToolbarBadge");
      setVisibleOrGone(defaultFontTextView2, false);
    } else {
      FrameLayout frameLayout3 = preOrderHeaderBinding.actionToolbarContainer;
      Intrinsics.checkNotNullExpressionValue(frameLayout3, "actionToolbarContainer");
      setVisibleOrGone(frameLayout3, false);
      // Clears the image and the listener so that the hidden button keeps no stale action.
      preOrderHeaderBinding.actionToolbarButton.setImageBitmap(null);
      preOrderHeaderBinding.actionToolbarButton.setOnClickListener(null);
      DefaultFontTextView defaultFontTextView3 = preOrderHeaderBinding.actionToolbarBadge;
      Intrinsics.checkNotNullExpressionValue(defaultFontTextView3, "actionToolbarBadge");
      setVisibleOrGone(defaultFontTextView3, false);
    }
  }

  public static final void onShowFiltersClicked(PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment, View view) {
    Intrinsics.checkNotNullParameter(preOrderMenuCategoriesFragment, "this$0");
    preOrderMenuCategoriesFragment.showFilters.onNext(Boolean.TRUE);
  }

  public static final void onHideFiltersClicked(PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment, View view) {
    Intrinsics.checkNotNullParameter(preOrderMenuCategoriesFragment, "this$0");
    preOrderMenuCategoriesFragment.showFilters.onNext(Boolean.FALSE);
  }

  public final void setFiltersExpanded(boolean expanded) {
    FragmentPreorderMenuCategoriesBinding binding = getBinding();
    // Animates the visibility changes below with bounds and fade transitions across
    // contentContainer. Both RecyclerViews and their children are excluded, so their items are not
    // animated.
    TransitionManager.beginDelayedTransition(binding.contentContainer, new TransitionSet().addTransition(new ChangeBounds()).addTransition(new Fade()).excludeTarget(binding.categoryGroupsRv, true).excludeChildren(binding.categoryGroupsRv, true).excludeTarget(binding.incPreOrderFilters.filtersRv, true).excludeChildren(binding.incPreOrderFilters.filtersRv, true));
    if (!expanded) {
      // The closed panel restores the header's extra info and hides the overlay and the filter
      // container. The open branch does the reverse.
      LinearLayout linearLayout = binding.incPreOrderHeaderContainer.additionalInfoContainer;
      Intrinsics.checkNotNullExpressionValue(linearLayout, "incPreOrderHeaderContainer.additionalInfoContainer");
      setVisibleOrGone(linearLayout, true);
      View view = binding.contentOverlay;
      Intrinsics.checkNotNullExpressionValue(view, "contentOverlay");
      setVisibleOrGone(view, false);
      MaxHeightFrameLayout maxHeightFrameLayout = binding.incPreOrderFilters.filtersContainer;
      Intrinsics.checkNotNullExpressionValue(maxHeightFrameLayout, "incPreOrderFilters.filtersContainer");
      setVisibleOrGone(maxHeightFrameLayout, false);
    } else if (expanded) {
      LinearLayout linearLayout2 = binding.incPreOrderHeaderContainer.additionalInfoContainer;
      Intrinsics.checkNotNullExpressionValue(linearLayout2, "incPreOrderHeaderContainer.additionalInfoContainer");
      setVisibleOrGone(linearLayout2, false);
      View view2 = binding.contentOverlay;
      Intrinsics.checkNotNullExpressionValue(view2, "contentOverlay");
      setVisibleOrGone(view2, true);
      MaxHeightFrameLayout maxHeightFrameLayout2 = binding.incPreOrderFilters.filtersContainer;
      Intrinsics.checkNotNullExpressionValue(maxHeightFrameLayout2, "incPreOrderFilters.filtersContainer");
      setVisibleOrGone(maxHeightFrameLayout2, true);
    }
    // Reads showFilters, which already holds the new value when this runs from its observer, so
    // the title matches the panel.
    updateHeaderTitle();
    // Move the basket button out of the way while the filters are shown
    if (expanded) {
      // Translates by the button's own top offset, pushing it down that many pixels, and the 0 in
      // the closed branch returns it to its laid-out position.
      binding.viewBasketButtonParent.animate().translationY((float) binding.viewBasketButtonParent.getTop()).start();
    } else {
      binding.viewBasketButtonParent.animate().translationY(0.0f).start();
    }
  }

  public final void updateHeaderTitle() {
    // The elevation is reset to zero on every call.
    getBinding().incPreOrderHeaderContainer.toolbar.setElevation(0.0f);
    OrderScenario scenario = getPresenter().getScenario();
    Boolean showing = this.showFilters.getValue();
    // A missing value is treated as a closed panel.
    if (showing == null) {
      showing = Boolean.FALSE;
    }
    if (showing.booleanValue()) {
      getBinding().incPreOrderHeaderContainer.titleText.setText(getString(R.string.filters_screen_title));
    } else {
      TextView textView = getBinding().incPreOrderHeaderContainer.titleText;
      String string;
      switch (scenario) {
        case PREORDER:
          string = getString(R.string.preorder_screen_title);
          break;
        case ORDER_TO_TABLE:
          string = getString(R.string.ott_screen_title);
          break;
        default:
          // Any scenario other than PREORDER and ORDER_TO_TABLE throws here, which aborts
          // initViews and every panel toggle.
          throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported Scenario: ", getPresenter().getScenario()));
      }
      textView.setText(string);
    }
  }

  public final void requestReload() {
    // Called when the basket button is tapped.
    getPresenter().reload();
  }

  @Override
  public Void getToolbarTitle() {
    return this.toolbarTitle;
  }

  @Override
  public String getScreenName() {
    return this.TAG;
  }

  /**
   * The placeholder is shown only when the menu is empty and nothing is loading. The text is
   * chosen from hasSelectedFilters even when the placeholder is hidden. For example, an empty menu
   * with filters selected and no loading shows the filter-specific text.
   */
  public final void updatePlaceholder(boolean isMenuEmpty, boolean hasSelectedFilters, boolean isLoading) {
    DefaultFontTextView defaultFontTextView = getBinding().placeholderTv;
    Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "binding.placeholderTv");
    boolean visible = true;
    if (isLoading || !isMenuEmpty) {
      visible = false;
    }
    setVisibleOrGone(defaultFontTextView, visible);
    getBinding().placeholderTv.setText(hasSelectedFilters ? getResourceManager().getString(R.string.preorder_menu_empty_placeholder_bc_filters) : !hasSelectedFilters ? getResourceManager().getString(R.string.preorder_menu_empty_placeholder) : null);
  }

  /**
   * Static bridges that the inner observers use to reach the instance methods.
   */
  public static final void applyPlaceholderState(PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment, boolean isMenuEmpty, boolean hasSelectedFilters, boolean isLoading) {
    preOrderMenuCategoriesFragment.updatePlaceholder(isMenuEmpty, hasSelectedFilters, isLoading);
  }

  public static final void applyFilterToolbar(PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment, boolean showingFilters, boolean hasFilters, int selectedCount) {
    preOrderMenuCategoriesFragment.updateFilterToolbar(showingFilters, hasFilters, selectedCount);
  }

  public static final void applyFiltersExpanded(PreOrderMenuCategoriesFragment preOrderMenuCategoriesFragment, boolean expanded) {
    preOrderMenuCategoriesFragment.setFiltersExpanded(expanded);
  }

  @Override
  public boolean onBackPressed() {
    // Consumes the press only while the panel is open, closing it and returning true. Otherwise it
    // returns false and leaves the press unhandled here.
    if (!Intrinsics.areEqual(this.showFilters.getValue(), Boolean.TRUE)) {
      return false;
    }
    this.showFilters.onNext(Boolean.FALSE);
    return true;
  }

  /**
   * Static accessors that the inner observers use for the adapter and the binding.
   */
  public static final MenuCategoryAdapter adapterFor(PreOrderMenuCategoriesFragment fragment) {
    return fragment.getAdapter();
  }

  public static final FragmentPreorderMenuCategoriesBinding bindingFor(PreOrderMenuCategoriesFragment fragment) {
    return fragment.getBinding();
  }

  /**
   * A Kotlin function reference to the generated binding's static inflate.
   */
  private static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
      super(3, FragmentPreorderMenuCategoriesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentPreorderMenuCategoriesBinding;", 0);
    }

    public final FragmentPreorderMenuCategoriesBinding inflate(LayoutInflater p0, ViewGroup group, boolean attachToParent) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return FragmentPreorderMenuCategoriesBinding.inflate(p0, group, attachToParent);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
      // Unboxes the Boolean attach flag for the call, so a null flag would throw a
      // NullPointerException.
      return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
    }
  }
}
