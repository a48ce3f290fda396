/*
 * Holds the views of the basket quantity dialog. inflate creates its layout detached, attaches it
 * on request and calls bind. bind finds the button, its container and the quantity counter under
 * the root, or throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PlusMinusCounter;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

/**
 * Holds the views of the basket quantity dialog; every field is non-null once bind returns.
 */
public final class DialogPreorderOc2BasketQuantityBinding implements ViewBinding {
  /**
   * The LinearLayout that bind cast from its argument; getRoot returns it.
   */
  public final LinearLayout rootView;

  /**
   * Typed as DefaultFontTextView, under the name button.
   */
  public final DefaultFontTextView button;

  /**
   * A RoundedFrameLayout with id buttonContainer; whether it holds button is set by the layout and
   * is not checked here.
   */
  public final RoundedFrameLayout buttonContainer;

  public final PlusMinusCounter quantityCounter;

  /**
   * Stores its arguments as given, without any null checks.
   */
  public DialogPreorderOc2BasketQuantityBinding(LinearLayout rootView,
      DefaultFontTextView button, RoundedFrameLayout buttonContainer,
      PlusMinusCounter quantityCounter) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.quantityCounter = quantityCounter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, in which case
   * parent must be non-null.
   */
  public static DialogPreorderOc2BasketQuantityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preorder_oc2_basket_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the button, its container and the counter in that order and stops at the first
   * missing one; the dialog root must be a LinearLayout for the cast.
   */
  public static DialogPreorderOc2BasketQuantityBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      // A view at this id that is not a DefaultFontTextView fails with a ClassCastException rather
      // than the missing-view message.
      DefaultFontTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      RoundedFrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.quantityCounter;
      PlusMinusCounter quantityCounter = ViewBindings.findChildViewById(rootView, id);
      if (quantityCounter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all three
      // lookups have succeeded.
      return new DialogPreorderOc2BasketQuantityBinding((LinearLayout) rootView, button, buttonContainer,
          quantityCounter);
    }
    // id still holds the failed lookup, so the message names the missing view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
