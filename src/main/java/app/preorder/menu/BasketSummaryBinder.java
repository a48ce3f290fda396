/*
 * Applies a BasketInfo to the basket button in the fragment's binding: whether the button shows,
 * the item count text, and the subtotal formatted as currency in a TickerView. The fragment
 * creates one in initViews and subscribes it to the presenter's selected-group stream. The
 * fragment reference is used only to reach its resources.
 */
package app.preorder.menu;

import android.content.res.Resources;
import android.widget.LinearLayout;

import app.ui.binding.FragmentPreorderMenuOc2Binding;
import com.robinhood.ticker.TickerView;

import app.util2.CurrencyFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.order.model.BasketInfo;

import kotlin.Unit;

import app.util.AppExtensionsKt;

public final class BasketSummaryBinder extends Lambda<Unit> implements Function1<BasketInfo, Unit> {
    public final FragmentPreorderMenuOc2Binding binding;
    public final PreOrderMenuFragment fragment;

    public BasketSummaryBinder(FragmentPreorderMenuOc2Binding binding, PreOrderMenuFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(BasketInfo basketInfo) {
        bind(basketInfo);
        return Unit.INSTANCE;
    }

    public final void bind(BasketInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LinearLayout linearLayout = this.binding.incViewBasketButton.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "incViewBasketButton.root");
        // Visible when subtotal plus item count is above zero. A subtotal of 0.0 with 0 items
        // hides it, while 2 items at 0.0 sum to 2.0 and show it.
        AppExtensionsKt.setVisibleOrGone(linearLayout, it.getSubtotalPrice() + ((double) it.getTotalItemCount()) > 0.0d);
        this.binding.incViewBasketButton.itemCountText.setText(String.valueOf(it.getTotalItemCount()));
        TickerView tickerView = this.binding.incViewBasketButton.totalPriceText;
        Resources resources = this.fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        tickerView.setText(CurrencyFormatter.formatCurrency(resources, it.getSubtotalPrice()));
    }
}
