/*
 * Holds typed references to the views of a progress dialog layout: a rounded root, a title, a body
 * text and a progress bar. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument inflate builds the layout detached and passes its root to bind. bind finds each
 * child by id and throws with the first missing id's resource name before any binding object
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final RoundedFrameLayout rootView;

  @NonNull
  public final DefaultFontTextView bodyTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final DefaultFontTextView titleTv;

  public DialogProgressBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull DefaultFontTextView bodyTv, @NonNull ProgressBar progressBar,
      @NonNull RoundedFrameLayout container, @NonNull DefaultFontTextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.progressBar = progressBar;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and because
    // attachToParent is false, parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root itself, which the casts in
    // bind require.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.bodyTv;
      DefaultFontTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is the root view itself, cast rather than looked up. container and rootView
      // therefore always refer to the same object, and no id check is made for it.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.titleTv;
      DefaultFontTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogProgressBinding((RoundedFrameLayout) rootView, bodyTv, progressBar,
          container, titleTv);
    }
    // id holds the id whose lookup failed. For example, a layout without the progress bar reports
    // R.id.progressBar's resource name, and titleTv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
