/*
 * Gives a product modifier row typed access to its options list and its two labels. inflate
 * creates the row without attaching it, adds it to parent when asked, and hands it to bind. bind
 * finds the three children in order. It either returns a complete binding or throws a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Binding for the product modifier row: the options list, the selected label and the title are all
 * required.
 */
public final class RvItemProductModifierBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The list of options of this modifier; the binding does not set its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView optionsRv;

  @NonNull
  public final DefaultFontTextView selectedLabelTv;

  @NonNull
  public final DefaultFontTextView title;

  /**
   * The parameter names differ from the fields: optionsList goes to optionsRv and selectedLabel
   * goes to selectedLabelTv.
   */
  public RvItemProductModifierBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsList, @NonNull DefaultFontTextView selectedLabel,
      @NonNull DefaultFontTextView title) {
    this.rootView = rootView;
    this.optionsRv = optionsList;
    this.selectedLabelTv = selectedLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProductModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind runs on the layout root itself.
    View root = inflater.inflate(R.layout.rv_item_product_modifier, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProductModifierBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.optionsRv;
      // The generic return type takes its type from the variable, so a view of another type fails
      // here with ClassCastException rather than the missing-view exception.
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, R.id.optionsRv);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.selectedLabelTv;
      DefaultFontTextView selectedLabel = ViewBindings.findChildViewById(rootView, R.id.selectedLabelTv);
      if (selectedLabel == null) {
        break missingId;
      }

      // The title id comes from sqip.cardentry's R class, not the app's.
      id = sqip.cardentry.R.id.title;
      DefaultFontTextView title = ViewBindings.findChildViewById(rootView, sqip.cardentry.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The constructor runs only after all three lookups have succeeded; the cast assumes a
      // LinearLayout root.
      return new RvItemProductModifierBinding((LinearLayout) rootView, optionsList, selectedLabel, title);
    }
    // Reached only through a break, when id holds the id of the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
