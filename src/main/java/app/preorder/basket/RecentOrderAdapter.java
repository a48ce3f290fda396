/*
 * Renders each line of a past order as a row with title, modifiers, line price, quantity badge,
 * checkbox and divider. Entries are (item, checked) pairs submitted by RecentOrderItemsFragment.
 * The diff callback matches rows by product id and redraws a row when its checked flag changes.
 * onCreateViewHolder styles a holder's views once through the UiDecorator, and onBindViewHolder
 * fills them per position and routes the row click to the supplied callback, which the fragment
 * wires to the presenter's toggleItem.
 */
package app.preorder.basket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseAdapter;
import base.BaseViewHolder;
import app.order.model.PreorderHelper;
import app.order.model.RecentOrder;
import app.strings.StringPlaceholderData;
import app.theme.UiDecorator;
import app.ui.binding.RvItemRecentOrderItemBinding;
import app.util.AppExtensionsKt;
import app.util2.CurrencyFormatter;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

public final class RecentOrderAdapter extends BaseAdapter<Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean>, RecentOrderAdapter.ItemViewHolder> {
   public static final DiffUtil.ItemCallback<Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean>> diffCallback;

   public final UiDecorator uiDecorator;
   public final Function1<RecentOrder.RecentOrderItem, Unit> onItemClicked;

   static {
      new Companion(null);
      diffCallback = new DiffUtil.ItemCallback<Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean>>() {
         @Override
         public boolean areContentsTheSame(Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean> oldItem,
                          Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean> newItem) {
            // Only the checked flag is compared, so a row whose product data changed while its
            // selection stayed the same is not rebound.
            return oldItem.getSecond().booleanValue() == newItem.getSecond().booleanValue();
         }

         @Override
         public boolean areItemsTheSame(Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean> oldItem,
                          Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean> newItem) {
            // Rows count as the same item when their product ids are equal, and Objects.equals
            // also treats two null ids as equal.
            return Objects.equals(oldItem.getFirst().getProduct().getProductId(), newItem.getFirst().getProduct().getProductId());
         }
      };
   }

   public RecentOrderAdapter(UiDecorator uiDecorator, Function1<? super RecentOrder.RecentOrderItem, Unit> onItemClicked) {
      super(diffCallback);
      this.uiDecorator = uiDecorator;
      // The cast only narrows the generic parameter, and erasure means there is no runtime check.
      this.onItemClicked = (Function1<RecentOrder.RecentOrderItem, Unit>) onItemClicked;
   }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Pair<? extends RecentOrder.RecentOrderItem, ? extends Boolean> entry = getItem(position);
        RecentOrder.RecentOrderItem item = entry.component1();
        boolean isChecked = entry.component2().booleanValue();
        TextView titleView = holder.getProductTitle();
        String variantId = item.getProduct().getVariantId();
        // When a variant id is present it is shown as the title instead of the product label.
        titleView.setText(variantId == null ? item.getProduct().getLabel() : variantId);
        holder.getProductModifiers().setText(PreorderHelper.INSTANCE.getProductDescription(item.getProduct()));
        TextView priceView = holder.getPrice();
        Resources resources = holder.itemView.getResources();
        // The line price is the unit total times the quantity, e.g. 3.5 with quantity 2 passes 7.0
        // to CurrencyFormatter.
        priceView.setText(CurrencyFormatter.formatCurrency(resources, item.getProduct().getTotalPrice() * item.getQuantity()));
        // The badge shows only for quantities above one. For a quantity of one it is cleared and
        // hidden, so a recycled holder does not keep an old count.
        if (item.getQuantity() > 1) {
            holder.getQuantity()
                    .setText(holder.itemView.getContext()
                    .getString(R.string.counter_placeholder,
                            StringPlaceholderData.withCount(Integer.valueOf(item.getQuantity()))));
            AppExtensionsKt.setVisibleOrGone(holder.getQuantity(), true);
        } else {
            holder.getQuantity().setText(null);
            AppExtensionsKt.setVisibleOrGone(holder.getQuantity(), false);
        }

        holder.getCheckbox().setChecked(isChecked);
        // the divider is hidden under the last row
        AppExtensionsKt.setVisibleOrGone(holder.getDivider(), position < getItemCount() - 1);
        // The listener is set again on every bind, so a recycled holder reports the item now at
        // its position rather than the one it showed before.
        holder.itemView.setOnClickListener(view -> onItemClicked.invoke(item));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Decoration depends only on the UiDecorator and not on any item, so it runs once per
        // holder here rather than on every bind.
        ItemViewHolder viewHolder = new ItemViewHolder(parent);
        uiDecorator.decorateText(viewHolder.getProductTitle());
        uiDecorator.decorateText(viewHolder.getProductModifiers());
        uiDecorator.decorateText(viewHolder.getPrice());
        uiDecorator.decorateText(viewHolder.getQuantity());
        uiDecorator.decorateCheckBox(viewHolder.getCheckbox());
        viewHolder.getDivider().setBackgroundColor(uiDecorator.getColorScheme().getDividerColor());
        return viewHolder;
    }

   /**
    * Inflates RvItemRecentOrderItemBinding through ItemBindingInflater and caches the row's views
    * in fields, which onBindViewHolder and onCreateViewHolder read through the getters.
    */
   public static final class ItemViewHolder extends BaseViewHolder<RvItemRecentOrderItemBinding> {
      public final TextView productTitle;
      public final TextView productModifiers;
      public final TextView price;
      public final TextView quantity;
      public final CheckBox checkbox;
      public final View divider;

      public ItemViewHolder(ViewGroup parentView) {
         super(parentView, ItemBindingInflater.INSTANCE);
         this.productTitle = getBinding().productTitleTv;
         this.productModifiers = getBinding().productModifiersTv;
         this.price = getBinding().priceTv;
         this.quantity = getBinding().quantityTv;
         this.checkbox = getBinding().checkbox;
         this.divider = getBinding().divider;
      }

      public final CheckBox getCheckbox() {
         return checkbox;
      }

      public final View getDivider() {
         return divider;
      }

      public final TextView getPrice() {
         return price;
      }

      public final TextView getProductModifiers() {
         return productModifiers;
      }

      public final TextView getProductTitle() {
         return productTitle;
      }

      public final TextView getQuantity() {
         return quantity;
      }
   }

   public static final class Companion {
      public Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
