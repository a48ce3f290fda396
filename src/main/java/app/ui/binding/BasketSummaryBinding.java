/*
 * Binds an existing basket summary view: a LinearLayout root, two TickerView counters for item
 * count and total value, and a view basket button that bind also requires. Only bind is offered,
 * so callers must pass a view whose layout has all three ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.robinhood.ticker.TickerView;

public final class BasketSummaryBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TickerView itemCountText;

  @NonNull
  public final TickerView totalPriceText;

  public BasketSummaryBinding(@NonNull LinearLayout rootLayout,
                              @NonNull TickerView itemCountText, @NonNull TickerView totalValueText,
                              @NonNull DefaultFontTextView viewBasketButton) {
    this.rootLayout = rootLayout;
    this.itemCountText = itemCountText;
    // The constructor argument totalValueText is stored under the name totalPriceText.
    this.totalPriceText = totalValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BasketSummaryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If several ids are absent, the exception names the first
      // missing one of itemCount, totalValue and viewBasketButton.
      id = R.id.itemCount;
      TickerView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TickerView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      id = R.id.viewBasketButton;
      DefaultFontTextView viewBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBasketButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new BasketSummaryBinding((LinearLayout) rootView, itemCountText, totalValueText,
          viewBasketButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
