/*
 * Binds the fragment_enter_field layout: a LinearLayout holding a title area, a body text, a text
 * input layout with its edit text, and two buttons. The title area has a text view, an icon text
 * view and two image views. inflate creates the view and passes it to bind. bind looks up nine
 * children by id in a fixed order and throws NullPointerException naming the first id that is
 * absent. The titleImage view must also be present for bind to succeed. Each field is final and is
 * set once by the constructor.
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
import com.elnono.tenants.tenantname.ui.customViews.IconTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

public final class EnterFieldBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DefaultFontTextView bodyTv;

  @NonNull
  public final PepperButton primaryButton;

  /**
   * Holds the view found under R.id.button2, which the constructor receives as secondaryButton.
   */
  @NonNull
  public final PepperButton button2;

  /**
   * A plain ImageView under R.id.defaultTitleIcon. It is a separate view from the IconTextView
   * held in titleIcon.
   */
  @NonNull
  public final ImageView defaultTitleIcon;

  /**
   * Found under R.id.inputEt, in a separate lookup from inputLayout, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final PepperEditText inputEt;

  /**
   * Looked up under R.id.inputEtLay, whose name differs from the field's name.
   */
  @NonNull
  public final PepperTextInputLayout inputLayout;

  @NonNull
  public final IconTextView titleIcon;

  @NonNull
  public final CustomFontTextView titleTv;

  public EnterFieldBinding(@NonNull LinearLayout rootLayout,
                           @NonNull DefaultFontTextView bodyText, @NonNull PepperButton primaryButton,
                           @NonNull PepperButton secondaryButton, @NonNull ImageView defaultTitleIcon,
                           @NonNull PepperEditText inputEditText,
                           @NonNull PepperTextInputLayout inputLayout,
                           @NonNull IconTextView titleIcon, @NonNull ImageView container,
                           @NonNull CustomFontTextView titleText) {
    this.rootLayout = rootLayout;
    this.bodyTv = bodyText;
    this.primaryButton = primaryButton;
    this.button2 = secondaryButton;
    this.defaultTitleIcon = defaultTitleIcon;
    this.inputEt = inputEditText;
    this.inputLayout = inputLayout;
    this.titleIcon = titleIcon;
    this.titleTv = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EnterFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params; attaching happens only through addView below.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_enter_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterFieldBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bodyTv;
      DefaultFontTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // button1 and button2 map to primaryButton and button2 in that order; swapping the
      // ids swaps which field each button lands in.
      id = R.id.button1;
      PepperButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.button2;
      PepperButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.defaultTitleIcon;
      ImageView defaultTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitleIcon == null) {
        break missingId;
      }

      id = R.id.inputEt;
      PepperEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputEtLay;
      PepperTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      IconTextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // titleImage is required here. If it is absent, bind throws even when every other view was
      // found.
      id = R.id.titleImage;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It runs only
      // after all nine lookups succeed.
      return new EnterFieldBinding((LinearLayout) rootView, bodyText, primaryButton, secondaryButton,
          defaultTitleIcon, inputEditText, inputLayout, titleIcon, container, titleText);
    }
    // For example, if inputEtLay is absent and every earlier id is found, id holds R.id.inputEtLay
    // here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
