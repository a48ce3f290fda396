/*
 * Binds the onboarding layout's controls panel and its sign-in, sign-up and skip views. inflate
 * inflates detached, optionally adds the root to parent, and passes it to bind. bind looks up four
 * children in a fixed order, with ids taken from two R classes, and throws a NullPointerException
 * naming the first one missing. When all four are present, it casts the root to LinearLayout and
 * builds the binding.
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

import com.elnono.secretdj.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

/**
 * Binds the onboarding screen with its controls panel and sign-in, sign-up and skip actions.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedFrameLayout controls;

  @NonNull
  public final PepperButton signIn;

  @NonNull
  public final PepperButton signUp;

  /**
   * Typed as DefaultFontTextView rather than PepperButton. A view with this id of an unrelated
   * class throws ClassCastException during assignment in bind.
   */
  @NonNull
  public final DefaultFontTextView skipBtn;

  // layout receives the root view a second time and is not kept.
  public FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull RoundedFrameLayout controls,
      @NonNull LinearLayout layout, @NonNull PepperButton signIn, @NonNull PepperButton signUp,
      @NonNull DefaultFontTextView skipBtn) {
    this.rootView = rootView;
    this.controls = controls;
    this.signIn = signIn;
    this.signUp = signUp;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the blueowlcoffee R class while controls is looked up through the
    // secretdj R imported above, so both resource sets must agree on these ids.
    View root = inflater.inflate(com.elnono.tenants.blueowlcoffee.R.layout.fragment_onboarding,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding's root is the same view now held by parent.
    return bind(root);
  }

  /**
   * Fails with the resource name of the first of controls, signIn, signUp or skipBtn that is
   * absent.
   */
  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // This id comes from the imported R, unlike the other three ids, which are fully qualified.
      id = R.id.controls;
      RoundedFrameLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      // These three ids are fully qualified, so they do not depend on which R class is imported at
      // the top of the file.
      id = com.elnono.tenants.blueowlcoffee.R.id.signIn;
      PepperButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.signUp;
      PepperButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.skipBtn;
      DefaultFontTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout, and is cast to LinearLayout
      // both times.
      return new FragmentOnboardingBinding((LinearLayout) rootView, controls, (LinearLayout) rootView,
          signIn, signUp, skipBtn);
    }
    // Reached only through a break. id then holds the lookup that returned null, and
    // getResourceName converts it to the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
