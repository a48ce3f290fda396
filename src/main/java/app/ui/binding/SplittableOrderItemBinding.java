/*
 * Builds a typed holder for the views of one rv_item_splittable_order_item row. inflate creates
 * the row and hands it to bind, which checks each required child by ID in a fixed order. It then
 * either builds the binding or throws, naming the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class SplittableOrderItemBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout that bind received; bind's cast fails if the row's root is some
   * other type.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productModifiersTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView userIv;

  public SplittableOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTv,
      @NonNull TextView productModifiersTv, @NonNull TextView productNameTv,
      @NonNull ProgressBar progressBar, @NonNull ImageView userIv) {
    this.root = rootView;
    this.priceTv = priceTv;
    this.productModifiersTv = productModifiersTv;
    this.productNameTv = productNameTv;
    this.progressBar = progressBar;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplittableOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row its parent-based layout params without
    // attaching it. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.rv_item_splittable_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplittableOrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it still identifies the child that was
      // null. For example, a row lacking productNameTv exits here with id equal to
      // R.id.productNameTv.
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productModifiersTv;
      TextView productModifiersTv = ViewBindings.findChildViewById(rootView, id);
      if (productModifiersTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      // Only reached once all five lookups have found their views.
      return new SplittableOrderItemBinding((LinearLayout) rootView, priceTv, productModifiersTv,
          productNameTv, progressBar, userIv);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
