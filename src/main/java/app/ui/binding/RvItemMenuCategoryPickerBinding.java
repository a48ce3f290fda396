/*
 * Binds the menu category picker item layout, whose root is a RoundedFrameLayout holding one
 * required title view. inflate creates the view unattached and optionally adds it to the parent,
 * then bind resolves the child and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public final class RvItemMenuCategoryPickerBinding implements ViewBinding {
  public final RoundedFrameLayout rootView;

  public final CustomFontTextView titleTv;

  public RvItemMenuCategoryPickerBinding(RoundedFrameLayout rootView,
      CustomFontTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  public static RvItemMenuCategoryPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_menu_category_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only titleTv to resolve, the labeled block either returns a binding or breaks with id set
   * to R.id.titleTv, which is then the only id the error can name.
   */
  public static RvItemMenuCategoryPickerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.titleTv;
      CustomFontTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a
      // RoundedFrameLayout.
      return new RvItemMenuCategoryPickerBinding((RoundedFrameLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
