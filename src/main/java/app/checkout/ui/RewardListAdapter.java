/*
 * Lists basket rewards as single-choice checkbox rows, plus a final row for taking no reward, and
 * reports each selection change to the listener. selectedReward starts as the first reward already
 * flagged selected. onSelectionChanged keeps the rewards' isSelected flags in step with it: it
 * clears the old flag and sets the new one, then notifies the listener and rebinds every row.
 * Binding maps each position to a reward, with the extra position giving null. A row is checked
 * exactly when its reward equals selectedReward, so the no-reward row is checked when nothing is
 * selected.
 */
package app.checkout.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.BasketModel.AwardAssignment;
import app.strings.StringPlaceholderData;
import app.theme.UiDecorator;
import app.ui.binding.BasketRewardItemBinding;
import app.util.AppExtensionsKt;
import app.util2.CurrencyFormatter;
import base.BaseViewHolder;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.RewardViewHolder> {
    public final List<AwardAssignment> rewards;
    public final UiDecorator uiDecorator;
    public final OnSelectionChangedListener onSelectionChangedListener;
    /**
     * The single chosen reward, or null for none. onBindViewHolder compares it by reference.
     */
    public AwardAssignment selectedReward;

    public RewardListAdapter(@NotNull List<? extends AwardAssignment> rewards, @Nullable UiDecorator uiDecorator,
                             @NotNull OnSelectionChangedListener onSelectionChangedListener) {
        super();
        this.rewards = (List<AwardAssignment>) rewards;
        this.uiDecorator = uiDecorator;
        this.onSelectionChangedListener = onSelectionChangedListener;
        // Picks the first reward with isSelected set, or null if none is set or the list is empty.
        Iterator<AwardAssignment> iterator = this.rewards.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                AwardAssignment it = (AwardAssignment)element;
                if (!it.isSelected()) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        this.selectedReward = (AwardAssignment)found;
        // Stable ids are the positions, as getItemId returns.
        this.setHasStableIds(true);
    }

    public static final void onSelectionChanged(RewardListAdapter adapter, AwardAssignment reward, CompoundButton buttonView, boolean checked) {
        AwardAssignment previous = adapter.selectedReward;
        if (previous != null) {
            previous.setSelected(false);
        }

        // Unchecking a row, or checking the no-reward row whose reward is null, leaves no
        // selection.
        adapter.selectedReward = checked ? reward : null;
        AwardAssignment current = adapter.selectedReward;
        if (current != null) {
            current.setSelected(true);
        }

        adapter.onSelectionChangedListener.onSelectionChanged(adapter.selectedReward);
        // A full rebind is needed because the row that was checked before must be shown unchecked
        // too.
        adapter.notifyDataSetChanged();
    }

    public static final void toggleSelection(RewardListAdapter.RewardViewHolder productViewHolder, View it) {
        // Tapping anywhere on the row toggles the checkbox, which fires the checked-change
        // listener set in onBindViewHolder.
        productViewHolder.getCheckBox().toggle();
    }

    @NotNull
    @Override
    public RewardListAdapter.RewardViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new RewardListAdapter.RewardViewHolder(parent, this.uiDecorator);
    }

    @Override
    public void onBindViewHolder(@NotNull RewardListAdapter.RewardViewHolder productViewHolder, int position) {
        // getOrNull returns null for the extra last position. That row gets a fixed title and a
        // hidden product line.
        AwardAssignment reward = (AwardAssignment)CollectionsKt.getOrNull(this.rewards, position);
        if (reward != null) {
            productViewHolder.getTitleView().setText(reward.getAward().getTitle());
            AppExtensionsKt.setVisibleOrGone(productViewHolder.getProductView(), true);
            TextView productView = productViewHolder.getProductView();
            Context context = productViewHolder.getProductView().getContext();
            Object[] formatArgs = new Object[2];
            StringPlaceholderData.Companion placeholders = StringPlaceholderData.Companion;
            String title = reward.getBasketItem().getTitle();
            formatArgs[0] = placeholders.withTitle(title);
            Resources resources = productViewHolder.getProductView().getResources();
            Number price = reward.getBasketItem().getPrice();
            // The product line combines the basket item's title with its price formatted as
            // currency.
            formatArgs[1] = placeholders.withPrice(CurrencyFormatter.formatCurrency(resources, price.doubleValue()));
            productView.setText(context.getString(R.string.basket_reward_item, formatArgs));
        } else {
            productViewHolder.getTitleView().setText(R.string.basket_reward_title);
            AppExtensionsKt.setVisibleOrGone(productViewHolder.getProductView(), false);
        }

        // The old listener is removed first, so setting the checked state of a recycled holder
        // does not fire a selection change for the wrong reward.
        productViewHolder.getCheckBox().setOnCheckedChangeListener(null);
        productViewHolder.getCheckBox().setChecked(this.selectedReward == reward);
        productViewHolder.getCheckBox().setOnCheckedChangeListener((buttonView, checked) -> onSelectionChanged(this, reward, buttonView, checked));

        productViewHolder.setItemClickListener(view -> toggleSelection(productViewHolder, view));
    }

    @Override
    public int getItemCount() {
        // The extra last row stands for choosing no reward
        return this.rewards.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    public static final class RewardViewHolder extends BaseViewHolder<BasketRewardItemBinding> {
        public final TextView titleView;
        public final TextView productView;
        public final CheckBox checkBox;

        /**
         * Each of the three views is styled only when a decorator was supplied.
         */
        public RewardViewHolder(@NotNull ViewGroup parent, @Nullable UiDecorator uiDecorator) {
            super(parent, RewardItemBindingInflater.INSTANCE);
            DefaultFontTextView title = this.getBinding().title;
            this.titleView = title;
            DefaultFontTextView product = this.getBinding().product;
            this.productView = product;
            CheckBox box = this.getBinding().checkBox;
            this.checkBox = box;
            if (uiDecorator != null) {
                uiDecorator.styleText(this.titleView);
            }

            if (uiDecorator != null) {
                uiDecorator.styleText(this.productView);
            }

            if (uiDecorator != null) {
                uiDecorator.styleCheckBox(this.checkBox);
            }
        }

        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        @NotNull
        public final TextView getProductView() {
            return this.productView;
        }

        @NotNull
        public final TextView getTitleView() {
            return this.titleView;
        }

        public final void setItemClickListener(@Nullable View.OnClickListener listener) {
            this.itemView.setOnClickListener(listener);
        }
    }

    /**
     * Receives the new selection, or null when no reward is chosen.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(@Nullable AwardAssignment reward);
    }
}
