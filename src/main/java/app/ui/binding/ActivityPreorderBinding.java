/*
 * Binds the preorder activity layout, whose root is a single FrameLayout with no child lookups.
 * Both inflate overloads end in bind, which rejects a null view and casts it, and getRoot returns
 * that same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.blueowlcoffee.R;

public final class ActivityPreorderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityPreorderBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPreorderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreorderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the parent only supplies layout
    // parameters here. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreorderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameLayout = (FrameLayout) rootView;
    return new ActivityPreorderBinding(frameLayout, frameLayout);
  }
}
