/*
 * Wraps an inflated fragment_history_item_details layout in an object whose final fields point at
 * its child views, so callers reach them without repeating lookups. inflate always inflates
 * detached, adds the root to parent only when asked, and hands the root to bind. bind can also be
 * called directly on a view that was inflated elsewhere. bind looks up each required child by id
 * in a fixed order. It either builds the binding from all of them or throws a NullPointerException
 * naming the first absent id. The location banner include is wrapped by LocationBannerBinding, so
 * failures inside it are thrown from that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.IconTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

/**
 * Typed view references for fragment_history_item_details. The included location banner is exposed
 * as its own nested binding, not as a raw View.
 */
public final class FragmentHistoryItemDetailsBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is not found by id: bind casts the view it was given
   * to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView actionImage;

  @NonNull
  public final DefaultFontTextView dateText;

  @NonNull
  public final DefaultFontTextView details;

  @NonNull
  public final View divider;

  @NonNull
  public final PepperButton emailButton;

  @NonNull
  public final DefaultFontTextView fromBalance;

  /**
   * A nested binding built from the include's root view, so the banner's own children are reached
   * through this object rather than by ids in this class.
   */
  @NonNull
  public final LocationBannerBinding locationBannerContainer;

  @NonNull
  public final TableLayout purchaseBreakdown;

  @NonNull
  public final DefaultFontTextView subtotal;

  @NonNull
  public final DefaultFontTextView tip;

  /**
   * Found by its own id, separately from tip and purchaseBreakdown. bind checks only that each id
   * exists under the root, not how these views are nested.
   */
  @NonNull
  public final TableRow tippingRow;

  @NonNull
  public final DefaultFontTextView total;

  @NonNull
  public final DefaultFontTextView vat;

  /**
   * Every argument is expected to be non-null. The constructor stores them without checking.
   */
  public FragmentHistoryItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView actionImage, @NonNull DefaultFontTextView dateText,
      @NonNull DefaultFontTextView details, @NonNull View divider,
      @NonNull PepperButton emailButton, @NonNull DefaultFontTextView fromBalance,
      @NonNull LocationBannerBinding locationBannerContainer,
      @NonNull TableLayout purchaseBreakdown, @NonNull DefaultFontTextView subtotal,
      @NonNull DefaultFontTextView textView, @NonNull DefaultFontTextView tip,
      @NonNull TableRow tippingRow, @NonNull DefaultFontTextView total,
      @NonNull DefaultFontTextView vat) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.dateText = dateText;
    this.details = details;
    this.divider = divider;
    this.emailButton = emailButton;
    this.fromBalance = fromBalance;
    this.locationBannerContainer = locationBannerContainer;
    this.purchaseBreakdown = purchaseBreakdown;
    this.subtotal = subtotal;
    this.tip = tip;
    this.tippingRow = tippingRow;
    this.total = total;
    this.vat = vat;
  }

  /**
   * Returns the stored root, which is the same view object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the returned view is the layout root, which bind needs.
    // Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_history_item_details, parent, false);
    // A null parent together with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true the binding's root is the very
    // view now held by parent.
    return bind(root);
  }

  /**
   * A non-null result means every field was found. For example, if the layout lacks the tip view,
   * the lookups from actionImage through textView succeed, the tip lookup returns null, and the
   * exception names tip's resource instead of returning a partial binding.
   */
  @NonNull
  public static FragmentHistoryItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The id variable always holds the id of the lookup in progress. After a break it names the
    // view that was missing.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing only the earliest
      // one in the sequence is reported.
      id = R.id.actionImage;
      // The generic result is cast to the variable's type on assignment, so a view with the right
      // id but an unrelated class throws ClassCastException instead of reaching the missing-id
      // path.
      IconTextView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      DefaultFontTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.details;
      DefaultFontTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any view class carrying this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailButton;
      PepperButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.fromBalance;
      DefaultFontTextView fromBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromBalance == null) {
        break missingId;
      }

      // This view is the root of an included layout. It is found here by the include's id, then
      // wrapped by that layout's own binding.
      id = R.id.locationBannerContainer;
      View locationBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationBannerContainer == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own exception if a child is missing.
      // That failure names the inner view, not this include's id.
      LocationBannerBinding binding_locationBannerContainer = LocationBannerBinding.bind(locationBannerContainer);

      id = R.id.purchaseBreakdown;
      TableLayout purchaseBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBreakdown == null) {
        break missingId;
      }

      id = R.id.subtotal;
      DefaultFontTextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      // This id comes from a different R class. The layout must use that same id, or the lookup
      // returns null and binding fails.
      id = com.stripe.android.R.id.textView;
      DefaultFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tip;
      DefaultFontTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tippingRow;
      TableRow tippingRow = ViewBindings.findChildViewById(rootView, id);
      if (tippingRow == null) {
        break missingId;
      }

      id = R.id.total;
      DefaultFontTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.vat;
      DefaultFontTextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      // Casts the root without a check, so the layout root has to be a LinearLayout.
      return new FragmentHistoryItemDetailsBinding((LinearLayout) rootView, actionImage, dateText, details,
          divider, emailButton, fromBalance, binding_locationBannerContainer, purchaseBreakdown,
          subtotal, textView, tip, tippingRow, total, vat);
    }
    // Only reached after a break. The exception message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
