/*
 * Binds rv_item_multi_select_option: a LinearLayout root with a checkbox, an image inside a
 * RoundedFrameLayout container, and price and title text views. inflate creates the row and passes
 * it to bind. bind checks the five ids in order and throws NullPointerException on the first
 * absent one. Two of the ids are read from sqip.cardentry.R instead of the app's R, so the
 * layout's views must carry those exact id values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public final class MultiSelectOptionBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Found under sqip.cardentry.R.id.image, not under an id from the app's R.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedFrameLayout imageContainer;

  @NonNull
  public final DefaultFontTextView price;

  /**
   * Found under sqip.cardentry.R.id.title; the constructor receives it as titleText.
   */
  @NonNull
  public final DefaultFontTextView title;

  public MultiSelectOptionBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull AppCompatCheckBox checkBox, @NonNull ImageView image,
                                  @NonNull RoundedFrameLayout imageContainer,
                                  @NonNull DefaultFontTextView priceText,
                                  @NonNull DefaultFontTextView titleText) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.image = image;
    this.imageContainer = imageContainer;
    this.price = priceText;
    this.title = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultiSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_multi_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectOptionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // This id and the title id below come from sqip.cardentry.R. If the layout's image view
      // carries a different id value, this lookup returns null and bind throws.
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

      id = R.id.price;
      DefaultFontTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = sqip.cardentry.R.id.title;
      DefaultFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MultiSelectOptionBinding((LinearLayout) rootView, checkBox, image, imageContainer,
          priceText, titleText);
    }
    // The message names the first of the five ids, in lookup order, that was not found. For
    // example, with checkBox present and the image missing, it names the image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
