/*
 * Wraps an rv_item_checkout_tip row so its tip text view can be set through a typed field. inflate
 * creates the row, attaches it only on request and hands the row root to bind. bind looks up
 * tipValueTv and throws a NullPointerException naming it if absent. Otherwise it casts the root
 * and calls the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Holds typed references to the views of the rv_item_checkout_tip row layout, whose root is a
 * FrameLayout.
 */
public final class RvItemCheckoutTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DefaultFontTextView tipValueTv;

  public RvItemCheckoutTipBinding(@NonNull FrameLayout rootView, @NonNull DefaultFontTextView tipValueTv) {
    this.rootView = rootView;
    this.tipValueTv = tipValueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Attachment is done by hand after inflation, so the inflater never returns the parent in place
   * of the row root.
   */
  @NonNull
  public static RvItemCheckoutTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_checkout_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tipValueTv is the only required child; the root must be a FrameLayout.
   */
  @NonNull
  public static RvItemCheckoutTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tipValueTv;
      // A view of another class under this ID throws ClassCastException here rather than the
      // missing-view error.
      DefaultFontTextView tipValueTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipValueTv == null) {
        break missingId;
      }

      return new RvItemCheckoutTipBinding((FrameLayout) rootView, tipValueTv);
    }
    // Only reached when the tipValueTv lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
