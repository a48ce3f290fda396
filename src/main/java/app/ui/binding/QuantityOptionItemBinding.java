/*
 * Binds a list-item layout with a LinearLayout root to typed references for its seven child views.
 * inflate builds the view tree and hands the root to bind. bind looks each child up by ID in a
 * fixed order and throws a NullPointerException that names the first one it cannot find. Once
 * built, the object only holds these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.robinhood.ticker.TickerView;

public final class QuantityOptionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TickerView counterTv;

  public final ImageView image;

  public final RoundedFrameLayout imageContainer;

  public final AppCompatImageView minusButton;

  public final ImageView plusButton;

  public final DefaultFontTextView price;

  public final DefaultFontTextView title;

  public QuantityOptionItemBinding(LinearLayout rootView, TickerView counterTv,
      ImageView image, RoundedFrameLayout imageContainer,
      AppCompatImageView minusButton, ImageView plusButton,
      DefaultFontTextView price, DefaultFontTextView title) {
    this.rootView = rootView;
    this.counterTv = counterTv;
    this.image = image;
    this.imageContainer = imageContainer;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.price = price;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuantityOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned root stays the item
    // itself and not parent. A null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.rv_item_quantity_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuantityOptionItemBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that just failed.
    int id;
    // Every null check breaks out at the first missing view, so only that one is reported. For
    // example, if counterTv and image resolve but imageContainer does not, the message names
    // imageContainer and later views are never looked up.
    missingId: {
      id = R.id.counterTv;
      TickerView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = sqip.cardentry.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RoundedFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.minusButton;
      AppCompatImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.price;
      DefaultFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = sqip.cardentry.R.id.title;
      DefaultFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new QuantityOptionItemBinding((LinearLayout) rootView, counterTv, image, imageContainer,
          minusButton, plusButton, price, title);
    }
    // Reached only through a break. getResourceName turns the failing numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
