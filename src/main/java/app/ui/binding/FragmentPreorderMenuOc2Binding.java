/*
 * Binds the preorder menu screen: the category list and its header, the menu list, placeholder and
 * progress views, and three included layouts for filters, the header and a basket summary. inflate
 * creates the view detached, adds it to parent when asked, and hands it to bind. bind resolves
 * fourteen children in field order and wraps each include in its own binding as soon as it is
 * found. A missing id raises a NullPointerException naming the first one absent. Only when all
 * fourteen exist does bind cast the root to CoordinatorLayout and build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.MaxHeightFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

/**
 * Holds the views of the preorder menu layout; bind() resolves every one of them at once, so a
 * single missing ID fails the whole binding instead of leaving null fields.
 */
public final class FragmentPreorderMenuOc2Binding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * bind checks only that each id exists somewhere under the root, not how these views are nested,
   * for example whether the category list sits inside this container.
   */
  public final MaxHeightFrameLayout categoriesContainer;

  public final RecyclerView categoriesRecyclerView;

  public final MaterialCardView contentContainer;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  public final View contentOverlay;

  public final RoundedFrameLayout currentCategoryHeaderContainer;

  public final ImageView currentCategoryHeaderIv;

  /**
   * Typed as TextSwitcher. A view with this id of another class throws ClassCastException in bind
   * rather than being reported as a missing id.
   */
  public final TextSwitcher currentCategoryHeaderTv;

  /**
   * Nested bindings: each wraps the root of an included layout and exposes that layout's own
   * children.
   */
  public final FiltersBinding incPreOrderFilters;

  public final PreOrderHeaderBinding incPreOrderHeaderContainer;

  /**
   * Found through the incViewBasketButton id. viewBasketButtonContainer is looked up separately,
   * and bind does not check which view contains which.
   */
  public final BasketSummaryBinding incViewBasketButton;

  public final RecyclerView menuItemsList;

  public final DefaultFontTextView placeholderTv;

  public final ProgressBar progressBar;

  public final RoundedFrameLayout viewBasketButtonContainer;

  /**
   * Stores each argument unchanged and checks nothing, so a direct caller must pass non-null views
   * taken from one inflated layout.
   */
  public FragmentPreorderMenuOc2Binding(CoordinatorLayout rootView,
      MaxHeightFrameLayout categoriesContainer,
      RecyclerView categoriesRecyclerView, MaterialCardView contentContainer,
      View contentOverlay, RoundedFrameLayout currentCategoryHeaderContainer,
      ImageView currentCategoryHeaderIv,
      TextSwitcher currentCategoryHeaderTv, FiltersBinding incPreOrderFilters,
      PreOrderHeaderBinding incPreOrderHeaderContainer,
      BasketSummaryBinding incViewBasketButton, RecyclerView menuItemsList,
      DefaultFontTextView placeholderTv, ProgressBar progressBar,
      RoundedFrameLayout viewBasketButtonContainer) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.contentContainer = contentContainer;
    this.contentOverlay = contentOverlay;
    this.currentCategoryHeaderContainer = currentCategoryHeaderContainer;
    this.currentCategoryHeaderIv = currentCategoryHeaderIv;
    this.currentCategoryHeaderTv = currentCategoryHeaderTv;
    this.incPreOrderFilters = incPreOrderFilters;
    this.incPreOrderHeaderContainer = incPreOrderHeaderContainer;
    this.incViewBasketButton = incViewBasketButton;
    this.menuItemsList = menuItemsList;
    this.placeholderTv = placeholderTv;
    this.progressBar = progressBar;
    this.viewBasketButtonContainer = viewBasketButtonContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated unattached and then added by hand, so with attachToParent true the
   * parent must not be null or addView throws.
   */
  public static FragmentPreorderMenuOc2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater use parent to build the root's
    // layout params, while attaching is left to the code below.
    View root = inflater.inflate(R.layout.fragment_preorder_menu_oc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding's root is the attached view itself.
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, since the cast at the end throws ClassCastException for
   * any other type. Lookups run in field order, and only the first missing ID is reported.
   */
  public static FragmentPreorderMenuOc2Binding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below, and id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.categoriesContainer;
      // The result is cast to MaxHeightFrameLayout on assignment, so a view of another class with
      // this id throws ClassCastException instead of breaking out.
      MaxHeightFrameLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      MaterialCardView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentOverlay;
      View contentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contentOverlay == null) {
        break missingId;
      }

      id = R.id.currentCategoryHeaderContainer;
      RoundedFrameLayout currentCategoryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentCategoryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.currentCategoryHeaderIv;
      ImageView currentCategoryHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (currentCategoryHeaderIv == null) {
        break missingId;
      }

      id = R.id.currentCategoryHeaderTv;
      TextSwitcher currentCategoryHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (currentCategoryHeaderTv == null) {
        break missingId;
      }

      // Included layouts are found as plain Views and then wrapped by their own binding's bind(),
      // which can throw its own missing-view error for a child inside the include.
      id = R.id.incPreOrderFilters;
      View incPreOrderFilters = ViewBindings.findChildViewById(rootView, id);
      if (incPreOrderFilters == null) {
        break missingId;
      }
      // Bound immediately, before the remaining lookups, so an error inside the filters include is
      // thrown even when a later top-level view is also missing.
      FiltersBinding binding_incPreOrderFilters = FiltersBinding.bind(incPreOrderFilters);

      id = R.id.incPreOrderHeaderContainer;
      View incPreOrderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (incPreOrderHeaderContainer == null) {
        break missingId;
      }
      // For example, if the header include is present but one of its own children is absent,
      // PreOrderHeaderBinding.bind throws. This method then never checks incViewBasketButton or
      // any view after it.
      PreOrderHeaderBinding binding_incPreOrderHeaderContainer = PreOrderHeaderBinding.bind(incPreOrderHeaderContainer);

      id = R.id.incViewBasketButton;
      View incViewBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (incViewBasketButton == null) {
        break missingId;
      }
      BasketSummaryBinding binding_incViewBasketButton = BasketSummaryBinding.bind(incViewBasketButton);

      id = R.id.menuItemsList;
      RecyclerView menuItemsList = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsList == null) {
        break missingId;
      }

      id = R.id.placeholderTv;
      DefaultFontTextView placeholderTv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewBasketButtonContainer;
      RoundedFrameLayout viewBasketButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBasketButtonContainer == null) {
        break missingId;
      }

      // The root is cast here, only after every child has been found, so a wrong root type shows
      // up after the missing-view checks.
      return new FragmentPreorderMenuOc2Binding((CoordinatorLayout) rootView, categoriesContainer,
          categoriesRecyclerView, contentContainer, contentOverlay, currentCategoryHeaderContainer,
          currentCategoryHeaderIv, currentCategoryHeaderTv, binding_incPreOrderFilters,
          binding_incPreOrderHeaderContainer, binding_incViewBasketButton, menuItemsList,
          placeholderTv, progressBar, viewBasketButtonContainer);
    }
    // getResourceName turns the numeric ID back into its package-qualified name so the error can
    // say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
