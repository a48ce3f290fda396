/*
 * Binds the fragment_simple_mpo_basket layout: a CoordinatorLayout root with a content card, an
 * included pre-order header, cards holding the basket items and order notes lists, and a footer
 * with the place-order button. inflate creates the layout detached, attaches it on request and
 * hands the root to bind. bind looks up each required child in a fixed order and turns the
 * included header's view into a nested PreOrderHeaderBinding. It either returns a full binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class SimpleMpoBasketBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView contentContainer;

  /**
   * Holds the nested binding built from the included header view, not the view itself.
   */
  @NonNull
  public final PreOrderHeaderBinding incPreOrderHeaderContainer;

  @NonNull
  public final RecyclerView basketItemsList;

  @NonNull
  public final MaterialCardView basketItemsContainer;

  @NonNull
  public final MaterialCardView orderNotesContainer;

  @NonNull
  public final DefaultFontTextView orderNotesTitle;

  @NonNull
  public final RecyclerView orderNotesList;

  @NonNull
  public final PepperButton placeOrderButton;

  @NonNull
  public final FrameLayout footerLayout;

  /**
   * Parameter names follow the layout ids, while the fields use other names: itemsRecyclerView
   * becomes basketItemsList, itemsRecyclerContainer becomes basketItemsContainer,
   * orderNotesRecyclerView becomes orderNotesList, and submitButton becomes placeOrderButton.
   */
  public SimpleMpoBasketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView contentContainer,
      @NonNull PreOrderHeaderBinding incPreOrderHeaderContainer,
      @NonNull RecyclerView itemsRecyclerView, @NonNull MaterialCardView itemsRecyclerContainer,
      @NonNull MaterialCardView orderNotesContainer, @NonNull DefaultFontTextView orderNotesTitle,
      @NonNull RecyclerView orderNotesRecyclerView, @NonNull CoordinatorLayout rootLayout,
      @NonNull PepperButton submitButton, @NonNull FrameLayout footerLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.incPreOrderHeaderContainer = incPreOrderHeaderContainer;
    this.basketItemsList = itemsRecyclerView;
    this.basketItemsContainer = itemsRecyclerContainer;
    this.orderNotesContainer = orderNotesContainer;
    this.orderNotesTitle = orderNotesTitle;
    this.orderNotesList = orderNotesRecyclerView;
    this.placeOrderButton = submitButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMpoBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own CoordinatorLayout root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_simple_mpo_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMpoBasketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentContainer;
      MaterialCardView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.incPreOrderHeaderContainer;
      View incPreOrderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (incPreOrderHeaderContainer == null) {
        break missingId;
      }
      // The include's root view is checked for null first and only then passed to
      // PreOrderHeaderBinding.bind, so the header is bound only once it is known to exist.
      PreOrderHeaderBinding binding_incPreOrderHeaderContainer = PreOrderHeaderBinding.bind(incPreOrderHeaderContainer);

      id = R.id.itemsRv;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemsRvContainer;
      MaterialCardView itemsRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.orderNotesContainer;
      MaterialCardView orderNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesContainer == null) {
        break missingId;
      }

      id = R.id.orderNotesContainerTitleTv;
      DefaultFontTextView orderNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesTitle == null) {
        break missingId;
      }

      id = R.id.orderNotesRv;
      RecyclerView orderNotesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesRecyclerView == null) {
        break missingId;
      }

      // This cast comes after seven lookups, so a missing earlier child is reported before a wrong
      // root type would surface as ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.submitBtn;
      PepperButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root is passed twice, once
      // cast here and once as rootLayout.
      return new SimpleMpoBasketBinding((CoordinatorLayout) rootView, contentContainer,
          binding_incPreOrderHeaderContainer, itemsRecyclerView, itemsRecyclerContainer,
          orderNotesContainer, orderNotesTitle, orderNotesRecyclerView, rootLayout, submitButton, footerLayout);
    }
    // For example, if orderNotesRv is absent, id still equals R.id.orderNotesRv here, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
