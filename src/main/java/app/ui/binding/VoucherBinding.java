/*
 * Binds the fragment_vouchers layout, rooted at a LinearLayout, to typed fields for a submit
 * button, a code input and a title. inflate builds the tree unattached and passes it to bind. bind
 * resolves the three child ids in order and throws a NullPointerException naming the first one
 * missing, so only a complete layout yields a binding.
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
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

public final class VoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the layout ids: submitButton is submit, voucherCodeInput is
   * voucherCode and screenTitle is voucherScreenTitleTv.
   */
  @NonNull
  public final PepperButton submitButton;

  @NonNull
  public final PepperEditText voucherCodeInput;

  @NonNull
  public final DefaultFontTextView screenTitle;

  public VoucherBinding(@NonNull LinearLayout rootView, @NonNull PepperButton submitButton,
      @NonNull PepperEditText voucherCodeInput, @NonNull DefaultFontTextView screenTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.voucherCodeInput = voucherCodeInput;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view; for example, a missing code input
    // reports R.id.voucherCode.
    missingId: {
      id = R.id.submit;
      PepperButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      PepperEditText voucherCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeInput == null) {
        break missingId;
      }

      id = R.id.voucherScreenTitleTv;
      DefaultFontTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new VoucherBinding((LinearLayout) rootView, submitButton, voucherCodeInput,
          screenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
