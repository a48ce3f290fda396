/*
 * Wraps a layout whose root is a FrameLayout holding a RecyclerView, giving typed access to both
 * views. inflate creates the view tree and passes its root to bind, which can also be called
 * directly on a root that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class HistoryFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView actionsListRv;

  public HistoryFragmentBinding(FrameLayout rootView,
      RecyclerView actionsListRv) {
    this.rootView = rootView;
    this.actionsListRv = actionsListRv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HistoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, so
    // bind receives the right view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HistoryFragmentBinding bind(View rootView) {
    int id = R.id.actionsListRv;
    RecyclerView actionsListRv = ViewBindings.findChildViewById(rootView, id);
    if (actionsListRv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new HistoryFragmentBinding((FrameLayout) rootView, actionsListRv);
  }
}
