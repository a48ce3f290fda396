/*
 * Holds the consent panel's views: a body text, two switches and a terms text inside a
 * LinearLayout. There is only bind, so it works on views inflated elsewhere; GdprEnrollmentBinding
 * calls it on an included sub-layout. bind looks up the four children in order and returns a
 * holder, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultSwitch;

public final class GdprBodyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView bodyText;

  @NonNull
  public final DefaultSwitch marketingCheckBox;

  @NonNull
  public final DefaultSwitch shareCheckBox;

  @NonNull
  public final DefaultFontTextView termsText;

  /**
   * Parameter names follow the layout ids while the fields use other names.
   * gdprReceiveMarketingSwitch becomes marketingCheckBox and gdprUseDataSwitch becomes
   * shareCheckBox, although both are DefaultSwitch instances.
   */
  public GdprBodyBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView gdprBodyTv,
      @NonNull DefaultSwitch gdprReceiveMarketingSwitch,
      @NonNull DefaultSwitch gdprUseDataSwitch, @NonNull DefaultFontTextView termsTv) {
    this.rootView = rootView;
    this.bodyText = gdprBodyTv;
    this.marketingCheckBox = gdprReceiveMarketingSwitch;
    this.shareCheckBox = gdprUseDataSwitch;
    this.termsText = termsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprBodyBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // The ids mix styles: gdpr_body, gdpr_receive_marketing and gdpr_use_data are snake_case,
      // while termsText is not. The error message reports whichever of these is absent, in this
      // order.
      id = R.id.gdpr_body;
      DefaultFontTextView gdprBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (gdprBodyTv == null) {
        break missingId;
      }

      id = R.id.gdpr_receive_marketing;
      DefaultSwitch gdprReceiveMarketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gdprReceiveMarketingSwitch == null) {
        break missingId;
      }

      id = R.id.gdpr_use_data;
      DefaultSwitch gdprUseDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gdprUseDataSwitch == null) {
        break missingId;
      }

      id = R.id.termsText;
      DefaultFontTextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs last, after every child has been found.
      return new GdprBodyBinding((LinearLayout) rootView, gdprBodyTv, gdprReceiveMarketingSwitch,
          gdprUseDataSwitch, termsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
