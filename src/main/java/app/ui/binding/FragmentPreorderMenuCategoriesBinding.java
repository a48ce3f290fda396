/*
 * Binds the fragment_preorder_menu_categories layout, a CoordinatorLayout with a category
 * RecyclerView, a content card and overlay, placeholder text, a progress bar and a basket button
 * container. It also has three included layouts, each of which gets its own binding object. bind
 * finds each include's root by id and passes it to that include's own bind, so nested views are
 * checked in the same pass. Any missing view ends the process with a NullPointerException, and the
 * finished object holds only final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public final class FragmentPreorderMenuCategoriesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView categoryGroupsRv;

  @NonNull
  public final MaterialCardView contentContainer;

  @NonNull
  public final View contentOverlay;

  /**
   * A nested binding for the included filters layout. Its inner views are reached through this
   * object rather than as fields of the fragment binding.
   */
  @NonNull
  public final FiltersBinding incPreOrderFilters;

  @NonNull
  public final PreOrderHeaderBinding incPreOrderHeaderContainer;

  @NonNull
  public final BasketSummaryBinding incViewBasketButton;

  @NonNull
  public final DefaultFontTextView placeholderTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedFrameLayout viewBasketButtonContainer;

  @NonNull
  public final MaterialCardView viewBasketButtonParent;

  /**
   * Takes the three nested bindings already built, not raw include views. Callers therefore only
   * need to construct it with results from the nested bind methods, as bind does.
   */
  public FragmentPreorderMenuCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView categoryGroupsRv, @NonNull MaterialCardView contentContainer,
      @NonNull View contentOverlay, @NonNull FiltersBinding incPreOrderFilters,
      @NonNull PreOrderHeaderBinding incPreOrderHeaderContainer,
      @NonNull BasketSummaryBinding incViewBasketButton,
      @NonNull DefaultFontTextView placeholderTv, @NonNull ProgressBar progressBar,
      @NonNull RoundedFrameLayout viewBasketButtonContainer,
      @NonNull MaterialCardView viewBasketButtonParent) {
    this.rootView = rootView;
    this.categoryGroupsRv = categoryGroupsRv;
    this.contentContainer = contentContainer;
    this.contentOverlay = contentOverlay;
    this.incPreOrderFilters = incPreOrderFilters;
    this.incPreOrderHeaderContainer = incPreOrderHeaderContainer;
    this.incViewBasketButton = incViewBasketButton;
    this.placeholderTv = placeholderTv;
    this.progressBar = progressBar;
    this.viewBasketButtonContainer = viewBasketButtonContainer;
    this.viewBasketButtonParent = viewBasketButtonParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only. Attach is false, so the inflated root is
    // returned and handed to bind.
    View root = inflater.inflate(R.layout.fragment_preorder_menu_categories, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderMenuCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.categoryGroupsRv;
      RecyclerView categoryGroupsRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroupsRv == null) {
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

      // The id looked up here is the one given to the include, so this step only confirms that the
      // included root exists. Its inner views are checked by the nested bind that follows.
      id = R.id.incPreOrderFilters;
      View incPreOrderFilters = ViewBindings.findChildViewById(rootView, id);
      if (incPreOrderFilters == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing view inside the include.
      // That happens before any later top-level lookup runs, so, say, a missing view in the
      // filters is reported ahead of a missing placeholderTv.
      FiltersBinding binding_incPreOrderFilters = FiltersBinding.bind(incPreOrderFilters);

      id = R.id.incPreOrderHeaderContainer;
      View incPreOrderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (incPreOrderHeaderContainer == null) {
        break missingId;
      }
      PreOrderHeaderBinding binding_incPreOrderHeaderContainer = PreOrderHeaderBinding.bind(incPreOrderHeaderContainer);

      id = R.id.incViewBasketButton;
      View incViewBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (incViewBasketButton == null) {
        break missingId;
      }
      BasketSummaryBinding binding_incViewBasketButton = BasketSummaryBinding.bind(incViewBasketButton);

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

      id = R.id.viewBasketButtonParent;
      MaterialCardView viewBasketButtonParent = ViewBindings.findChildViewById(rootView, id);
      if (viewBasketButtonParent == null) {
        break missingId;
      }

      // All views and nested bindings exist by now. The cast still requires a CoordinatorLayout
      // root and fails with a ClassCastException otherwise.
      return new FragmentPreorderMenuCategoriesBinding((CoordinatorLayout) rootView,
          categoryGroupsRv, contentContainer, contentOverlay, binding_incPreOrderFilters,
          binding_incPreOrderHeaderContainer, binding_incViewBasketButton, placeholderTv,
          progressBar, viewBasketButtonContainer, viewBasketButtonParent);
    }
    // id holds the last id tried before the break, so the message names the top-level view or
    // include that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
