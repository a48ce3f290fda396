/*
 * Gives typed access to the preorder menu: a FrameLayout root wrapping a single RecyclerView of
 * menu items. inflate creates the view from its layout and passes it to bind. bind looks up the
 * list, throws with its resource name if absent, and otherwise casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class PreorderMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView menuItemsList;

  public PreorderMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView menuItemsList) {
    this.rootView = rootView;
    this.menuItemsList = menuItemsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreorderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.preorder_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreorderMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // With one required child, the failure path below can only ever report menuItemsList.
      id = R.id.menuItemsList;
      RecyclerView menuItemsList = ViewBindings.findChildViewById(rootView, R.id.menuItemsList);
      if (menuItemsList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException after the list
      // has been found.
      return new PreorderMenuBinding((FrameLayout) rootView, menuItemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
