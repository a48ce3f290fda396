/*
 * Gives typed access to the views of the start-order activity layout, whose root is a
 * CoordinatorLayout holding a bottom-sheet card with header and footer rows, an included toolbar
 * and a scrolling main container. The inflate overloads build the view tree from
 * activity_start_order and hand its root to bind. bind resolves each required child by id in a
 * fixed order, then either passes them all to the constructor or throws naming the first id it
 * could not find. The constructor stores the exposed views in public final fields, so one instance
 * is tied to one inflated tree and getRoot returns that same root on every call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class ActivityStartOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to CoordinatorLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  public final CoordinatorLayout rootView;

  public final MaterialCardView bottomSheetContainer;

  public final LinearLayout bottomSheetHeader;

  public final DefaultFontTextView bottomSheetHeaderTv;

  public final ImageView closeBtn;

  public final ImageView expandArrow;

  public final LinearLayout footerHeader;

  public final DefaultFontTextView footerHeaderTv;

  /**
   * A binding for the included toolbar layout rather than a view: bind finds the include by its
   * incToolbar id and wraps it.
   */
  public final ToolbarTitleBinding toolbar;

  public final NestedScrollView mainFragmentContainerParent;

  public ActivityStartOrderBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final MaterialCardView bottomSheetContainer,
      @NonNull final LinearLayout bottomSheetHeader,
      @NonNull final DefaultFontTextView bottomSheetHeaderTv, @NonNull final ImageView closeBtn,
      @NonNull final ImageView expandArrow, @NonNull final LinearLayout footerHeader,
      @NonNull final DefaultFontTextView footerHeaderTv, @NonNull final ToolbarTitleBinding toolbar,
      @NonNull final FrameLayout mainFragmentContainer,
      @NonNull final NestedScrollView mainFragmentContainerParent,
      @NonNull final FrameLayout secondaryFragmentContainer) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetHeaderTv = bottomSheetHeaderTv;
    this.closeBtn = closeBtn;
    this.expandArrow = expandArrow;
    this.footerHeader = footerHeader;
    this.footerHeaderTv = footerHeaderTv;
    this.toolbar = toolbar;
    this.mainFragmentContainerParent = mainFragmentContainerParent;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartOrderBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached; the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartOrderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent while returning
    // the inflated root itself, which bind needs; passing true would return parent instead.
    final View root = inflater.inflate(R.layout.activity_start_order, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartOrderBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId jumps past the return straight to the throw, with id still set to the lookup
    // that failed; e.g. if footerHeader is absent, id is R.id.footerHeader and the five later
    // lookups never run.
    missingId: {
      id = R.id.bottomSheetContainer;
      // If the id exists but names a view of another type, this cast throws ClassCastException
      // instead of the missing-view error.
      final MaterialCardView bottomSheetContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeader;
      final LinearLayout bottomSheetHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeaderTv;
      final DefaultFontTextView bottomSheetHeaderTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      final ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      final ImageView expandArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.footerHeader;
      final LinearLayout footerHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerHeader == null) {
        break missingId;
      }

      id = R.id.footerHeaderTv;
      final DefaultFontTextView footerHeaderTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerHeaderTv == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      final View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      final ToolbarTitleBinding toolbar = ToolbarTitleBinding.bind(incToolbar);

      id = R.id.mainFragmentContainer;
      final FrameLayout mainFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mainFragmentContainerParent;
      final NestedScrollView mainFragmentContainerParent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainerParent == null) {
        break missingId;
      }

      id = R.id.secondaryFragmentContainer;
      final FrameLayout secondaryFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryFragmentContainer == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a missing child is reported before
      // a wrong root type.
      return new ActivityStartOrderBinding((CoordinatorLayout) rootView, bottomSheetContainer, bottomSheetHeader, bottomSheetHeaderTv, closeBtn, expandArrow, footerHeader, footerHeaderTv, toolbar, mainFragmentContainer, mainFragmentContainerParent, secondaryFragmentContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing closeBtn yields a message
    // ending in id/closeBtn.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
