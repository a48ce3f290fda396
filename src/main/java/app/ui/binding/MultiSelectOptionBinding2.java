/*
 * Gives typed access to one multi-select option row: a LinearLayout root with a check box, a price
 * and a title. inflate creates the view from its layout and passes it to bind. bind finds the
 * three children in a fixed order and throws with the first missing view's resource name.
 * Otherwise it casts the root and stores everything through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class MultiSelectOptionBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final DefaultFontTextView price;

  @NonNull
  public final DefaultFontTextView title;

  /**
   * The price and title parameters share a type, so swapping them at a call still compiles. The
   * argument order must match the parameter order.
   */
  public MultiSelectOptionBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull DefaultFontTextView price,
      @NonNull DefaultFontTextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectOptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps layout params from parent. The view is added only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_item_multi_select_option_oc1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectOptionBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The check box is an AppCompatCheckBox. The generic lookup returns whatever type is
      // assigned here, so a view of another type at this id fails with ClassCastException.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.price;
      DefaultFontTextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      // Unlike checkBox and price, the title id is taken from a different R class, so the layout
      // must use that id.
      id = sqip.cardentry.R.id.title;
      DefaultFontTextView title = ViewBindings.findChildViewById(rootView, sqip.cardentry.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new MultiSelectOptionBinding2((LinearLayout) rootView, checkBox, price, title);
    }
    // Only the first absent view in lookup order is named. For example, a row missing both price
    // and title reports price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
