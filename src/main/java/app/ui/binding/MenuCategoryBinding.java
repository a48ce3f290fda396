/*
 * Binds the menu category row layout: a LinearLayout root with an arrow image, a basket image, and
 * quantity, description and title text views. inflate creates the view unattached, optionally adds
 * it to the parent, and calls bind, which must find six children by id before it constructs the
 * binding.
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

public final class MenuCategoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView arrow;

  public final AppCompatImageView categoryBasketImage;

  public final DefaultFontTextView categoryBasketQuantity;

  public final DefaultFontTextView categoryDescription;

  public final DefaultFontTextView categoryTitle;

  /**
   * Stores the root and the five typed views it receives; no lookup happens here.
   */
  public MenuCategoryBinding(LinearLayout rootView, ImageView arrow,
      AppCompatImageView categoryBasketImage,
      DefaultFontTextView categoryBasketQuantity,
      DefaultFontTextView categoryDescription,
      DefaultFontTextView categoryTitle, View topSeparator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.categoryBasketImage = categoryBasketImage;
    this.categoryBasketQuantity = categoryBasketQuantity;
    this.categoryDescription = categoryDescription;
    this.categoryTitle = categoryTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: arrow, basket image, quantity, description, title, separator. The
   * first null one ends the labeled block and is the one reported, so if both categoryTitle and
   * topSeparator are absent, the message names categoryTitle.
   */
  public static MenuCategoryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.categoryBasketImage;
      AppCompatImageView categoryBasketImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryBasketImage == null) {
        break missingId;
      }

      id = R.id.categoryBasketQuantity;
      DefaultFontTextView categoryBasketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (categoryBasketQuantity == null) {
        break missingId;
      }

      id = R.id.categoryDescription;
      DefaultFontTextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      DefaultFontTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // topSeparator is typed as plain View, so any view carrying this id passes the check,
      // whatever its class.
      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new MenuCategoryBinding((LinearLayout) rootView, arrow, categoryBasketImage,
          categoryBasketQuantity, categoryDescription, categoryTitle, topSeparator);
    }
    // Reached only through a break. id still holds the failing lookup, and getResourceName
    // resolves it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
