/*
 * Gives typed access to the refer fragment layout: a LinearLayout root with a banner image, an
 * advisory text, a title in CustomFontTextView, a body text and a PepperButton. inflate builds it
 * from fragment_refer, and bind looks up the five children in a fixed order. bind builds the
 * binding only when all are present and otherwise throws with the first missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class ReferFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DefaultFontTextView advisoryTv;

  public final ImageView banner;

  /**
   * The only CustomFontTextView here; the other text views are DefaultFontTextView, and bind's
   * cast must match the type the layout declares.
   */
  public final CustomFontTextView copyTitleTv;

  public final PepperButton referButton;

  public final DefaultFontTextView referText;

  /**
   * Called by bind after all five lookups succeed; arguments are stored without checks.
   */
  public ReferFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final DefaultFontTextView advisoryTv, @NonNull final ImageView banner,
      @NonNull final CustomFontTextView copyTitleTv, @NonNull final PepperButton referButton,
      @NonNull final DefaultFontTextView referText) {
    this.rootView = rootView;
    this.advisoryTv = advisoryTv;
    this.banner = banner;
    this.copyTitleTv = copyTitleTv;
    this.referButton = referButton;
    this.referText = referText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if banner is absent, advisoryTv is found first, id becomes R.id.banner, the break
    // skips the remaining three lookups and the message names banner.
    missingId: {
      id = R.id.advisoryTv;
      final DefaultFontTextView advisoryTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (advisoryTv == null) {
        break missingId;
      }

      id = R.id.banner;
      final ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.copyTitleTv;
      final CustomFontTextView copyTitleTv = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (copyTitleTv == null) {
        break missingId;
      }

      id = R.id.referButton;
      final PepperButton referButton = (PepperButton) ViewBindings.findChildViewById(rootView, id);
      if (referButton == null) {
        break missingId;
      }

      id = R.id.referText;
      final DefaultFontTextView referText = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (referText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type only surfaces once every child was found.
      return new ReferFragmentBinding((LinearLayout) rootView, advisoryTv, banner, copyTitleTv,
          referButton, referText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReferFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added explicitly, so
    // bind always gets the layout root rather than parent.
    final View root = inflater.inflate(R.layout.fragment_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
