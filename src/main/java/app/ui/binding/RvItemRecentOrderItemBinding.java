/*
 * Binds a recent order's line item row: a checkbox, a divider and four text labels become final
 * fields. inflate creates the row without attaching it, adds it to parent when asked, and calls
 * bind. bind looks up each child in order and throws a NullPointerException naming the first id it
 * cannot find. The file imports sqip.cardentry.R as R, so every app resource in it is written with
 * the app's full package.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import sqip.cardentry.R;

/**
 * Holds the views of R.layout.rv_item_recent_order_item: a checkbox, a divider, a title,
 * modifiers, a quantity and a price.
 */
public final class RvItemRecentOrderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the view it was given, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  /**
   * The only view looked up through the imported R.
   */
  public final CheckBox checkbox;

  public final View divider;

  public final DefaultFontTextView priceTv;

  public final DefaultFontTextView productModifiersTv;

  public final DefaultFontTextView productTitleTv;

  public final DefaultFontTextView quantityTv;

  /**
   * Does no null checks; only bind makes sure that every field is set.
   */
  public RvItemRecentOrderItemBinding(LinearLayout rootView, CheckBox checkbox,
      View divider, DefaultFontTextView priceTv,
      DefaultFontTextView productModifiersTv,
      DefaultFontTextView productTitleTv, DefaultFontTextView quantityTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.priceTv = priceTv;
    this.productModifiersTv = productModifiersTv;
    this.productTitleTv = productTitleTv;
    this.quantityTv = quantityTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RvItemRecentOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is named with the app's full R, because the R imported in this file is
    // sqip.cardentry.R.
    View root = inflater.inflate(com.elnono.tenants.blueowlcoffee.R.layout.rv_item_recent_order_item, parent,
        false);
    // A null parent with attachToParent true makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the inflated row itself, because the lookups search only below it.
   */
  public static RvItemRecentOrderItemBinding bind(View rootView) {
    int id;
    // The first missing view breaks out with id still set, so the exception names it.
    missingId: {
      // checkbox uses the imported sqip.cardentry.R, so the lookup depends on that id matching the
      // one in the layout.
      id = R.id.checkbox;
      // The variable's type decides the cast, so a view of another type under this id throws
      // ClassCastException, not the missing-view NullPointerException.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // From here on the ids come from the app's R, named in full.
      id = com.elnono.tenants.blueowlcoffee.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.priceTv;
      DefaultFontTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.productModifiersTv;
      DefaultFontTextView productModifiersTv = ViewBindings.findChildViewById(rootView, id);
      if (productModifiersTv == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.productTitleTv;
      DefaultFontTextView productTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTv == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.quantityTv;
      DefaultFontTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new RvItemRecentOrderItemBinding((LinearLayout) rootView, checkbox, divider, priceTv,
          productModifiersTv, productTitleTv, quantityTv);
    }
    // getResourceName gives the full name of the failing id; for example, a failed divider lookup
    // reports the app package with id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
