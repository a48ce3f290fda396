/*
 * Binds the split-by-percent fragment layout to typed final fields: a LinearLayout root holding
 * image views, two TickerView counters, price text views and a pay button. inflate builds the view
 * tree without attaching it, optionally adds it to the parent, then passes it to bind. bind looks
 * up each required child by id in a fixed order and constructs the binding only when all of them
 * are found. The first absent id is turned into a resource name and thrown as a
 * NullPointerException, so once construction succeeds every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextView;
import com.robinhood.ticker.TickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFenroTecByPercentBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, narrowed to LinearLayout; getRoot returns it.
   */
  public final LinearLayout rootView;

  public final ImageView decSplitCountBtn;

  public final ImageView decSplitCoversBtn;

  public final ImageView incSplitCountBtn;

  public final ImageView incSplitCoversBtn;

  public final DefaultFontTextView orderPriceTv;

  public final PepperButton payBtn;

  public final DefaultFontTextView perGuestContainerTitleTv;

  public final MaterialCardView perGuestPriceContainer;

  public final DefaultFontTextView perGuestPriceTv;

  public final PepperTextView splitCountSelectorTitleTv;

  /**
   * TickerView comes from the com.robinhood.ticker library, so this count display is not a plain
   * TextView.
   */
  public final TickerView splitCountTv;

  public final PepperTextView splitCoversLabelTv;

  public final LinearLayout splitCoversSelectorContainer;

  public final PepperTextView splitCoversSelectorTitleTv;

  public final TickerView splitCoversTv;

  public final CustomFontTextView titleTv;

  /**
   * Only assigns the views handed in and performs no lookups or null checks, so direct callers
   * must supply views that are already resolved, as bind does.
   */
  public FragmentFenroTecByPercentBinding(LinearLayout rootView,
      ImageView decSplitCountBtn, ImageView decSplitCoversBtn,
      ImageView incSplitCountBtn, ImageView incSplitCoversBtn,
      DefaultFontTextView orderPriceTv, PepperButton payBtn,
      DefaultFontTextView perGuestContainerTitleTv,
      MaterialCardView perGuestPriceContainer, DefaultFontTextView perGuestPriceTv,
      LinearLayout splitCountSelectorContainer,
      PepperTextView splitCountSelectorTitleTv, TickerView splitCountTv,
      PepperTextView splitCoversLabelTv,
      LinearLayout splitCoversSelectorContainer,
      PepperTextView splitCoversSelectorTitleTv, TickerView splitCoversTv,
      CustomFontTextView titleTv) {
    this.rootView = rootView;
    this.decSplitCountBtn = decSplitCountBtn;
    this.decSplitCoversBtn = decSplitCoversBtn;
    this.incSplitCountBtn = incSplitCountBtn;
    this.incSplitCoversBtn = incSplitCoversBtn;
    this.orderPriceTv = orderPriceTv;
    this.payBtn = payBtn;
    this.perGuestContainerTitleTv = perGuestContainerTitleTv;
    this.perGuestPriceContainer = perGuestPriceContainer;
    this.perGuestPriceTv = perGuestPriceTv;
    this.splitCountSelectorTitleTv = splitCountSelectorTitleTv;
    this.splitCountTv = splitCountTv;
    this.splitCoversLabelTv = splitCoversLabelTv;
    this.splitCoversSelectorContainer = splitCoversSelectorContainer;
    this.splitCoversSelectorTitleTv = splitCoversSelectorTitleTv;
    this.splitCoversTv = splitCoversTv;
    this.titleTv = titleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike ActivityPreorderBinding there is no single-argument overload, so callers always pass a
   * parent and an attach flag. parent must be non-null when attachToParent is true.
   */
  public static FragmentFenroTecByPercentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_split_by_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved under rootView with ViewBindings.findChildViewById, and a single null
   * result aborts the whole bind.
   */
  public static FragmentFenroTecByPercentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: any break jumps straight past the return to the error path below, with id
    // still holding the view that failed.
    missingId: {
      // Lookup order decides which id is reported. If payBtn and titleTv were both absent, the
      // break fires at payBtn first, so only payBtn appears in the message.
      id = R.id.decSplitCountBtn;
      ImageView decSplitCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (decSplitCountBtn == null) {
        break missingId;
      }

      id = R.id.decSplitCoversBtn;
      ImageView decSplitCoversBtn = ViewBindings.findChildViewById(rootView, id);
      if (decSplitCoversBtn == null) {
        break missingId;
      }

      id = R.id.incSplitCountBtn;
      ImageView incSplitCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (incSplitCountBtn == null) {
        break missingId;
      }

      id = R.id.incSplitCoversBtn;
      ImageView incSplitCoversBtn = ViewBindings.findChildViewById(rootView, id);
      if (incSplitCoversBtn == null) {
        break missingId;
      }

      id = R.id.orderPriceTv;
      DefaultFontTextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      PepperButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.perGuestContainerTitleTv;
      DefaultFontTextView perGuestContainerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (perGuestContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.perGuestPriceContainer;
      MaterialCardView perGuestPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (perGuestPriceContainer == null) {
        break missingId;
      }

      id = R.id.perGuestPriceTv;
      DefaultFontTextView perGuestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (perGuestPriceTv == null) {
        break missingId;
      }

      // splitCountSelectorContainer is required too; if it is absent, bind stops here just as it
      // does for any other view.
      id = R.id.splitCountSelectorContainer;
      LinearLayout splitCountSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitCountSelectorContainer == null) {
        break missingId;
      }

      id = R.id.splitCountSelectorTitleTv;
      PepperTextView splitCountSelectorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (splitCountSelectorTitleTv == null) {
        break missingId;
      }

      id = R.id.splitCountTv;
      TickerView splitCountTv = ViewBindings.findChildViewById(rootView, id);
      if (splitCountTv == null) {
        break missingId;
      }

      id = R.id.splitCoversLabelTv;
      PepperTextView splitCoversLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (splitCoversLabelTv == null) {
        break missingId;
      }

      id = R.id.splitCoversSelectorContainer;
      LinearLayout splitCoversSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitCoversSelectorContainer == null) {
        break missingId;
      }

      id = R.id.splitCoversSelectorTitleTv;
      PepperTextView splitCoversSelectorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (splitCoversSelectorTitleTv == null) {
        break missingId;
      }

      id = R.id.splitCoversTv;
      TickerView splitCoversTv = ViewBindings.findChildViewById(rootView, id);
      if (splitCoversTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CustomFontTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentFenroTecByPercentBinding((LinearLayout) rootView, decSplitCountBtn,
          decSplitCoversBtn, incSplitCountBtn, incSplitCoversBtn, orderPriceTv, payBtn,
          perGuestContainerTitleTv, perGuestPriceContainer, perGuestPriceTv,
          splitCountSelectorContainer, splitCountSelectorTitleTv, splitCountTv, splitCoversLabelTv,
          splitCoversSelectorContainer, splitCoversSelectorTitleTv, splitCoversTv, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. This local string shares the label's name but is a separate identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name to the fixed prefix. The failure is an unchecked
    // NullPointerException, so bind does not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
