/*
 * Gives typed access to the basket reward row: a RelativeLayout root holding a check box and
 * product and title text views. inflate creates the view from its layout and hands it to bind.
 * bind looks up the three children by id in a fixed order and fails on the first one it cannot
 * find. The constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class BasketRewardItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DefaultFontTextView product;

  @NonNull
  public final DefaultFontTextView title;

  public BasketRewardItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull DefaultFontTextView product, @NonNull DefaultFontTextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.product = product;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only supplies layout params. The view joins parent through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.basket_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketRewardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A break leaves this labeled block at the first missing view, with id still holding that
    // view's id. The code after the block therefore runs only on failure, and success returns from
    // inside.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.product;
      DefaultFontTextView product = ViewBindings.findChildViewById(rootView, R.id.product);
      if (product == null) {
        break missingId;
      }

      // The title id comes from a different R class than the other two ids. The layout's title
      // view must carry that exact id, or this lookup returns null.
      id = sqip.cardentry.R.id.title;
      DefaultFontTextView title = ViewBindings.findChildViewById(rootView, sqip.cardentry.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new BasketRewardItemBinding((RelativeLayout) rootView, checkBox, product, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, an absent product view is reported by the name of R.id.product rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
