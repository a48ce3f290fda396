/*
 * Binds rv_item_location_list_divider, whose root is itself the text view, so bind looks up no
 * children and only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;

/**
 * The whole layout is a single text view, so rootView and textView are always the same object.
 */
public final class RvItemLocationListDividerBinding implements ViewBinding {
  @NonNull
  public final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView textView;

  /**
   * The same text view, under the name that the list's view holder reads it by.
   */
  @NonNull
  public final CustomFontTextView titleTv;

  /**
   * Takes the same view twice and stores it in three fields, so setting text through textView,
   * titleTv or getRoot affects one view.
   */
  public RvItemLocationListDividerBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
    this.titleTv = textView;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLocationListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_location_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the text view itself, since inflate was told not to attach and so returned the
    // layout root.
    return bind(root);
  }

  @NonNull
  public static RvItemLocationListDividerBinding bind(@NonNull View rootView) {
    // This layout has no children to look up, so the only check left is on the root itself.
    if (rootView == null) {
      // Without this check a null root would pass the casts below, because casting null never
      // throws, and would produce a binding whose fields are all null.
      throw new NullPointerException("rootView");
    }

    // The root must be a CustomFontTextView or the cast throws.
    CustomFontTextView textView = (CustomFontTextView) rootView;
    return new RvItemLocationListDividerBinding((CustomFontTextView) rootView, textView);
  }
}
