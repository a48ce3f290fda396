/*
 * Wraps the summarised_order_item layout: a LinearLayout holding four text views for an item's
 * extras, name, price and selection count. The root comes from inflate or from the caller and goes
 * to bind. bind resolves the four children and either returns the binding or throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class SummarisedOrderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView itemExtras;

  @NonNull
  public final DefaultFontTextView itemName;

  /**
   * Found under id priceTv, though the constructor parameter and bind's local variable call this
   * view price.
   */
  @NonNull
  public final DefaultFontTextView priceTv;

  @NonNull
  public final DefaultFontTextView selectionCount;

  public SummarisedOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView itemExtras, @NonNull DefaultFontTextView itemName,
      @NonNull DefaultFontTextView price, @NonNull DefaultFontTextView selectionCount) {
    this.rootView = rootView;
    this.itemExtras = itemExtras;
    this.itemName = itemName;
    this.priceTv = price;
    this.selectionCount = selectionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummarisedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root for bind to cast, rather than the
    // parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.summarised_order_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummarisedOrderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.itemExtras;
      DefaultFontTextView itemExtras = ViewBindings.findChildViewById(rootView, id);
      if (itemExtras == null) {
        break missingId;
      }

      id = R.id.itemName;
      DefaultFontTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.priceTv;
      DefaultFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.selectionCount;
      DefaultFontTextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      // Reached only once all four children are found. The root must be a LinearLayout, or the
      // cast throws a ClassCastException.
      return new SummarisedOrderItemBinding((LinearLayout) rootView, itemExtras, itemName, price,
          selectionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
