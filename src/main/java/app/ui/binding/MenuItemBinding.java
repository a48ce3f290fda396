/*
 * Binds one menu entry layout: a LinearLayout root with title, description and price texts, a
 * basket image and quantity text, a more button and three separator views. inflate builds the row
 * without attaching it, adds it to the parent only when asked, and passes it to bind. bind finds
 * nine descendants in a fixed order and throws, naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView basketImage;

  @NonNull
  public final DefaultFontTextView basketQuantity;

  /**
   * Separators are plain View fields, so any view class under these ids satisfies the lookup; only
   * the id is checked.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final DefaultFontTextView description;

  @NonNull
  public final View middleSeparator;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final DefaultFontTextView price;

  @NonNull
  public final DefaultFontTextView title;

  @NonNull
  public final View topSeparator;

  /**
   * Parameter order must match the call at the end of bind; the three View and four
   * DefaultFontTextView arguments could be swapped without a compile error.
   */
  public MenuItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView basketImage,

                          @NonNull DefaultFontTextView basketQuantity, @NonNull View bottomSeparator,
                          @NonNull DefaultFontTextView description, @NonNull View middleSeparator,
                          @NonNull AppCompatImageButton moreButton, @NonNull DefaultFontTextView price,
                          @NonNull DefaultFontTextView title, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.basketImage = basketImage;
    this.basketQuantity = basketQuantity;
    this.bottomSeparator = bottomSeparator;
    this.description = description;
    this.middleSeparator = middleSeparator;
    this.moreButton = moreButton;
    this.price = price;
    this.title = title;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the row detached; only a true
    // attachToParent adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if the layout has basketImage through moreButton but no price, id is left at price,
    // title and topSeparator are never searched, and the message names price.
    missingId: {
      id = R.id.basketImage;
      AppCompatImageView basketImage = ViewBindings.findChildViewById(rootView, id);
      if (basketImage == null) {
        break missingId;
      }

      id = R.id.basketQuantity;
      DefaultFontTextView basketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (basketQuantity == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.description;
      DefaultFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.middleSeparator;
      View middleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleSeparator == null) {
        break missingId;
      }

      id = R.id.moreButton;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.price;
      DefaultFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The title id is read from another package's constants, unlike its neighbours; the lookup
      // still needs a descendant with that id value, and the result must be a DefaultFontTextView
      // or the assignment throws ClassCastException.
      id = sqip.cardentry.R.id.title;
      DefaultFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MenuItemBinding((LinearLayout) rootView, basketImage, basketQuantity, bottomSeparator,
          description, middleSeparator, moreButton, price, title, topSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
