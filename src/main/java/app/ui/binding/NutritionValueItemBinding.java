/*
 * Gives typed access to one nutrition value row: a RelativeLayout root with a divider view and two
 * DefaultFontTextViews, title and value. inflate builds the row from nutrition_value_item, and
 * bind resolves the three children by id, throwing with the name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class NutritionValueItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Typed as plain View because bind does not cast it, so any view type with this id is accepted.
   */
  public final View divider;

  public final DefaultFontTextView title;

  public final DefaultFontTextView value;

  public NutritionValueItemBinding(@NonNull final RelativeLayout rootView, @NonNull final View divider,
      @NonNull final DefaultFontTextView title, @NonNull final DefaultFontTextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionValueItemBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, unlike the other two; the lookup
      // succeeds only if it equals the id the layout gives the title view.
      id = sqip.cardentry.R.id.title;
      final DefaultFontTextView title = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      final DefaultFontTextView value = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a RelativeLayout or the
      // cast throws.
      return new NutritionValueItemBinding((RelativeLayout) rootView, divider, title, value);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NutritionValueItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.nutrition_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
