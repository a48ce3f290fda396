/*
 * Binds a filters panel that was inflated elsewhere. There is no inflate method here, so the
 * caller must supply a root that is a MaxHeightFrameLayout holding a RecyclerView with the
 * filtersRv id. bind resolves that single child and returns the holder, or throws with the id's
 * resource name when the child is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.MaxHeightFrameLayout;

/**
 * Holds the filters panel; rootView and filtersContainer are always the same view.
 */
public final class FiltersBinding implements ViewBinding {
  @NonNull
  public final MaxHeightFrameLayout rootView;

  @NonNull
  public final MaxHeightFrameLayout filtersContainer;

  @NonNull
  public final RecyclerView filtersRv;

  public FiltersBinding(@NonNull MaxHeightFrameLayout rootView,
      @NonNull MaxHeightFrameLayout contentView, @NonNull RecyclerView filtersRv) {
    this.rootView = rootView;
    this.filtersContainer = contentView;
    this.filtersRv = filtersRv;
  }

  @Override
  @NonNull
  public MaxHeightFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBinding bind(@NonNull View rootView) {
    // The cast runs before the labelled block, so a root of the wrong type fails with
    // ClassCastException before any lookup is made.
    MaxHeightFrameLayout contentView = (MaxHeightFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.filtersRv;
      RecyclerView filtersRv = ViewBindings.findChildViewById(rootView, id);
      if (filtersRv == null) {
        break missingId;
      }

      return new FiltersBinding((MaxHeightFrameLayout) rootView, contentView, filtersRv);
    }
    // With only one lookup, this path is reached only when filtersRv is absent, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
