/*
 * Exposes the views of one rv_item_checkout_order_item row through final typed fields. inflate
 * creates the row detached, attaches it only when asked, and passes the row root to bind. bind
 * checks counterTv, priceTv, productModifiersTv and productNameTv in that order and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root to LinearLayout
 * and passes everything to the constructor, which just stores it.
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

/**
 * Binds one checkout order row with counter, price, modifiers and name text views, all required.
 */
public final class RvItemCheckoutOrderItemBinding implements ViewBinding {
  /**
   * Named root, not rootView; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DefaultFontTextView counterTv;

  @NonNull
  public final DefaultFontTextView priceTv;

  @NonNull
  public final DefaultFontTextView productModifiersTv;

  @NonNull
  public final DefaultFontTextView productNameTv;

  /**
   * Four arguments of one type follow the root, so the compiler cannot catch a swapped order; bind
   * passes them in field order.
   */
  public RvItemCheckoutOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView counterTv, @NonNull DefaultFontTextView priceTv,
      @NonNull DefaultFontTextView productModifiersTv,
      @NonNull DefaultFontTextView productNameTv) {
    this.root = rootView;
    this.counterTv = counterTv;
    this.priceTv = priceTv;
    this.productModifiersTv = productModifiersTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RvItemCheckoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the row root; with attachToParent true a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.rv_item_checkout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether or not the row was attached.
    return bind(root);
  }

  @NonNull
  public static RvItemCheckoutOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for every missing view; id keeps the ID of the lookup that failed.
    missingId: {
      id = R.id.counterTv;
      // Assigned as DefaultFontTextView from the generic lookup, so a view of another class under
      // this ID throws ClassCastException, not the missing-view error.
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

      // Checked last, so a missing productNameTv is reported only when the three views above were
      // all found.
      id = R.id.productNameTv;
      DefaultFontTextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws after all lookups succeed.
      return new RvItemCheckoutOrderItemBinding((LinearLayout) rootView, counterTv, priceTv,
          productModifiersTv, productNameTv);
    }
    // Reports the failing view by resource name rather than numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with both priceTv and productNameTv absent, the message names priceTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
