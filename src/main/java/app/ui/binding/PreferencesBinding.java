/*
 * Gives typed access to the preferences screen: a default-tip row with label and amount texts, a
 * divider, and a marketing row with a switch and its text. inflate builds fragment_preferences and
 * passes its root to bind. bind resolves all seven children in a fixed order and returns only when
 * every one was found, so no field of a returned holder is null. Otherwise it throws with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultSwitch;

public final class PreferencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView defaultTipAmountTv;

  /**
   * Both row containers are bound as well as their contents, so callers can show or hide a whole
   * row through defaultTipContainer or receiveMarketingContainer.
   */
  @NonNull
  public final LinearLayout defaultTipContainer;

  @NonNull
  public final DefaultFontTextView defaultTipLabelTv;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout receiveMarketingContainer;

  @NonNull
  public final DefaultSwitch receiveMarketingSwitch;

  @NonNull
  public final DefaultFontTextView receiveMarketingTv;

  public PreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView defaultTipAmountTv,
      @NonNull LinearLayout defaultTipContainer, @NonNull DefaultFontTextView defaultTipLabelTv,
      @NonNull View divider, @NonNull LinearLayout receiveMarketingContainer,
      @NonNull DefaultSwitch receiveMarketingSwitch,
      @NonNull DefaultFontTextView receiveMarketingTv) {
    this.rootView = rootView;
    this.defaultTipAmountTv = defaultTipAmountTv;
    this.defaultTipContainer = defaultTipContainer;
    this.defaultTipLabelTv = defaultTipLabelTv;
    this.divider = divider;
    this.receiveMarketingContainer = receiveMarketingContainer;
    this.receiveMarketingSwitch = receiveMarketingSwitch;
    this.receiveMarketingTv = receiveMarketingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // The lookup order is the tip amount, tip container, tip label, divider, then the three
      // marketing views. If the tip row and divider are present but receiveMarketingSwitch is
      // absent, id ends as R.id.receiveMarketingSwitch and that name is reported.
      id = R.id.defaultTipAmountTv;
      DefaultFontTextView defaultTipAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTipAmountTv == null) {
        break missingId;
      }

      id = R.id.defaultTipContainer;
      // The amount text was found before its container because each lookup searches the whole tree
      // under rootView, not just one level of it.
      LinearLayout defaultTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultTipContainer == null) {
        break missingId;
      }

      id = R.id.defaultTipLabelTv;
      DefaultFontTextView defaultTipLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTipLabelTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.receiveMarketingContainer;
      LinearLayout receiveMarketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveMarketingContainer == null) {
        break missingId;
      }

      id = R.id.receiveMarketingSwitch;
      DefaultSwitch receiveMarketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (receiveMarketingSwitch == null) {
        break missingId;
      }

      id = R.id.receiveMarketingTv;
      DefaultFontTextView receiveMarketingTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveMarketingTv == null) {
        break missingId;
      }

      // The unchecked cast of the root to LinearLayout comes only after all seven lookups succeed.
      return new PreferencesBinding((LinearLayout) rootView, defaultTipAmountTv,
          defaultTipContainer, defaultTipLabelTv, divider, receiveMarketingContainer,
          receiveMarketingSwitch, receiveMarketingTv);
    }
    // The message is the fixed prefix followed by the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
