/*
 * Gives typed access to the filters screen: a RelativeLayout root holding a category RecyclerView,
 * a NestedScrollView, a title and a toolbar. inflate creates the view from its layout and hands it
 * to bind. bind finds the four children by id in a fixed order, casts the root, and builds the
 * binding, throwing with the first missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;

public final class FiltersBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor only stores references. Callers outside bind must supply views that really
   * belong to the same hierarchy, since nothing here checks that.
   */
  public FiltersBinding2(@NonNull RelativeLayout rootView, @NonNull RecyclerView categoryList,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout relativeLayout,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.nestedScrollView = nestedScrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only provides layout params. The view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // If categoryList is missing, the lookups for the scroll view, title and toolbar never run.
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.categoryList);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast before the title and toolbar lookups. A root of another type therefore
      // throws ClassCastException even if those children exist.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // The title and toolbar ids come from two other R classes, not the app's own R. The layout
      // must use those exact ids, or these lookups return null.
      id = sqip.cardentry.R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, sqip.cardentry.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = com.elnono.secretdj.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.elnono.secretdj.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new FiltersBinding2((RelativeLayout) rootView, categoryList, nestedScrollView,
          relativeLayout, title, toolbar);
    }
    // getResourceName resolves the stored id to its full name. A missing toolbar is therefore
    // reported under the name from the R class that its id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
