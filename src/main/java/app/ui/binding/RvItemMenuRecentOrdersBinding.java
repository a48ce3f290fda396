/*
 * Binds a recent-order row of the menu: an add-to-basket button, a divider and four text views
 * become final fields. inflate creates the row without attaching it, adds it to parent when asked,
 * and passes it to bind. bind looks up each child by id and stops at the first one it cannot find.
 * It then throws a NullPointerException that carries that id's resource name. A binding that bind
 * returns therefore always holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Binding for the rv_item_menu_recent_orders layout; all six children are required.
 */
public final class RvItemMenuRecentOrdersBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the view it was given.
   */
  public final LinearLayout rootView;

  /**
   * The only child bound as a platform widget; the text children all use DefaultFontTextView.
   */
  public final ImageButton addToBasketBtn;

  public final View bottomDivider;

  public final DefaultFontTextView dateTv;

  public final DefaultFontTextView priceTv;

  public final DefaultFontTextView subtitleTv;

  public final DefaultFontTextView titleTv;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure none is
   * null.
   */
  public RvItemMenuRecentOrdersBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton addToBasketBtn, @NonNull final View bottomDivider,
      @NonNull final DefaultFontTextView dateTv, @NonNull final DefaultFontTextView priceTv,
      @NonNull final DefaultFontTextView subtitleTv, @NonNull final DefaultFontTextView titleTv) {
    this.rootView = rootView;
    this.addToBasketBtn = addToBasketBtn;
    this.bottomDivider = bottomDivider;
    this.dateTv = dateTv;
    this.priceTv = priceTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMenuRecentOrdersBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first missing view.
    missingId: {
      id = R.id.addToBasketBtn;
      // A view with this id that is not an ImageButton makes the cast throw ClassCastException
      // rather than the missing-view exception.
      final ImageButton addToBasketBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addToBasketBtn == null) {
        break missingId;
      }

      // bottomDivider is kept as a plain View, so no cast can fail for it.
      id = R.id.bottomDivider;
      final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dateTv;
      final DefaultFontTextView dateTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      final DefaultFontTextView priceTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      final DefaultFontTextView subtitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      final DefaultFontTextView titleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new RvItemMenuRecentOrdersBinding((LinearLayout) rootView, addToBasketBtn, bottomDivider,
          dateTv, priceTv, subtitleTv, titleTv);
    }
    // id here is always the id of the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message ends with the resource name, such as
    // id/priceTv when the price view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RvItemMenuRecentOrdersBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true, the parent must not be null.
    final View root = inflater.inflate(R.layout.rv_item_menu_recent_orders, parent, false);
    // The add happens before bind, so a bind failure leaves the row attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated row, never for parent.
    return bind(root);
  }
}
