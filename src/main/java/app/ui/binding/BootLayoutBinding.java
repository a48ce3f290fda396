/*
 * Gives typed access to the boot screen: a LinearLayout root with an error prompt, a progress bar,
 * and retry and skip buttons. Both inflate overloads create the view from the layout and pass it
 * to bind. bind finds the children by id in a fixed order and throws with the first missing id's
 * resource name. contentLayout is not looked up; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class BootLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView errorPrompt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PepperButton retryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PepperButton skipButton;

  public BootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView errorPrompt, @NonNull ProgressBar progressBar,
      @NonNull PepperButton retryButton, @NonNull LinearLayout linearLayout,
      @NonNull PepperButton skipButton) {
    this.rootView = rootView;
    this.errorPrompt = errorPrompt;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.contentLayout = linearLayout;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent to derive layout
    // params from. The layout's root attributes are therefore not turned into params until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so that combination needs a real
    // parent.
    View root = inflater.inflate(R.layout.boot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BootLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.errorPrompt;
      DefaultFontTextView errorPrompt = ViewBindings.findChildViewById(rootView, R.id.errorPrompt);
      if (errorPrompt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      PepperButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retryBtn);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast and reused instead of looked up, so contentLayout and rootView always
      // refer to the same view. The cast sits between lookups, so a non-LinearLayout root throws
      // ClassCastException before the skip button is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.skipBtn;
      PepperButton skipButton = ViewBindings.findChildViewById(rootView, R.id.skipBtn);
      if (skipButton == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once as the linearLayout
      // argument stored in contentLayout.
      return new BootLayoutBinding((LinearLayout) rootView, errorPrompt, progressBar, retryButton,
          linearLayout, skipButton);
    }
    // Only the first missing view in lookup order is named. If both retryBtn and skipBtn are
    // absent, the message names retryBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
