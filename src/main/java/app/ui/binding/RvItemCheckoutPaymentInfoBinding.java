/*
 * Gives typed access to the two text views of an rv_item_checkout_payment_info row. inflate builds
 * the row, attaches it only on request and passes the row root to bind. bind finds infoPriceTv,
 * then infoTitleTv, and throws a NullPointerException naming the first absent one. Otherwise it
 * stores both, with the root, in final fields.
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
 * Holds typed references to the views of the rv_item_checkout_payment_info row layout.
 */
public final class RvItemCheckoutPaymentInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView infoPriceTv;

  @NonNull
  public final DefaultFontTextView infoTitleTv;

  /**
   * Both text views share a type, so the price view must come before the title view; the compiler
   * cannot catch them swapped.
   */
  public RvItemCheckoutPaymentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView infoPriceTv, @NonNull DefaultFontTextView infoTitleTv) {
    this.rootView = rootView;
    this.infoPriceTv = infoPriceTv;
    this.infoTitleTv = infoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only after inflation, and only when attachToParent is true.
   */
  @NonNull
  public static RvItemCheckoutPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root. A true attachToParent with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.rv_item_checkout_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both child views are required; the root must be a LinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static RvItemCheckoutPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoPriceTv;
      // A view of another class under this ID throws ClassCastException at this cast, not the
      // missing-view error.
      DefaultFontTextView infoPriceTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoPriceTv == null) {
        break missingId;
      }

      id = R.id.infoTitleTv;
      DefaultFontTextView infoTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      return new RvItemCheckoutPaymentInfoBinding((LinearLayout) rootView, infoPriceTv, infoTitleTv);
    }
    // Reached only when a lookup returned null; id still holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with both views absent, the message names infoPriceTv, whose lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
