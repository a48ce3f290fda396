/*
 * Shows a user's past actions as a list of ActionSummary rows. setItems hands each new list to the
 * base adapter, which was built with diffCallback: rows are matched by actionId, and a row is
 * redrawn only when its summary no longer equals the old one. onCreateViewHolder inflates a row
 * through BindingInflater and styles its views once with uiDecorator. onBindViewHolder fills in
 * the texts, hides the divider on the first row, and connects a click to onItemClickListener only
 * for clickable summaries.
 */
package app.history;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.menu.ActionSummary;
import app.theme.UiDecorator;
import app.ui.binding.RvItemActionBinding;
import app.util.AppExtensionsKt;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.IconTextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The adapter to display the actions of a user
 *
 * @param onHistoryItemClickedListener The listener to call when an item in the list is clicked
 */
public final class HistoryAdapter extends BaseAdapter<ActionSummary, HistoryAdapter.HistoryViewHolder> {
  /**
   * Called with the bound ActionSummary when a clickable row is tapped; rows that are not
   * clickable never reach it.
   */
  public final Function1<ActionSummary, Unit> onItemClickListener;
  /**
   * Used only in onCreateViewHolder, so fonts, icon style and arrow tint are set once per holder
   * rather than on every bind.
   */
  public final UiDecorator uiDecorator;

  static {
    new Companion((DefaultConstructorMarker) null);
  }

  /**
   * Static, so every adapter instance shares one stateless callback; passing it to super is what
   * lets submitted lists be diffed.
   */
  public static final DiffUtil.ItemCallback<ActionSummary> diffCallback = new ActionSummaryDiffCallback();

  public HistoryAdapter(Function1<? super ActionSummary, Unit> onHistoryItemClickedListener, UiDecorator uiDecorator) {
    super(diffCallback);
    Intrinsics.checkNotNullParameter((Object) onHistoryItemClickedListener, "onHistoryItemClickedListener");
    Intrinsics.checkNotNullParameter((Object) uiDecorator, "uiDecorator");
    this.onItemClickListener = (Function1<ActionSummary, Unit>) onHistoryItemClickedListener;
    this.uiDecorator = uiDecorator;
  }

  /**
   * Replaces the whole list; rows are matched to the old list by actionId, so an item whose id is
   * unchanged but whose content differs is rebound rather than removed and re-added.
   */
  public final void setItems(java.util.List<ActionSummary> items) {
    submitList(items);
  }

  @Override
  public void onBindViewHolder(HistoryViewHolder holder, int i) {
    Intrinsics.checkNotNullParameter((Object) holder, "holder");
    // The top divider separates a row from the one above it, so position 0 hides it: position 0
    // gives gone, position 1 and later give visible.
    AppExtensionsKt.setVisibleOrGone(holder.getDivider(), i != 0);
    ActionSummary item = getItem(i);
    holder.getActionImage().setText(item.getImageResource());
    holder.getTitleView().setText(item.getTitle());
    holder.getDescriptionView().setText(item.getDescription());
    // Holders are recycled, so both branches set the arrow, the listener and clickability
    // explicitly; without the else branch a non-clickable row reusing a clickable row's holder
    // would keep the old arrow and still fire the old listener.
    if (item.isClickable()) {
      AppExtensionsKt.setVisibleOrGone(holder.getArrowView(), true);
      // The lambda captures this position's item at bind time, so a tap reports the summary that
      // was bound, not whatever sits at that position later.
      holder.itemView.setOnClickListener(view -> handleItemClick(this, item, view));
      holder.itemView.setClickable(true);
    } else {
      AppExtensionsKt.setVisibleOrGone(holder.getArrowView(), false);
      holder.itemView.setOnClickListener((View.OnClickListener) null);
      holder.itemView.setClickable(false);
    }
  }

  /**
   * Static target of the row click lambda; it forwards the captured item to the adapter's listener
   * and ignores the clicked view.
   */
  public static final void handleItemClick(HistoryAdapter adapter, ActionSummary item, View view) {
    Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
    Function1<ActionSummary, Unit> listener = adapter.onItemClickListener;
    Intrinsics.checkNotNullExpressionValue((Object) item, "item");
    listener.invoke(item);
  }

  @Override
  public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter((Object) parent, "parent");
    HistoryViewHolder holder = new HistoryViewHolder(parent);
    this.uiDecorator.applyTextStyle(holder.getTitleView());
    this.uiDecorator.applyTextStyle(holder.getDescriptionView());
    this.uiDecorator.applyIconStyle(holder.getActionImage());
    // The arrow is tinted with the decorator's accent colour; it is shown only for clickable rows.
    holder.getArrowView().setImageTintList(ColorStateList.valueOf(this.uiDecorator.getColors().getAccentColor()));
    return holder;
  }

  /**
   * The view holder to present an action that can be in a historic list.
   */
  public static final class HistoryViewHolder extends BaseViewHolder<RvItemActionBinding> {
    public final TextView descriptionView;
    public final IconTextView actionImage;
    public final TextView titleView;
    public final ImageView arrowView;
    public final View divider;

    /**
     * Looks up each child view of the binding once and keeps it in a field, so binding a row reads
     * fields instead of going through the binding each time.
     */
    public HistoryViewHolder(ViewGroup parent) {
      // Gives the base holder the layout's inflate function; getBinding is only read after this
      // call, because the binding comes from the base holder.
      super(parent, BindingInflater.INSTANCE);
      Intrinsics.checkNotNullParameter((Object) parent, "parent");
      // The divider is the layout's top divider, which is why the adapter hides it on the first
      // row.
      View topDivider = ((RvItemActionBinding) getBinding()).topDivider;
      Intrinsics.checkNotNullExpressionValue((Object) topDivider, "binding.topDivider");
      this.divider = topDivider;
      IconTextView actionImage = ((RvItemActionBinding) getBinding()).actionImage;
      Intrinsics.checkNotNullExpressionValue((Object) actionImage, "binding.actionImage");
      this.actionImage = actionImage;
      DefaultFontTextView actionTitle = ((RvItemActionBinding) getBinding()).actionTitle;
      Intrinsics.checkNotNullExpressionValue((Object) actionTitle, "binding.actionTitle");
      this.titleView = actionTitle;
      DefaultFontTextView actionDescription = ((RvItemActionBinding) getBinding()).actionDescription;
      Intrinsics.checkNotNullExpressionValue((Object) actionDescription, "binding.actionDescription");
      this.descriptionView = actionDescription;
      ImageView rightArrow = ((RvItemActionBinding) getBinding()).rightArrow;
      Intrinsics.checkNotNullExpressionValue((Object) rightArrow, "binding.rightArrow");
      this.arrowView = rightArrow;
    }

    public final TextView getDescriptionView() {
      return this.descriptionView;
    }

    public final IconTextView getActionImage() {
      return this.actionImage;
    }

    public final TextView getTitleView() {
      return this.titleView;
    }

    public final ImageView getArrowView() {
      return this.arrowView;
    }

    public final View getDivider() {
      return this.divider;
    }

    /** Reference to the binding's inflate function, used to create the item layout. */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
      /**
       * One shared instance is enough because the inflater holds no state.
       */
      public static final BindingInflater INSTANCE = new BindingInflater();

      public BindingInflater() {
        // Arity 3 and the JVM signature describe RvItemActionBinding.inflate(LayoutInflater,
        // ViewGroup, boolean).
        super(3, RvItemActionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemActionBinding;", 0);
      }

      public final RvItemActionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter((Object) layoutInflater, "p0");
        return RvItemActionBinding.inflate(layoutInflater, parent, attachToParent);
      }

      @Override
      public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Untyped entry point used by Function3 callers; the arguments are cast and the Boolean
        // unboxed, so a wrong argument type or a null flag throws.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
      }
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  private static final class ActionSummaryDiffCallback extends DiffUtil.ItemCallback<ActionSummary> {
    ActionSummaryDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(ActionSummary oldItem, ActionSummary newItem) {
      Intrinsics.checkNotNullParameter((Object) oldItem, "oldItem");
      Intrinsics.checkNotNullParameter((Object) newItem, "newItem");
      // Content equality is the summary's own equals, so any changed field causes the row to be
      // rebound.
      return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
    }

    @Override
    public boolean areItemsTheSame(ActionSummary oldItem, ActionSummary newItem) {
      Intrinsics.checkNotNullParameter((Object) oldItem, "oldItem");
      Intrinsics.checkNotNullParameter((Object) newItem, "newItem");
      // Identity is the action id; TextUtils.equals counts two null ids as equal, so two summaries
      // without ids are treated as the same item.
      return TextUtils.equals(oldItem.getActionId(), newItem.getActionId());
    }
  }
}
