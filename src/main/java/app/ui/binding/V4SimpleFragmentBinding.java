/*
 * Binds a layout with a FrameLayout root to typed references. inflate creates the view tree
 * unattached, adds it to the parent only when attachToParent is true, and then calls bind. bind
 * requires three children, an ImageView, an ImageScaleView and a LinearLayout, checked in that
 * order. It throws a NullPointerException naming the first one missing. Of these, only the root
 * and the LinearLayout are stored on the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.ImageScaleView;

public final class V4SimpleFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * The LinearLayout found under the content id; it is the only child view this binding keeps.
   */
  public final LinearLayout content;

  /**
   * avatar and backgroundImage are accepted here but not stored, so callers cannot reach them
   * through the binding.
   */
  public V4SimpleFragmentBinding(FrameLayout rootView, ImageView avatar,
      ImageScaleView backgroundImage, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static V4SimpleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attaching is left to the
    // addView call so that both paths end in the same bind.
    View root = inflater.inflate(R.layout.v4_simple_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V4SimpleFragmentBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run in order, and the first null breaks out of this block with id set to that
    // lookup, so only one missing view is ever reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageScaleView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This id comes from another package's R class, not the one imported above; the lookup and
      // null check work the same way.
      id = sqip.cardentry.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here
      // once all three lookups have passed.
      return new V4SimpleFragmentBinding((FrameLayout) rootView, avatar, backgroundImage, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
