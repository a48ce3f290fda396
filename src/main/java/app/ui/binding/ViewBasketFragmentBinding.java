/*
 * Binds a basket screen layout with a LinearLayout root to typed references for its app bar,
 * toolbar, title, item list, reward controls, tax, tip and total rows, and checkout button.
 * inflate creates the tree unattached, optionally adds it to the parent, then calls bind. bind
 * looks up thirteen children by id in a fixed order and throws a NullPointerException naming the
 * first id that is absent. It also takes a fourteenth view directly from the root without any
 * lookup. The constructor receives sixteen views but keeps fourteen of them as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class ViewBasketFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object that bind also passes in as
   * totalContainer.
   */
  public final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final DefaultFontTextView checkoutButton;

  public final RecyclerView itemsList;

  public final DefaultFontTextView rewardsButton;

  public final DefaultFontTextView rewardsLabel;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup.
   */
  public final View rewardsSeparator;

  public final DefaultFontTextView taxAmount;

  public final DefaultFontTextView taxLabel;

  public final DefaultFontTextView tipAmount;

  public final DefaultFontTextView tipLabel;

  /**
   * Unlike the other text fields this one is a CustomFontTextView, so the view under its id must
   * be of that type.
   */
  public final CustomFontTextView title;

  public final Toolbar toolbar;

  public final DefaultFontTextView totalAmount;

  /**
   * totalContainer and totalLabel are received but not assigned to any field, so the binding
   * exposes fourteen views rather than sixteen.
   */
  public ViewBasketFragmentBinding(LinearLayout rootView,
      AppBarLayout appBar, DefaultFontTextView checkoutButton,
      RecyclerView itemsList, DefaultFontTextView rewardsButton,
      DefaultFontTextView rewardsLabel, View rewardsSeparator,
      LinearLayout totalContainer, DefaultFontTextView taxAmount,
      DefaultFontTextView taxLabel, DefaultFontTextView tipAmount,
      DefaultFontTextView tipLabel, CustomFontTextView title,
      Toolbar toolbar, DefaultFontTextView totalAmount,
      DefaultFontTextView totalLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkoutButton = checkoutButton;
    this.itemsList = itemsList;
    this.rewardsButton = rewardsButton;
    this.rewardsLabel = rewardsLabel;
    this.rewardsSeparator = rewardsSeparator;
    this.taxAmount = taxAmount;
    this.taxLabel = taxLabel;
    this.tipAmount = tipAmount;
    this.tipLabel = tipLabel;
    this.title = title;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBasketFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that both the attached and detached cases flow
    // through the same bind call.
    View root = inflater.inflate(R.layout.fragment_view_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBasketFragmentBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run top to bottom and each null breaks out at once. If taxAmount and tipLabel
    // were both absent, id would still hold taxAmount, because its check runs first, and the error
    // would name only that one.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      DefaultFontTextView checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.rewardsButton;
      DefaultFontTextView rewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsButton == null) {
        break missingId;
      }

      id = R.id.rewardsLabel;
      DefaultFontTextView rewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLabel == null) {
        break missingId;
      }

      id = R.id.rewardsSeparator;
      View rewardsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSeparator == null) {
        break missingId;
      }

      // No lookup happens here: the root itself, cast to LinearLayout, stands in for
      // totalContainer, so there is no null check. A root of any other type throws
      // ClassCastException before the remaining lookups run.
      LinearLayout totalContainer = (LinearLayout) rootView;

      id = R.id.taxAmount;
      DefaultFontTextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.taxLabel;
      DefaultFontTextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tipAmount;
      DefaultFontTextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = R.id.tipLabel;
      DefaultFontTextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      // Both this id and the toolbar id below come from other packages' R classes rather than the
      // imported one. Each is still checked for null like the rest.
      id = sqip.cardentry.R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.elnono.secretdj.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      DefaultFontTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // totalLabel is required here even though the binding does not store it. A layout without
      // this id still makes bind throw.
      id = R.id.totalLabel;
      DefaultFontTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor's sixteen parameters exactly. rootView and
      // totalContainer are the same object passed twice.
      return new ViewBasketFragmentBinding((LinearLayout) rootView, appBar, checkoutButton,
          itemsList, rewardsButton, rewardsLabel, rewardsSeparator, totalContainer, taxAmount,
          taxLabel, tipAmount, tipLabel, title, toolbar, totalAmount, totalLabel);
    }
    // Only reached through a break. id names the failed lookup, so the message ends in something
    // like pkg:id/taxAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
