/*
 * Binds a row for one product variant: a radio button, a name label and a price label under a
 * LinearLayout root. inflate builds the row detached, optionally adds it to parent, and passes the
 * root to bind. bind resolves the three children in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned binding always has all three
 * fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import sqip.cardentry.R;

public final class InlineProductVariantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final DefaultFontTextView nameTv;

  @NonNull
  public final DefaultFontTextView priceTv;

  public InlineProductVariantBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull DefaultFontTextView nameTv,
      @NonNull DefaultFontTextView priceTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineProductVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The bare R in this file resolves to the imported card-entry R class, so the layout and the
    // name and price ids are written with the app package in full.
    View root = inflater.inflate(
        com.elnono.tenants.blueowlcoffee.R.layout.rv_item_inline_product_variant, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineProductVariantBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // The checkbox id is read from the imported R class, unlike the other two ids. If it is
      // missing, the error message uses the name that class's id maps to.
      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.nameTv;
      DefaultFontTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.priceTv;
      DefaultFontTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type fails with a
      // ClassCastException even after all three lookups succeeded.
      return new InlineProductVariantBinding((LinearLayout) rootView, checkbox, nameTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
