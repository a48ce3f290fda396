/*
 * Shows each payment item of a bill as a RecyclerView row with a count, a title, a formatted price
 * and a secondary line. onCreateViewHolder inflates the row through BillItemBindingFactory, caches
 * its four text views in BillItemViewHolder, colours them with the shared UiDecorator and sets the
 * counter's visibility. onBindViewHolder then fills those views from the item at the given
 * position. Both steps read the same final counterVisible flag, so a holder's counter visibility
 * and its text agree. The secondary line shows the joined modifiers, or else the ordering user's
 * name, and is hidden whenever its final text is blank.
 */
package app.bill.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseAdapter;
import base.BaseViewHolder;

import kotlin.collections.CollectionsKt;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import app.ui.binding.RvItemBillItemBinding;

import app.util.AppExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import order.model.PaymentItem;

import app.util2.CurrencyFormatter;
import app.util2.OrderBill;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import app.strings.StringPlaceholderData;

import kotlin.text.StringsKt;

import app.theme.UiDecorator;

/**
 * The row layout is fixed, so viewType is never consulted when creating holders.
 */
public final class BillItemAdapter extends BaseAdapter<PaymentItem, BillItemAdapter.BillItemViewHolder> {
   /**
    * Static, so every adapter instance passes the same callback to BaseAdapter.
    */
   public static final DiffUtil.ItemCallback<PaymentItem> diffCallback;
   /**
    * Fixed at construction. When false, the counter view is made gone once per holder and its text
    * is cleared on each bind.
    */
   public final boolean counterVisible;
   /**
    * Applied to the four text views of each new holder at creation, not again on rebind.
    */
   public final UiDecorator uiDecorator;

   static {
      new Companion((DefaultConstructorMarker)null);
      // areItemsTheSame accepts every non-null pair. areContentsTheSame answers true exactly when the two hash codes match, so
      // content comparison rests on PaymentItem.hashCode.
      diffCallback = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback<PaymentItem>() {
         @Override
         public boolean areItemsTheSame(PaymentItem oldItem, PaymentItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return true;
         }

         @Override
         public boolean areContentsTheSame(PaymentItem oldItem, PaymentItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean same;
            if (oldItem.hashCode() == newItem.hashCode()) {
               same = true;
            } else {
               same = false;
            }

            return same;
         }
      });
   }

   public BillItemAdapter(boolean counterVisible, UiDecorator uiDecorator) {
      super(diffCallback);
      Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
      this.counterVisible = counterVisible;
      this.uiDecorator = uiDecorator;
   }

   @Override
   public void onBindViewHolder(BillItemAdapter.BillItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      PaymentItem item = (PaymentItem)this.getItem(position);
      if (this.counterVisible) {
         // The count goes through StringPlaceholderData into the counter_placeholder string
         // resource, so its wording comes from resources rather than code.
         holder.getCounterView().setText((CharSequence)holder.itemView.getContext().getString(R.string.counter_placeholder, new Object[]{(Object)StringPlaceholderData.FACTORY.withCount(item.getCount())}));
      } else {
         // Cleared so that a recycled holder never keeps an earlier item's count.
         holder.getCounterView().setText((CharSequence)null);
      }

      holder.getProductNameView().setText((CharSequence)item.getTitle());
      TextView priceView = holder.getPriceView();
      Resources resources = holder.itemView.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
      OrderBill.Companion bill = OrderBill.Companion;
      Intrinsics.checkNotNullExpressionValue(item, "data");
      // The price shown is the item total computed by OrderBill, formatted against this view's
      // Resources.
      priceView.setText((CharSequence)CurrencyFormatter.formatCurrency(resources, bill.itemTotal(item)));
      boolean modifiersEmpty;
      // A null modifier list and an empty one are treated alike.
      if (item.getModifiers() != null && !item.getModifiers().isEmpty()) {
         modifiersEmpty = false;
      } else {
         modifiersEmpty = true;
      }

      // Modifiers take the line when present; otherwise the ordering user's name is shown.
      if (!modifiersEmpty) {
         // Joined with ", " and no prefix, suffix or limit (-1), so the "..." truncation text
         // never applies. Each modifier is rendered by ModifiersJoiner.
         holder.getModifiersView().setText(CollectionsKt.joinToString(item.getModifiers(), ", ", "", "", -1, "...", ModifiersJoiner.INSTANCE));
      } else if (item.getUser() != null) {
         // The names are concatenated as they are. A user whose first and last names are both
         // empty yields a single space, which the blank check below hides.
         holder.getModifiersView().setText(item.getUser().getFirstName() + " " + item.getUser().getLastName());
      } else {
         holder.getModifiersView().setText((CharSequence)null);
      }

      TextView modifiersView = holder.getModifiersView();
      Object modifiersText = holder.getModifiersView().getText();
      Intrinsics.checkNotNullExpressionValue(modifiersText, "holder.modifiersTv.text");
      // TextView turns a null text into an empty one, so the cleared case and a whitespace-only
      // result such as " " both make isBlank true and the line becomes gone. Any other text makes
      // it visible.
      AppExtensionsKt.setVisibleOrGone(modifiersView, StringsKt.isBlank((CharSequence)modifiersText) ^ true);
   }

   @Override
   public BillItemAdapter.BillItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Creating the holder inflates the row through BillItemBindingFactory and caches its views.
      BillItemAdapter.BillItemViewHolder holder = new BillItemAdapter.BillItemViewHolder(parent);
      this.uiDecorator.applyTextAndLinkColors(holder.getCounterView());
      this.uiDecorator.applyTextAndLinkColors(holder.getProductNameView());
      this.uiDecorator.applyTextAndLinkColors(holder.getPriceView());
      this.uiDecorator.applyTextAndLinkColors(holder.getModifiersView());
      // Counter visibility depends only on the adapter-wide flag, so setting it once at creation
      // holds for every later bind of this holder.
      AppExtensionsKt.setVisibleOrGone(holder.getCounterView(), this.counterVisible);
      return holder;
   }

   /**
    * Holds the row binding and caches its four text views, so binding never has to look them up
    * again.
    */
   public static final class BillItemViewHolder extends BaseViewHolder<RvItemBillItemBinding> {
      public final TextView counterView;
      public final TextView modifiersView;
      public final TextView priceView;
      public final TextView productNameView;

      public BillItemViewHolder(ViewGroup parent) {
         // Passes the binding's inflate function reference to the base class together with the
         // parent.
         super(parent, (Function3)BillItemBindingFactory.INSTANCE);
         Intrinsics.checkNotNullParameter(parent, "parent");
         // Each view is null-checked as it is taken from the binding and stored as a plain
         // TextView.
         DefaultFontTextView view = ((RvItemBillItemBinding)this.getBinding()).counterTv;
         Intrinsics.checkNotNullExpressionValue(view, "binding.counterTv");
         this.counterView = (TextView)view;
         view = ((RvItemBillItemBinding)this.getBinding()).productNameTv;
         Intrinsics.checkNotNullExpressionValue(view, "binding.productNameTv");
         this.productNameView = (TextView)view;
         view = ((RvItemBillItemBinding)this.getBinding()).productModifiersTv;
         Intrinsics.checkNotNullExpressionValue(view, "binding.productModifiersTv");
         this.modifiersView = (TextView)view;
         view = ((RvItemBillItemBinding)this.getBinding()).priceTv;
         Intrinsics.checkNotNullExpressionValue(view, "binding.priceTv");
         this.priceView = (TextView)view;
      }

      public final TextView getCounterView() {
         return this.counterView;
      }

      public final TextView getModifiersView() {
         return this.modifiersView;
      }

      public final TextView getPriceView() {
         return this.priceView;
      }

      public final TextView getProductNameView() {
         return this.productNameView;
      }

      /**
       * Function reference of arity 3 to RvItemBillItemBinding.inflate, which lets the base holder
       * inflate the row without naming the binding class.
       */
      public static final class BillItemBindingFactory extends FunctionReferenceImpl implements Function3 {
         public static final BillItemAdapter.BillItemViewHolder.BillItemBindingFactory INSTANCE = new BillItemAdapter.BillItemViewHolder.BillItemBindingFactory();

         public BillItemBindingFactory() {
            super(3, RvItemBillItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemBillItemBinding;", 0);
         }

         public final RvItemBillItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return RvItemBillItemBinding.inflate(inflater, parent, attachToParent);
         }

         @Override
         public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Arguments arrive untyped. The third is unboxed from Boolean, so it must be a
            // non-null Boolean.
            return this.inflateBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
         }
      }
   }

   /**
    * Has no members. Its only instance is created in the static initializer.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Maps one modifier item to its display text for joinToString.
    */
   public static final class ModifiersJoiner extends Lambda<CharSequence> implements Function1<PaymentItem, CharSequence> {
      public static final BillItemAdapter.ModifiersJoiner INSTANCE = new BillItemAdapter.ModifiersJoiner();

      public ModifiersJoiner() {
         super(1);
      }

      @Override
      public final CharSequence invoke(PaymentItem item) {
         Intrinsics.checkNotNullParameter(item, "it");
         // The modifier's own count is passed with its title, so each joined entry carries its
         // quantity.
         return AppExtensionsKt.withQuantityPrefix(item.getTitle(), item.getCount());
      }
   }
}
