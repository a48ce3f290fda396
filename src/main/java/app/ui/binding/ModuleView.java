/*
 * Gives typed access to the FrameLayout root of the fragment_view_bill layout and its twenty-three
 * required child views. inflate builds the layout without attaching it, optionally adds it to
 * parent, and hands the root to bind. bind searches for each child by id in declaration order. It
 * records the id being searched before each lookup, so the first miss can be reported by resource
 * name in a NullPointerException. Only when every lookup succeeds does it call the constructor,
 * which just stores the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public final class ModuleView implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each list comes with a MaterialCardView container and a title text that are looked up
   * separately. A list, its card and its title are three independent references, and each must
   * exist under its own id.
   */
  @NonNull
  public final RecyclerView adjustmentsRv;

  @NonNull
  public final MaterialCardView adjustmentsRvContainer;

  @NonNull
  public final DefaultFontTextView adjustmentsTitleTv;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final MaterialCardView itemsRvContainer;

  /**
   * Two placeholder groups are bound: the mpo-prefixed one with a container, image, title and
   * body, and a second with a container and two text lines. Every one of these views must be
   * present for bind to succeed.
   */
  @NonNull
  public final DefaultFontTextView mpoPlaceholderBodyTv;

  @NonNull
  public final LinearLayout mpoPlaceholderContainer;

  @NonNull
  public final ImageView mpoPlaceholderIv;

  @NonNull
  public final DefaultFontTextView mpoPlaceholderTitleTv;

  /**
   * The three action controls use different view classes: orderMoreBtn is a FloatingActionButton,
   * while payBtn and splitBtn are PepperButton. Each lookup must therefore find that exact class
   * or a subclass.
   */
  @NonNull
  public final FloatingActionButton orderMoreBtn;

  @NonNull
  public final PepperButton payBtn;

  @NonNull
  public final RoundedFrameLayout paymentsControlContainer;

  @NonNull
  public final RecyclerView paymentsRv;

  @NonNull
  public final MaterialCardView paymentsRvContainer;

  @NonNull
  public final DefaultFontTextView paymentsTitleTv;

  @NonNull
  public final LinearLayout placeholderContainer;

  @NonNull
  public final DefaultFontTextView placeholderLine1Tv;

  @NonNull
  public final DefaultFontTextView placeholderLine2Tv;

  @NonNull
  public final PepperButton splitBtn;

  @NonNull
  public final RecyclerView tipsRv;

  @NonNull
  public final MaterialCardView tipsRvContainer;

  @NonNull
  public final DefaultFontTextView tipsTitleTv;

  /**
   * Stores the references without any checks. The NonNull annotations state the contract but do
   * not enforce it, so direct callers must pass non-null views taken from one inflated layout for
   * the fields to agree.
   */
  public ModuleView(@NonNull FrameLayout rootView, @NonNull RecyclerView adjustmentsRv,
      @NonNull MaterialCardView adjustmentsRvContainer,
      @NonNull DefaultFontTextView adjustmentsTitleTv,
      @NonNull NestedScrollView contentContainer, @NonNull RecyclerView itemsRv,
      @NonNull MaterialCardView itemsRvContainer,
      @NonNull DefaultFontTextView mpoPlaceholderBodyTv,
      @NonNull LinearLayout mpoPlaceholderContainer, @NonNull ImageView mpoPlaceholderIv,
      @NonNull DefaultFontTextView mpoPlaceholderTitleTv,
      @NonNull FloatingActionButton orderMoreBtn, @NonNull PepperButton payBtn,
      @NonNull RoundedFrameLayout paymentsControlContainer,
      @NonNull RecyclerView paymentsRv, @NonNull MaterialCardView paymentsRvContainer,
      @NonNull DefaultFontTextView paymentsTitleTv,
      @NonNull LinearLayout placeholderContainer,
      @NonNull DefaultFontTextView placeholderLine1Tv,
      @NonNull DefaultFontTextView placeholderLine2Tv, @NonNull PepperButton splitBtn,
      @NonNull RecyclerView tipsRv, @NonNull MaterialCardView tipsRvContainer,
      @NonNull DefaultFontTextView tipsTitleTv) {
    this.rootView = rootView;
    this.adjustmentsRv = adjustmentsRv;
    this.adjustmentsRvContainer = adjustmentsRvContainer;
    this.adjustmentsTitleTv = adjustmentsTitleTv;
    this.contentContainer = contentContainer;
    this.itemsRv = itemsRv;
    this.itemsRvContainer = itemsRvContainer;
    this.mpoPlaceholderBodyTv = mpoPlaceholderBodyTv;
    this.mpoPlaceholderContainer = mpoPlaceholderContainer;
    this.mpoPlaceholderIv = mpoPlaceholderIv;
    this.mpoPlaceholderTitleTv = mpoPlaceholderTitleTv;
    this.orderMoreBtn = orderMoreBtn;
    this.payBtn = payBtn;
    this.paymentsControlContainer = paymentsControlContainer;
    this.paymentsRv = paymentsRv;
    this.paymentsRvContainer = paymentsRvContainer;
    this.paymentsTitleTv = paymentsTitleTv;
    this.placeholderContainer = placeholderContainer;
    this.placeholderLine1Tv = placeholderLine1Tv;
    this.placeholderLine2Tv = placeholderLine2Tv;
    this.splitBtn = splitBtn;
    this.tipsRv = tipsRv;
    this.tipsRvContainer = tipsRvContainer;
    this.tipsTitleTv = tipsTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, not parent, which
    // keeps the FrameLayout cast in bind valid. parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.fragment_view_bill, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleView bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Lookups run in declaration order, which is alphabetical by id name, and stop at the first
    // miss. For example, a layout lacking both payBtn and tipsRv reports only payBtn, and nothing
    // after payBtn is searched.
    missingId: {
      id = R.id.adjustmentsRv;
      // findChildViewById is generic, so the result is cast to the declared local type. A view
      // with this id but of another class throws ClassCastException here instead of reaching the
      // missing-id path.
      RecyclerView adjustmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentsRv == null) {
        break missingId;
      }

      id = R.id.adjustmentsRvContainer;
      MaterialCardView adjustmentsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentsRvContainer == null) {
        break missingId;
      }

      id = R.id.adjustmentsTitleTv;
      DefaultFontTextView adjustmentsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentsTitleTv == null) {
        break missingId;
      }

      // contentContainer is a NestedScrollView found by id among the descendants. It is a separate
      // view from the root, which is only ever the FrameLayout passed in.
      id = R.id.contentContainer;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.itemsRvContainer;
      MaterialCardView itemsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsRvContainer == null) {
        break missingId;
      }

      id = R.id.mpoPlaceholderBodyTv;
      DefaultFontTextView mpoPlaceholderBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (mpoPlaceholderBodyTv == null) {
        break missingId;
      }

      id = R.id.mpoPlaceholderContainer;
      LinearLayout mpoPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpoPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.mpoPlaceholderIv;
      ImageView mpoPlaceholderIv = ViewBindings.findChildViewById(rootView, id);
      if (mpoPlaceholderIv == null) {
        break missingId;
      }

      id = R.id.mpoPlaceholderTitleTv;
      DefaultFontTextView mpoPlaceholderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mpoPlaceholderTitleTv == null) {
        break missingId;
      }

      id = R.id.orderMoreBtn;
      FloatingActionButton orderMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderMoreBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      PepperButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      // paymentsControlContainer must be a RoundedFrameLayout. A plain FrameLayout under this id
      // would fail the cast at this assignment.
      id = R.id.paymentsControlContainer;
      RoundedFrameLayout paymentsControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsControlContainer == null) {
        break missingId;
      }

      id = R.id.paymentsRv;
      RecyclerView paymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRv == null) {
        break missingId;
      }

      id = R.id.paymentsRvContainer;
      MaterialCardView paymentsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRvContainer == null) {
        break missingId;
      }

      id = R.id.paymentsTitleTv;
      DefaultFontTextView paymentsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsTitleTv == null) {
        break missingId;
      }

      id = R.id.placeholderContainer;
      LinearLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholderLine1Tv;
      DefaultFontTextView placeholderLine1Tv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLine1Tv == null) {
        break missingId;
      }

      id = R.id.placeholderLine2Tv;
      DefaultFontTextView placeholderLine2Tv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLine2Tv == null) {
        break missingId;
      }

      id = R.id.splitBtn;
      PepperButton splitBtn = ViewBindings.findChildViewById(rootView, id);
      if (splitBtn == null) {
        break missingId;
      }

      id = R.id.tipsRv;
      RecyclerView tipsRv = ViewBindings.findChildViewById(rootView, id);
      if (tipsRv == null) {
        break missingId;
      }

      id = R.id.tipsRvContainer;
      MaterialCardView tipsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsRvContainer == null) {
        break missingId;
      }

      id = R.id.tipsTitleTv;
      DefaultFontTextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The root cast then also
      // requires the layout root to be a FrameLayout.
      return new ModuleView((FrameLayout) rootView, adjustmentsRv, adjustmentsRvContainer,
          adjustmentsTitleTv, contentContainer, itemsRv, itemsRvContainer, mpoPlaceholderBodyTv,
          mpoPlaceholderContainer, mpoPlaceholderIv, mpoPlaceholderTitleTv, orderMoreBtn, payBtn,
          paymentsControlContainer, paymentsRv, paymentsRvContainer, paymentsTitleTv,
          placeholderContainer, placeholderLine1Tv, placeholderLine2Tv, splitBtn, tipsRv,
          tipsRvContainer, tipsTitleTv);
    }
    // id holds the failing lookup's id because each step assigns it before searching.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
