/*
 * Gives typed access to the welcome activity layout: a CoordinatorLayout root with an app bar, a
 * toolbar, a title, a background image, a content background view and a content frame. The inflate
 * overloads build the tree from activity_welcome and pass its root to bind. bind resolves the six
 * children by id and builds the binding only when all are found, otherwise throwing with the first
 * missing id's resource name. The ids come from three different R classes, so each lookup depends
 * on those constants matching the ids the layout assigns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrono.judokit.android.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;

public final class WelcomeActivityBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final View contentBackground;

  public final FrameLayout contentFrame;

  public final CustomFontTextView titleTv;

  public final Toolbar toolbar;

  /**
   * bind calls this once all six lookups succeed; nothing is checked here, so a direct caller must
   * pass real views.
   */
  public WelcomeActivityBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBarLayout, @NonNull final ImageView backgroundImage,
      @NonNull final View contentBackground, @NonNull final FrameLayout contentFrame,
      @NonNull final CustomFontTextView titleTv, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentBackground = contentBackground;
    this.contentFrame = contentFrame;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent layout params, for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout comes from the fully qualified R class because the imported R belongs to a
    // different package.
    final View root = inflater.inflate(com.elnono.tenants.blueowlcoffee.R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id uses the imported R class while the next four use the fully qualified one.
      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.backgroundImage;
      final ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.contentBackground;
      final View contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.contentFrame;
      final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.titleTv;
      final CustomFontTextView titleTv = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The toolbar id comes from yet another R class, com.elnono.secretdj.
      id = com.elnono.secretdj.R.id.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all lookups, so missing children are reported
      // before a wrong root type.
      return new WelcomeActivityBinding((CoordinatorLayout) rootView, appBarLayout, backgroundImage, contentBackground, contentFrame, titleTv, toolbar);
    }
    // The message names whichever of the six lookups failed first, e.g. id/contentFrame if that
    // frame is absent but the three before it exist.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
