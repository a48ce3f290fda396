/*
 * Binds the debug screen layout: a ScrollView root holding text views, buttons, a switch and a
 * spinner, each exposed as a public final field. inflate builds the view tree without attaching
 * it, adds it to the parent only when asked, and hands it to bind. bind looks up all twelve
 * children in a fixed order and stops at the first one that is absent. Once built, a binding only
 * holds references, so callers read or wire the fields after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultSwitch;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DefaultFontTextView appVersionTv;

  @NonNull
  public final PepperButton bustCacheBtn;

  @NonNull
  public final DefaultFontTextView currentV4Url;

  @NonNull
  public final PepperButton debugLocalizationBtn;

  @NonNull
  public final PepperButton debugSettingsBtn;

  @NonNull
  public final DefaultSwitch enableMockSwitch;

  @NonNull
  public final Spinner locationsSpinner;

  @NonNull
  public final PepperButton pointAtBetaV4Button;

  @NonNull
  public final PepperButton pointAtCustomV4Button;

  @NonNull
  public final PepperButton pointAtLiveV4Button;

  @NonNull
  public final PepperButton setMockLocationButton;

  @NonNull
  public final PepperButton viewRuntimeSettingsBtn;

  /**
   * Stores each view as given; the children arrive in the order bind looks them up, and because
   * several arguments share a type, swapping two would still compile but wire the wrong view.
   */
  public FragmentDebugBinding(@NonNull ScrollView rootView,
      @NonNull DefaultFontTextView appVersionTv, @NonNull PepperButton bustCacheBtn,
      @NonNull DefaultFontTextView currentV4Url, @NonNull PepperButton debugLocalizationBtn,
      @NonNull PepperButton debugSettingsBtn, @NonNull DefaultSwitch enableMockSwitch,
      @NonNull Spinner locationsSpinner, @NonNull PepperButton pointAtBetaV4Button,
      @NonNull PepperButton pointAtCustomV4Button, @NonNull PepperButton pointAtLiveV4Button,
      @NonNull PepperButton setMockLocationButton, @NonNull PepperButton viewRuntimeSettingsBtn) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.bustCacheBtn = bustCacheBtn;
    this.currentV4Url = currentV4Url;
    this.debugLocalizationBtn = debugLocalizationBtn;
    this.debugSettingsBtn = debugSettingsBtn;
    this.enableMockSwitch = enableMockSwitch;
    this.locationsSpinner = locationsSpinner;
    this.pointAtBetaV4Button = pointAtBetaV4Button;
    this.pointAtCustomV4Button = pointAtCustomV4Button;
    this.pointAtLiveV4Button = pointAtLiveV4Button;
    this.setMockLocationButton = setMockLocationButton;
    this.viewRuntimeSettingsBtn = viewRuntimeSettingsBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without attaching; attachment happens below only on request, and requesting it with a
    // null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so breaking out of this labelled block leaves id at the view that
    // was not found and skips the return below.
    missingId: {
      id = R.id.appVersionTv;
      // findChildViewById searches the root's descendants rather than the root itself, and its
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      DefaultFontTextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      // Example: if appVersionTv is found but bustCacheBtn is not, the block exits here with id
      // set to bustCacheBtn, the remaining ten views are never searched, and the error names
      // bustCacheBtn.
      id = R.id.bustCacheBtn;
      PepperButton bustCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (bustCacheBtn == null) {
        break missingId;
      }

      id = R.id.currentV4Url;
      DefaultFontTextView currentV4Url = ViewBindings.findChildViewById(rootView, id);
      if (currentV4Url == null) {
        break missingId;
      }

      id = R.id.debugLocalizationBtn;
      PepperButton debugLocalizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (debugLocalizationBtn == null) {
        break missingId;
      }

      id = R.id.debugSettingsBtn;
      PepperButton debugSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (debugSettingsBtn == null) {
        break missingId;
      }

      id = R.id.enableMockSwitch;
      DefaultSwitch enableMockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableMockSwitch == null) {
        break missingId;
      }

      id = R.id.locationsSpinner;
      Spinner locationsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationsSpinner == null) {
        break missingId;
      }

      id = R.id.pointAtBetaV4Button;
      PepperButton pointAtBetaV4Button = ViewBindings.findChildViewById(rootView, id);
      if (pointAtBetaV4Button == null) {
        break missingId;
      }

      id = R.id.pointAtCustomV4Button;
      PepperButton pointAtCustomV4Button = ViewBindings.findChildViewById(rootView, id);
      if (pointAtCustomV4Button == null) {
        break missingId;
      }

      id = R.id.pointAtLiveV4Button;
      PepperButton pointAtLiveV4Button = ViewBindings.findChildViewById(rootView, id);
      if (pointAtLiveV4Button == null) {
        break missingId;
      }

      id = R.id.setMockLocationButton;
      PepperButton setMockLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (setMockLocationButton == null) {
        break missingId;
      }

      id = R.id.viewRuntimeSettingsBtn;
      PepperButton viewRuntimeSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewRuntimeSettingsBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout root to be a
      // ScrollView.
      return new FragmentDebugBinding((ScrollView) rootView, appVersionTv, bustCacheBtn,
          currentV4Url, debugLocalizationBtn, debugSettingsBtn, enableMockSwitch, locationsSpinner,
          pointAtBetaV4Button, pointAtCustomV4Button, pointAtLiveV4Button, setMockLocationButton,
          viewRuntimeSettingsBtn);
    }
    // Runs only after a break, turning the numeric id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
