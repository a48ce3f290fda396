/*
 * Gives typed access to four views of R.layout.fragment_recent_order_items. inflate() builds the
 * tree, adds it to a parent only when asked, and passes the root to bind(). bind() checks each
 * child by id in a fixed order and either constructs the binding or throws a NullPointerException
 * naming the first missing id. The root itself must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the recent order items screen: the add-to-basket control, the items list, and the
 * title.
 */
public final class FragmentRecentOrderItemsBinding implements ViewBinding {
  /**
   * The same view that bind() received and getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView addToBasket;

  @NonNull
  public final RoundedFrameLayout addToBasketContainer;

  /**
   * Filled from the view with id itemsRv.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final CustomFontTextView titleText;

  public FragmentRecentOrderItemsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView addToBasket,
      @NonNull RoundedFrameLayout addToBasketContainer, @NonNull RecyclerView itemsRv,
      @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.addToBasketContainer = addToBasketContainer;
    this.itemsRecyclerView = itemsRv;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added after inflation, and
   * binding runs on it afterwards.
   */
  @NonNull
  public static FragmentRecentOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup leaves the block with id still set to that view. The resource name then goes
   * into the thrown message.
   */
  @NonNull
  public static FragmentRecentOrderItemsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // This is checked first, so when both add-to-basket views are missing the error names
      // addToBasket.
      id = R.id.addToBasket;
      DefaultFontTextView addToBasket = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.addToBasketContainer;
      RoundedFrameLayout addToBasketContainer = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addToBasketContainer == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      // The list must be a RecyclerView. A view of another type with this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView itemsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      // The field is titleText, but the layout id is titleTv. It must match the layout's id.
      id = R.id.titleTv;
      CustomFontTextView titleText = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout. Any other root fails here with a ClassCastException.
      return new FragmentRecentOrderItemsBinding((LinearLayout) rootView, addToBasket, addToBasketContainer,
          itemsRv, titleText);
    }
    // Example: a layout without titleTv yields the message prefix followed by the package name and
    // ":id/titleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
