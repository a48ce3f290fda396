/*
 * Binds the rv_item_menu_category_oc2 layout, a FrameLayout root with one CustomFontTextView
 * title. inflate builds the tree and bind checks the title, throwing a NullPointerException with
 * its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;

public final class RvItemMenuCategoryOc2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView categoryTitle;

  public RvItemMenuCategoryOc2Binding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMenuCategoryOc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attach stays false so the returned view
    // is the item root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_menu_category_oc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMenuCategoryOc2Binding bind(@NonNull View rootView) {
    // With a single required view, the check and the throw sit inline instead of in a labelled
    // block.
    int id = R.id.categoryTitle;
    CustomFontTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
    if (categoryTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the item layout's root to be a FrameLayout, otherwise a ClassCastException
    // is thrown.
    return new RvItemMenuCategoryOc2Binding((FrameLayout) rootView, categoryTitle);
  }
}
