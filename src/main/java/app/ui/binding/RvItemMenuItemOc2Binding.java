/*
 * Binds the views of a menu item row to typed fields, so adapter code can read them without doing
 * its own lookups. inflate builds the row without attaching it, adds it to parent when asked, and
 * always hands it to bind. bind looks up each child by id in a fixed order. It either builds the
 * binding or throws a NullPointerException that names the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedCornersImageView;

/**
 * Holds the views of the rv_item_menu_item_oc2 layout.
 */
public final class RvItemMenuItemOc2Binding implements ViewBinding {
  /**
   * The layout root; getRoot returns this same object, typed as ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final DefaultFontTextView basketQuantityTv;

  /**
   * Filled from the constructor's descriptionTv parameter; price and title likewise drop the Tv
   * suffix of their parameters.
   */
  public final DefaultFontTextView description;

  /**
   * Kept as a plain View, so bind casts nothing for it.
   */
  public final View divider;

  public final DefaultFontTextView price;

  public final RoundedCornersImageView productImage;

  public final DefaultFontTextView title;

  /**
   * bottomBarrier is required and checked by bind, but it is not stored in any field.
   */
  public RvItemMenuItemOc2Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final DefaultFontTextView basketQuantityTv, @NonNull final Barrier bottomBarrier,
      @NonNull final DefaultFontTextView descriptionTv, @NonNull final View divider,
      @NonNull final DefaultFontTextView priceTv,
      @NonNull final RoundedCornersImageView productImage,
      @NonNull final DefaultFontTextView titleTv) {
    this.rootView = rootView;
    this.basketQuantityTv = basketQuantityTv;
    this.description = descriptionTv;
    this.divider = divider;
    this.price = priceTv;
    this.productImage = productImage;
    this.title = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding whose fields are all non-null or throws; it never returns a partly
   * filled binding.
   */
  @NonNull
  public static RvItemMenuItemOc2Binding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves this block and falls through to the throw below it; only a full run of
    // the lookups reaches the return.
    missingId: {
      id = R.id.basketQuantityTv;
      // findChildViewById searches below the root; a view with this id that is not a
      // DefaultFontTextView makes the cast throw ClassCastException instead of the missing-view
      // exception.
      final DefaultFontTextView basketQuantityTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (basketQuantityTv == null) {
        break missingId;
      }

      // The barrier id is taken from the judokit R class, not the app's.
      id = com.talrono.judokit.android.R.id.bottomBarrier;
      final Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.description;
      final DefaultFontTextView descriptionTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price;
      final DefaultFontTextView priceTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productImage;
      final RoundedCornersImageView productImage = (RoundedCornersImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The title id comes from the sqip.cardentry R class; lookups run in the order written, so
      // the first missing view is the one reported.
      id = sqip.cardentry.R.id.title;
      final DefaultFontTextView titleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new RvItemMenuItemOc2Binding((ConstraintLayout) rootView, basketQuantityTv, bottomBarrier,
          descriptionTv, divider, priceTv, productImage, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing price view is
    // reported by the name of R.id.price, not by a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RvItemMenuItemOc2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached during inflation, so bind receives the item root itself.
    final View root = inflater.inflate(R.layout.rv_item_menu_item_oc2, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a lookup failure throws while the row is already in the parent.
    return bind(root);
  }
}
