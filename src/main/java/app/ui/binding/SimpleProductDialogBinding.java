/*
 * Binds a product dialog layout: a LinearLayout root with a title text, a PlusMinusCounter, an
 * add-to-basket text and a RoundedFrameLayout container for it. inflate creates the layout
 * detached, optionally adds it to parent, and passes the root to bind. bind looks up the four
 * children in declaration order and throws a NullPointerException naming the first absent id. Only
 * a complete set reaches the constructor, which stores the references unchanged.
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
import com.elnono.tenants.tenantname.ui.customViews.PlusMinusCounter;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public final class SimpleProductDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView addToBasket;

  @NonNull
  public final RoundedFrameLayout addToBasketContainer;

  @NonNull
  public final PlusMinusCounter quantityCounter;

  @NonNull
  public final DefaultFontTextView titleTv;

  public SimpleProductDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView addToBasket,
      @NonNull RoundedFrameLayout addToBasketContainer,
      @NonNull PlusMinusCounter quantityCounter, @NonNull DefaultFontTextView titleTv) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.addToBasketContainer = addToBasketContainer;
    this.quantityCounter = quantityCounter;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own LinearLayout, not parent, which the cast
    // in bind needs. When attachToParent is true, parent must be non-null, since it is
    // dereferenced by addView.
    View root = inflater.inflate(R.layout.dialog_simple_product_oc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleProductDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // addToBasket and addToBasketContainer are separate lookups. The container is not taken from
      // the label's parent, so each id must be present in the layout on its own.
      id = R.id.addToBasket;
      DefaultFontTextView addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.addToBasketContainer;
      RoundedFrameLayout addToBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketContainer == null) {
        break missingId;
      }

      // The generic lookup casts to PlusMinusCounter, so a different view class under this id
      // throws ClassCastException instead of the missing-id error.
      id = R.id.quantityCounter;
      PlusMinusCounter quantityCounter = ViewBindings.findChildViewById(rootView, id);
      if (quantityCounter == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DefaultFontTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast then requires the inflated
      // root to be a LinearLayout.
      return new SimpleProductDialogBinding((LinearLayout) rootView, addToBasket,
          addToBasketContainer, quantityCounter, titleTv);
    }
    // id holds the failing lookup's id. For example, a layout without quantityCounter reports that
    // entry, and titleTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
