/*
 * Shows the payment summary lines in a recycler list. Rows match only when they are equal in full,
 * so any change to a line counts as a removed row plus an inserted one, not an update. Each row is
 * styled once by the UiDecorator when it is created. Binding sets the title, formats the price
 * through CurrencyFormatter with the row's resources, and bolds both texts for important lines.
 */
package app.checkout2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import app.util2.CurrencyFormatter;

import app.ui.binding.RvItemCheckoutPaymentInfoBinding;

import app.theme.UiDecorator;

/**
 * Adapter for the payment summary lines. A line counts as the same item only when it is equal in
 * full, and the contents of a matched line always count as unchanged.
 */
public final class CheckoutPaymentInfoAdapter extends BaseAdapter<CheckoutPaymentInfo,
        CheckoutPaymentInfoAdapter.CheckoutPaymentInfoViewHolder> {
    public static final DiffUtil.ItemCallback<CheckoutPaymentInfo> diffCallback;
    public final UiDecorator uiDecorator;

    static {
        new Companion(null);
        diffCallback = new DiffUtil
                .ItemCallback<CheckoutPaymentInfo>() {
            @Override
            public boolean areContentsTheSame(final CheckoutPaymentInfo oldItem, final CheckoutPaymentInfo newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Always true: any difference is handled by the item check below.
                return true;
            }

            @Override
            public boolean areItemsTheSame(final CheckoutPaymentInfo oldItem, final CheckoutPaymentInfo newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Items match only when title, price and important flag are all equal.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    public CheckoutPaymentInfoAdapter(final UiDecorator uiDecorator) {
        super(CheckoutPaymentInfoAdapter.diffCallback);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        this.uiDecorator = uiDecorator;
    }

    @Override
    public long getItemId(final int position) {
        // The id is the whole info's hashCode, so it changes with title, price or flag, and two
        // identical lines share an id.
        return this.getItem(position).hashCode();
    }

    @Override
    public void onBindViewHolder(final CheckoutPaymentInfoViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final CheckoutPaymentInfo info = this.getItem(position);
        holder.getInfoTitle().setText(info.getTitle());
        final DefaultFontTextView priceView = holder.getInfoPrice();
        // The resources come from the row view itself, so formatting uses that view's context.
        final Resources resources = holder.itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
        priceView.setText(CurrencyFormatter.formatCurrency(resources, info.getPrice()));
        // Bold is set both ways on every bind, so a recycled row that showed an important line
        // loses bold when bound to a plain one.
        holder.getInfoTitle().setBold(info.isImportant());
        holder.getInfoPrice().setBold(info.isImportant());
    }

    @Override
    public CheckoutPaymentInfoViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Decoration happens only here; rebinding a recycled row keeps the styling it already has.
        final CheckoutPaymentInfoViewHolder holder = new CheckoutPaymentInfoViewHolder(parent);
        this.uiDecorator.decorateText(holder.getInfoTitle());
        this.uiDecorator.decorateText(holder.getInfoPrice());
        return holder;
    }

    /**
     * Keeps the title and price views from the binding; both are DefaultFontTextView, which
     * provides the setBold used during binding.
     */
    public static final class CheckoutPaymentInfoViewHolder extends BaseViewHolder<RvItemCheckoutPaymentInfoBinding> {
        public final DefaultFontTextView infoPrice;
        public final DefaultFontTextView infoTitle;

        public CheckoutPaymentInfoViewHolder(final ViewGroup parent) {
            // CheckoutPaymentInfoInflater.INSTANCE tells the base holder how to inflate this row.
            super(parent, CheckoutPaymentInfoInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            final DefaultFontTextView infoTitleTv = this.getBinding().infoTitleTv;
            Intrinsics.checkNotNullExpressionValue(infoTitleTv, "binding.infoTitleTv");
            this.infoTitle = infoTitleTv;
            final DefaultFontTextView infoPriceTv = this.getBinding().infoPriceTv;
            Intrinsics.checkNotNullExpressionValue(infoPriceTv, "binding.infoPriceTv");
            this.infoPrice = infoPriceTv;
        }

        public final DefaultFontTextView getInfoPrice() {
            return this.infoPrice;
        }

        public final DefaultFontTextView getInfoTitle() {
            return this.infoTitle;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
