/*
 * Wraps the basket_item layout: a RelativeLayout root with text views for an item's extras, name,
 * price and selection count. Callers either call inflate, which creates the view and passes it to
 * bind, or pass an existing view straight to bind. bind finds each child by id in a fixed order
 * and either builds the binding or throws, so an instance from bind or inflate has a found view in
 * every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class BasketItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final DefaultFontTextView extrasText;

  @NonNull
  public final DefaultFontTextView nameText;

  @NonNull
  public final DefaultFontTextView priceText;

  @NonNull
  public final DefaultFontTextView selectionCountText;

  public BasketItemBinding(@NonNull RelativeLayout rootLayout,
                           @NonNull DefaultFontTextView extrasText, @NonNull DefaultFontTextView nameText,
                           @NonNull DefaultFontTextView priceText,
                           @NonNull DefaultFontTextView selectionCountText) {
    this.rootLayout = rootLayout;
    this.extrasText = extrasText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.selectionCountText = selectionCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the new
    // root, and attaching is then done explicitly below. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.itemExtras;
      DefaultFontTextView extrasText = ViewBindings.findChildViewById(rootView, id);
      if (extrasText == null) {
        break missingId;
      }

      id = R.id.itemName;
      DefaultFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      DefaultFontTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.selectionCount;
      DefaultFontTextView selectionCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectionCountText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new BasketItemBinding((RelativeLayout) rootView, extrasText, nameText, priceText,
          selectionCountText);
    }
    // id still holds the first lookup that failed. For example, if itemExtras is found but
    // itemName is not, the message ends with the full resource name of R.id.itemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
