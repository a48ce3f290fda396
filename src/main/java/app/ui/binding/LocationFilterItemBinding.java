/*
 * Binds one row made of a check box beside a title text inside a LinearLayout. inflate builds the
 * rv_item_location_filter layout and hands its root to bind. bind finds both children and returns
 * the holder, or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class LocationFilterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DefaultFontTextView filterTitleTv;

  public LocationFilterItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull DefaultFontTextView filterTitleTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.filterTitleTv = filterTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a RecyclerView as parent, attachToParent must stay false: the row gets the list's
    // layout params, and the list adds rows itself.
    View root = inflater.inflate(R.layout.rv_item_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // checkBox is looked up first, so if both children are absent the message names checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.filterTitleTv;
      DefaultFontTextView filterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after both children have been found.
      return new LocationFilterItemBinding((LinearLayout) rootView, checkBox, filterTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
