/*
 * Binds the preorder screen, whose root is a CoordinatorLayout. It holds an app bar with a
 * collapsing toolbar and toolbar image, tabs over a ViewPager of menu pages, a ready-time text and
 * an included basket summary. inflate builds fragment_preorder and hands the root to bind. bind
 * resolves the children in order, passes the include to BasketSummaryBinding.bind, and either
 * returns a complete holder or throws naming the first missing id. Ids come from more than one R
 * class, so each lookup uses the class written at its line.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrono.judokit.android.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTabLayout;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class PreorderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This field is a nested binding, so the basket's views are reached through
   * incViewBasketButton's own fields.
   */
  @NonNull
  public final BasketSummaryBinding incViewBasketButton;

  @NonNull
  public final ViewPager menuPages;

  @NonNull
  public final CustomFontTabLayout menuTabs;

  @NonNull
  public final DefaultFontTextView timeUntilReadyTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  public PreorderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout container,
      @NonNull BasketSummaryBinding incViewBasketButton, @NonNull ViewPager menuPages,
      @NonNull CustomFontTabLayout menuTabs, @NonNull DefaultFontTextView timeUntilReadyTv,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.incViewBasketButton = incViewBasketButton;
    this.menuPages = menuPages;
    this.menuTabs = menuTabs;
    this.timeUntilReadyTv = timeUntilReadyTv;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through its fully qualified R class because the imported R belongs to
    // another package. Most ids below are written the same way.
    View root = inflater.inflate(com.elnono.tenants.blueowlcoffee.R.layout.fragment_preorder,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreorderBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // The first two ids resolve through the imported R, while later ones name their R class in
      // full. Each id must exist in the class used at its line.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so it cannot fail and leaves id unchanged.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = com.elnono.tenants.blueowlcoffee.R.id.incViewBasketButton;
      View incViewBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (incViewBasketButton == null) {
        break missingId;
      }
      // A missing view inside the basket include throws from BasketSummaryBinding.bind with that
      // inner id, before menuPages is checked.
      BasketSummaryBinding incViewBasketButtonBinding = BasketSummaryBinding.bind(incViewBasketButton);

      id = com.elnono.tenants.blueowlcoffee.R.id.menuPages;
      ViewPager menuPages = ViewBindings.findChildViewById(rootView, id);
      if (menuPages == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.menuTabs;
      CustomFontTabLayout menuTabs = ViewBindings.findChildViewById(rootView, id);
      if (menuTabs == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.timeUntilReady;
      DefaultFontTextView timeUntilReadyTv = ViewBindings.findChildViewById(rootView, id);
      if (timeUntilReadyTv == null) {
        break missingId;
      }

      id = com.elnono.secretdj.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.toolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      return new PreorderBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, container, incViewBasketButtonBinding, menuPages, menuTabs,
          timeUntilReadyTv, toolbar, toolbarImage);
    }
    // Whatever R class supplied the failing id, getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
