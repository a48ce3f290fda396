/*
 * Binds the filter_category layout, whose root is a MaterialCardView, to typed fields for its
 * title and filter list. inflate creates the view tree without attaching it and hands it to bind.
 * bind looks up each required child by id in turn, and the first lookup that finds nothing stops
 * construction with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class FilterCategoryBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final DefaultFontTextView categoryTitle;

  @NonNull
  public final RecyclerView filterList;

  public FilterCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView categoryBackground, @NonNull LinearLayout categoryContents,
      @NonNull DefaultFontTextView categoryTitle, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the root is added to parent by hand after inflating, so parent
   * must then be non-null.
   */
  @NonNull
  public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, and the code after
    // the block turns that id into the error message.
    missingId: {
      // The root itself serves as the card background, so a root of any other type fails here with
      // ClassCastException.
      MaterialCardView categoryBackground = (MaterialCardView) rootView;

      id = R.id.categoryContents;
      LinearLayout categoryContents = ViewBindings.findChildViewById(rootView, id);
      if (categoryContents == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      DefaultFontTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      return new FilterCategoryBinding((MaterialCardView) rootView, categoryBackground,
          categoryContents, categoryTitle, filterList);
    }
    // Example: if categoryTitle is absent, id is R.id.categoryTitle and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
