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

import b2.a_2;
import b2.b_2;

/**
 * Binding for the recent order items screen: the add-to-basket control, the items list, and the
 * title.
 */
public final class RecentOrderItemsBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView addToBasket;

  @NonNull
  public final RoundedFrameLayout addToBasketContainer;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final CustomFontTextView titleText;

  public RecentOrderItemsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView addToBasket,
      @NonNull RoundedFrameLayout addToBasketContainer, @NonNull RecyclerView itemsRv,
      @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.addToBasketContainer = addToBasketContainer;
    this.itemsRv = itemsRv;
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
  public static RecentOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static RecentOrderItemsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.addToBasket;
      DefaultFontTextView addToBasket = (DefaultFontTextView) b_2.a(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.addToBasketContainer;
      RoundedFrameLayout addToBasketContainer = (RoundedFrameLayout) b_2.a(rootView, id);
      if (addToBasketContainer == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = (RecyclerView) b_2.a(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      // The field is titleText, but the layout id is titleTv. It must match the layout's id.
      id = R.id.titleTv;
      CustomFontTextView titleText = (CustomFontTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout. Any other root fails here with a ClassCastException.
      return new RecentOrderItemsBinding((LinearLayout) rootView, addToBasket, addToBasketContainer,
          itemsRv, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
