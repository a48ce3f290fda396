/*
 * Exposes the views of one rv_item_checkout_award row through final typed fields. inflate creates
 * the row without attaching it, adds it to parent only on request, and sends the row root to bind.
 * bind finds each child by ID in order. It either throws naming the first absent one or casts the
 * root to LinearLayout and calls the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Binds one award row of the checkout list: two text views and a radio button, all required by
 * bind.
 */
public final class RvItemCheckoutAwardBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DefaultFontTextView awardDetailsTv;

  @NonNull
  public final DefaultFontTextView awardNameTv;

  /**
   * bind checks only its presence and type and does not change its checked state.
   */
  @NonNull
  public final RadioButton radioButton;

  /**
   * The parameter rootView is stored in the field root. The two text views share a type, so the
   * compiler does not check their order.
   */
  public RvItemCheckoutAwardBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView awardDetailsTv, @NonNull DefaultFontTextView awardNameTv,
      @NonNull RadioButton radioButton) {
    this.root = rootView;
    this.awardDetailsTv = awardDetailsTv;
    this.awardNameTv = awardNameTv;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RvItemCheckoutAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the row's own root reaches bind; when attachToParent is true it
    // is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.rv_item_checkout_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCheckoutAwardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw with id still set to the view that failed.
    missingId: {
      id = R.id.awardDetailsTv;
      DefaultFontTextView awardDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (awardDetailsTv == null) {
        break missingId;
      }

      id = R.id.awardNameTv;
      DefaultFontTextView awardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (awardNameTv == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // Assigned as RadioButton from the generic lookup, so another view class under this ID
      // throws ClassCastException here.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws after all children were found.
      return new RvItemCheckoutAwardBinding((LinearLayout) rootView, awardDetailsTv, awardNameTv,
          radioButton);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with awardNameTv absent, id holds R.id.awardNameTv and radioButton is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
