/*
 * A RecyclerView adapter that lists CheckoutAward rows, each with a radio button showing which
 * single award is selected. onCreateViewHolder inflates each row's binding through AwardViewHolder
 * and styles its views with UiDecorator. onBindViewHolder fills in the description and the
 * formatted total, hides the total when it is zero, checks the radio when the award's id matches
 * selectedId, and forwards clicks to awardClickCallback. A click doesn't change the selection by
 * itself; the caller must call selectId or setSelectedId, which store the id and rebind every row.
 */
package app.checkout2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseAdapter;
import base.BaseViewHolder;
import app.theme.UiDecorator;
import app.util.AppExtensionsKt;
import app.util2.CurrencyFormatter;

import app.ui.binding.RvItemCheckoutAwardBinding;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CheckoutAwardAdapter extends BaseAdapter<CheckoutAward, CheckoutAwardAdapter.AwardViewHolder> {

    /**
     * Applies the shared text and radio styling once, when a holder is created.
     */
    public final UiDecorator uiDecorator;

    /**
     * Receives the award from a tapped row.
     */
    public final Function1<CheckoutAward, Unit> awardClickCallback;

    /**
     * The id of the checked award; null means no row is checked. It is compared against each
     * award's id on bind.
     */
    public String selectedId;

    static {
        new Companion(null);
    }

    /**
     * Rows are matched by award id. areContentsTheSame always returns false, so every matched row
     * is rebound on each list update.
     */
    public static final DiffUtil.ItemCallback<CheckoutAward> DIFF_CALLBACK = new DiffUtil.ItemCallback<CheckoutAward>() {
        @Override
        public boolean areItemsTheSame(CheckoutAward oldItem, CheckoutAward newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(CheckoutAward oldItem, CheckoutAward newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return false;
        }
    };

    public CheckoutAwardAdapter(UiDecorator uiDecorator, Function1<? super CheckoutAward, Unit> awardClickCallback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(awardClickCallback, "awardClickCallback");
        this.uiDecorator = uiDecorator;
        this.awardClickCallback = (Function1<CheckoutAward, Unit>) awardClickCallback;
    }


    /**
     * Row click handler. It passes the award captured at bind time to the callback.
     */
    public static final void onAwardClick(CheckoutAwardAdapter this$0, CheckoutAward item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<CheckoutAward, Unit> callback = this$0.awardClickCallback;
        Intrinsics.checkNotNullExpressionValue(item, "item");
        callback.invoke(item);
    }

    /**
     * Derives the row id from the award's hashCode, which covers every field. A change in any
     * amount therefore gives a new id, and two different awards can share one.
     */
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    /**
     * Passes the id to setSelectedId only when it differs from the current selection.
     */
    public final void selectId(String id) {
        if (!Intrinsics.areEqual(this.selectedId, id)) {
            this.setSelectedId(id);
        }
    }

    @Override
    public void onBindViewHolder(AwardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final CheckoutAward award = getItem(position);
        holder.getNameView().setText(award.getDescription());
        String priceText = null;


        // A zero total skips formatting, so priceText stays null and the details line is hidden.
        // For example, a total of 0.0 shows no price, while 9.0 is shown in currency format.
        if (!(award.getTotalValue() == 0.0)) {
            Resources resources = holder.itemView.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.context.resources");
            priceText = CurrencyFormatter.formatCurrency(resources, award.getTotalValue());
        }

        // Blank price text is treated as no details
        String detailsText;
        // detailsText takes priceText only when it is non-null and not blank; in every other case
        // it ends as null.
        resolveDetails:
        {
            if (priceText != null) {
                CharSequence priceChars = (CharSequence) priceText;
                if (!StringsKt.isBlank(priceChars)) {
                    detailsText = priceText;
                    break resolveDetails;
                }
            }

            detailsText = null;
        }

        // The details view is hidden whenever there is no text, so an empty line doesn't take up
        // space.
        AppExtensionsKt.setVisibleOrGone((View) holder.getDetailsView(), detailsText != null);
        holder.getDetailsView().setText(detailsText);
        // A recycled view may keep an old checked state, so the radio is set on every bind.
        holder.getRadioButton().setChecked(Intrinsics.areEqual(this.selectedId, award.getId()));
        final CheckoutAwardAdapter adapter = this;
        // The listener is replaced on every bind and captures this award, so a recycled view
        // reports the award it currently shows.
        holder.itemView.setOnClickListener(v -> {
            onAwardClick(adapter, award, v);
        });
    }

    /**
     * The view holder takes the binding and the views from the inflater; UiDecorator then styles
     * the two texts and the radio once per holder, not on every bind.
     */
    public AwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AwardViewHolder viewHolder = new AwardViewHolder(parent);
        uiDecorator.styleText(viewHolder.getNameView());
        uiDecorator.styleText(viewHolder.getDetailsView());
        uiDecorator.styleRadio(viewHolder.getRadioButton());
        return viewHolder;
    }

    /**
     * Changing the selection rebinds the whole range because the position of the previously
     * checked row isn't tracked. An unchanged id does nothing.
     */
    public final void setSelectedId(String id) {
        if (!Intrinsics.areEqual(this.selectedId, id)) {
            this.selectedId = id;
            this.notifyItemRangeChanged(0, this.getItemCount());
        }
    }

    /**
     * Holds the row's name, details and radio views, taken once from the inflated binding.
     */
    public static final class AwardViewHolder extends BaseViewHolder<RvItemCheckoutAwardBinding> {
        public final TextView nameView;
        public final TextView detailsView;
        public final RadioButton radioButton;

        public AwardViewHolder(ViewGroup parent) {
            // The base class inflates the binding through AwardBindingInflater; the views below
            // can only be read from it after this call.
            super(parent, AwardBindingInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");

            DefaultFontTextView nameText = ((RvItemCheckoutAwardBinding)this.getBinding()).awardNameTv;
            Intrinsics.checkNotNullExpressionValue(nameText, "binding.awardNameTv");
            this.nameView = nameText;
            DefaultFontTextView detailsText = ((RvItemCheckoutAwardBinding)this.getBinding()).awardDetailsTv;
            Intrinsics.checkNotNullExpressionValue(detailsText, "binding.awardDetailsTv");
            this.detailsView = detailsText;
            RadioButton radio = ((RvItemCheckoutAwardBinding)this.getBinding()).radioButton;
            Intrinsics.checkNotNullExpressionValue(radio, "binding.radioButton");
            this.radioButton = radio;

        }

        // Function reference to the binding's inflate method
        public static final class AwardBindingInflater extends FunctionReferenceImpl implements Function3 {
            public static final AwardBindingInflater INSTANCE;

            /**
             * Delegates to the binding's static inflate with the same three arguments.
             */
            public final RvItemCheckoutAwardBinding inflate(LayoutInflater p0, ViewGroup group, boolean attachToParent) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return RvItemCheckoutAwardBinding.inflate(p0, group, attachToParent);
            }

            @Override
            public Object invoke(Object inflater, Object group, Object attachToParent) {
                // Unboxes the generic arguments in the order inflater, parent, attach flag; any
                // other types throw ClassCastException.
                return this.inflate((LayoutInflater)inflater, (ViewGroup)group, ((Boolean)attachToParent).booleanValue());
            }

            static {
                INSTANCE = new AwardBindingInflater();
            }

            public AwardBindingInflater() {
                super(3, RvItemCheckoutAwardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemCheckoutAwardBinding;", 0);
            }
        }

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final TextView getDetailsView() {
            return detailsView;
        }

        public final TextView getNameView() {
            return nameView;
        }
    }

    /**
     * An empty holder type, instantiated once in the static block above.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
