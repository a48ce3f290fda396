/*
 * Maps the rv_item_bill_item row to four text-view fields behind a LinearLayout root. inflate
 * builds the row detached, adds it to parent on request and passes it on. bind looks up counterTv,
 * priceTv, productModifiersTv and productNameTv in that order and throws naming the first missing
 * one. Otherwise it builds the binding through the constructor. The fields are final, set once and
 * not rechecked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Holds the views of R.layout.rv_item_bill_item: a product name, its modifiers, a count and a
 * price.
 */
public final class RvItemBillItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DefaultFontTextView counterTv;

  public final DefaultFontTextView priceTv;

  public final DefaultFontTextView productModifiersTv;

  public final DefaultFontTextView productNameTv;

  /**
   * All four text views share one type, so the compiler cannot catch arguments given in the wrong
   * order; bind passes them in field order.
   */
  public RvItemBillItemBinding(LinearLayout rootView, DefaultFontTextView counterTv,
      DefaultFontTextView priceTv, DefaultFontTextView productModifiersTv,
      DefaultFontTextView productNameTv) {
    this.rootView = rootView;
    this.counterTv = counterTv;
    this.priceTv = priceTv;
    this.productModifiersTv = productModifiersTv;
    this.productNameTv = productNameTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RvItemBillItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent only when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.rv_item_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the row root, not parent, because inflate was called with attachToParent false.
    return bind(root);
  }

  public static RvItemBillItemBinding bind(View rootView) {
    int id;
    // The first null lookup breaks out with its id kept, so the exception reports that view.
    missingId: {
      id = R.id.counterTv;
      // The generic result is assigned as DefaultFontTextView, so a view of another class under
      // this ID throws ClassCastException rather than the missing-view message.
      DefaultFontTextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      DefaultFontTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productModifiersTv;
      DefaultFontTextView productModifiersTv = ViewBindings.findChildViewById(rootView, id);
      if (productModifiersTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      DefaultFontTextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new RvItemBillItemBinding((LinearLayout) rootView, counterTv, priceTv, productModifiersTv,
          productNameTv);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row missing only productNameTv passes three lookups and reports
    // productNameTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
