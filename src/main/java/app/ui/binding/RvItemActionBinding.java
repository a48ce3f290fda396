/*
 * Turns an rv_item_action row into a set of final typed view references for list code to fill.
 * inflate creates the row unattached and passes its root to bind. bind resolves five children by
 * ID in a fixed order. It either throws a NullPointerException naming the first absent one or
 * casts the root to ConstraintLayout and builds the binding. The constructor only stores its
 * arguments, so the binding never rechecks or refreshes its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.IconTextView;

/**
 * Holds the views of R.layout.rv_item_action, a list row with a title, a description, an icon, an
 * arrow and a top divider.
 */
public final class RvItemActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DefaultFontTextView actionDescription;

  public final IconTextView actionImage;

  public final DefaultFontTextView actionTitle;

  public final ImageView rightArrow;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  public final View topDivider;

  /**
   * No annotations or checks here, so a direct caller can pass null for any view; bind never does.
   */
  public RvItemActionBinding(ConstraintLayout rootView,
      DefaultFontTextView actionDescription, IconTextView actionImage,
      DefaultFontTextView actionTitle, ImageView rightArrow,
      View topDivider) {
    this.rootView = rootView;
    this.actionDescription = actionDescription;
    this.actionImage = actionImage;
    this.actionTitle = actionTitle;
    this.rightArrow = rightArrow;
    this.topDivider = topDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RvItemActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards only if asked, so parent is used
    // just for layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RvItemActionBinding bind(View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block with id still set, and the
    // exception reports that view.
    missingId: {
      id = R.id.actionDescription;
      DefaultFontTextView actionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionDescription == null) {
        break missingId;
      }

      id = R.id.actionImage;
      // The generic lookup is assigned as IconTextView, so a view of another class under this ID
      // throws ClassCastException here rather than the missing-view message.
      IconTextView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      DefaultFontTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the four views above all exist.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws after all the lookups have
      // succeeded.
      return new RvItemActionBinding((ConstraintLayout) rootView, actionDescription, actionImage,
          actionTitle, rightArrow, topDivider);
    }
    // For example, if rightArrow and topDivider are both absent, id still holds R.id.rightArrow,
    // so only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
