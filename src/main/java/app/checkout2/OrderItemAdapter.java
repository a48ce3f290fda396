/*
 * A RecyclerView adapter that shows CheckoutOrderItem rows with a quantity counter, a title, a
 * formatted price and an optional modifiers line. onCreateViewHolder builds the holder from the
 * inflated binding and styles its four text views once. onBindViewHolder fills them in and decides
 * whether the row can be clicked. When clickListener is non-null, a tap looks up the item at the
 * holder's current position and passes it on; with a null listener, rows are made not clickable.
 */
package app.checkout2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseAdapter;
import base.BaseViewHolder;
import app.strings.StringPlaceholderData;
import app.theme.UiDecorator;
import app.util.AppExtensionsKt;
import app.util2.CurrencyFormatter;

import com.elnono.tenants.blueowlcoffee.R;
import app.ui.binding.RvItemCheckoutOrderItemBinding;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderItemAdapter extends BaseAdapter<CheckoutOrderItem, OrderItemAdapter.OrderItemViewHolder> {

    public final UiDecorator uiDecorator;

    /**
     * The constructor doesn't check this for null; a null listener turns off row clicks in
     * onBindViewHolder.
     */
    public final Function1<CheckoutOrderItem, Unit> clickListener;

    public OrderItemAdapter(UiDecorator uiDecorator, Function1<? super CheckoutOrderItem, Unit> clickListener) {
        // Passes only null and default markers, so the base adapter falls back to its own default
        // for its first argument.
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        this.uiDecorator = uiDecorator;
        this.clickListener = (Function1<CheckoutOrderItem, Unit>) clickListener;
    }



    /**
     * Reads the position at click time rather than bind time, so a row that moved still reports
     * the right item. A negative position, meaning the row is no longer bound to this adapter,
     * makes the click do nothing.
     */
    public static final void onItemClick(OrderItemAdapter this$0, OrderItemViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function1<CheckoutOrderItem, Unit> listener = this$0.clickListener;
        int position = holder.getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        CheckoutOrderItem item = this$0.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.bindingAdapterPosition)");
        listener.invoke(item);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CheckoutOrderItem item = getItem(position);
        // The counter is filled in only for a positive quantity; zero or a negative value clears
        // it.
        if (item.getQuantity() > 0) {
            holder.getCounterView().setText((CharSequence)holder.itemView.getContext().getString(R.string.counter_placeholder,
                    StringPlaceholderData.withCount(item.getQuantity())));
        } else {
            holder.getCounterView().setText((CharSequence)null);
        }

        holder.getProductNameView().setText((CharSequence)item.getTitle());
        TextView priceView = holder.getPriceView();
        Resources resources = holder.itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
        priceView.setText((CharSequence)CurrencyFormatter.formatCurrency(resources, item.getPrice()));
        // The subtitle is set first and its visibility is then judged from the view's text. A null
        // subtitle reads back as empty, so the line is hidden.
        holder.getModifiersView().setText((CharSequence)item.getSubtitle());
        TextView modifiersView = holder.getModifiersView();
        CharSequence modifiersText = holder.getModifiersView().getText();
        Intrinsics.checkNotNullExpressionValue(modifiersText, "holder.modifiersTv.text");
        AppExtensionsKt.setVisibleOrGone((View)modifiersView, !StringsKt.isBlank(modifiersText));
        // Recycled holders may keep the state of an earlier bind, so both the listener and the
        // clickable flag are set in each branch.
        if (clickListener != null) {
            holder.itemView.setClickable(true);
            final OrderItemAdapter adapter = this;
            holder.itemView.setOnClickListener(v -> {
                onItemClick(adapter, holder, v);
            });
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Styling happens once per holder here, not on every bind.
     */
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final OrderItemViewHolder holder = new OrderItemViewHolder(parent);
        uiDecorator.styleText(holder.getCounterView());
        uiDecorator.styleText(holder.getProductNameView());
        uiDecorator.styleText(holder.getPriceView());
        uiDecorator.styleText(holder.getModifiersView());
        return holder;
    }

    /**
     * Caches the four text views from the inflated binding.
     */
    public static final class OrderItemViewHolder extends BaseViewHolder<RvItemCheckoutOrderItemBinding> {
        public final TextView counterView;
        public final TextView modifiersView;
        public final TextView priceView;
        public final TextView productNameView;



        public OrderItemViewHolder(ViewGroup parent) {
            // The base class inflates the binding through OrderItemBindingInflater before the
            // views are read from it.
            super(parent, OrderItemBindingInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            DefaultFontTextView counterText = ((RvItemCheckoutOrderItemBinding) getBinding()).counterTv;
            Intrinsics.checkNotNullExpressionValue(counterText, "binding.counterTv");
            this.counterView = counterText;
            DefaultFontTextView productNameText = ((RvItemCheckoutOrderItemBinding)getBinding()).productNameTv;
            Intrinsics.checkNotNullExpressionValue(productNameText, "binding.productNameTv");
            this.productNameView = productNameText;
            DefaultFontTextView modifiersText = ((RvItemCheckoutOrderItemBinding)getBinding()).productModifiersTv;
            Intrinsics.checkNotNullExpressionValue(modifiersText, "binding.productModifiersTv");
            this.modifiersView = modifiersText;
            DefaultFontTextView priceText = ((RvItemCheckoutOrderItemBinding)getBinding()).priceTv;
            Intrinsics.checkNotNullExpressionValue(priceText, "binding.priceTv");
            this.priceView = priceText;
        }

        public final TextView getCounterView() {
            return this.counterView;
        }

        public final TextView getModifiersView() {
            return this.modifiersView;
        }

        public final TextView getProductNameView() {
            return this.productNameView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        // Function reference to the binding's inflate method
        public static final class OrderItemBindingInflater extends FunctionReferenceImpl implements Function3 {
            public static final OrderItemBindingInflater INSTANCE;

            /**
             * Delegates to the binding's static inflate.
             */
            public final RvItemCheckoutOrderItemBinding inflate(LayoutInflater p0, ViewGroup group, boolean attachToParent) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return RvItemCheckoutOrderItemBinding.inflate(p0, group, attachToParent);
            }

            @Override
            public Object invoke(Object inflater, Object group, Object attachToParent) {
                // Unboxes in the order inflater, parent, attach flag.
                return this.inflate((LayoutInflater) inflater, (ViewGroup) group, ((Boolean) attachToParent).booleanValue());
            }

            static {
                INSTANCE = new OrderItemBindingInflater();
            }

            public OrderItemBindingInflater() {
                super(3, RvItemCheckoutOrderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemCheckoutOrderItemBinding;", 0);
            }
        }
    }
}
