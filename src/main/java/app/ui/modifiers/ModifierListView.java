/*
 * Builds a vertical stack of option pickers, one per product modifier, and reports selection
 * changes to an optional OnModifiedListener. The constructor picks a labelled spinner when at most
 * one option may be chosen and a recycler list otherwise. Spinner rows come from
 * buildSpinnerOptions and the starting row from findSelectedIndex. Each spinner pick is written
 * back into the modifier through selectOption.
 */
package app.ui.modifiers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.labelledspinner.LabelledSpinner;
import com.dorvono.peppersdk.model.menu.ProductModifier;

import java.util.ArrayList;
import java.util.List;

import app.theme.UiDecorator;

@SuppressLint("ViewConstructor")
public final class ModifierListView extends LinearLayout {

  /**
   * Fired after a modifier's selection changes; the constructor's listener may be null, in which
   * case nothing is reported.
   */
  public interface OnModifiedListener {
    void onModified();
  }

  public ModifierListView(Context context, UiDecorator uiDecorator,
                          List<? extends ProductModifier> modifiers,
                          ModifierListView.OnModifiedListener onProductModifiedListener) {
    super(context);

    setOrientation(LinearLayout.VERTICAL);
    for (ProductModifier modifier : modifiers) {
      // A maximum of 0 or 1 falls to the spinner, so only modifiers allowing two or more choices
      // get the list; e.g. max 3 gives a list, max 1 a spinner.
      if (modifier.getMaxOptionSelectionCount() > 1) {
        addMultiSelectModifier(uiDecorator, modifier, onProductModifiedListener);
      } else {
        addSingleSelectModifier(uiDecorator, modifier, onProductModifiedListener);
      }
    }
  }

  public final void addSingleSelectModifier(UiDecorator uiDecorator, ProductModifier modifier,
                                            OnModifiedListener onModifiedListener) {

    View optionView = LayoutInflater.from(getContext())
        .inflate(R.layout.drop_down_modifier, this, false);

    LabelledSpinner spinner = optionView.findViewById(R.id.spinner);
    // Must agree with buildSpinnerOptions, which prepends a no-selection row under the same
    // min-count-0 condition.
    spinner.setHasNoneOption(modifier.getMinOptionSelectionCount() == 0);
    spinner.setLabelText(modifier.getTitle());

    String hint = modifier.getTitle();

    List<ProductModifier.ModifierOption> options = buildSpinnerOptions(modifier);

    // The same index marks the highlighted row in the adapter's closed view and sets the spinner's
    // starting selection.
    spinner.setAdapterWithSelection(
        new ModifierOptionAdapter2(uiDecorator, options, hint, findSelectedIndex(modifier)),
        findSelectedIndex(modifier));

    spinner.setOnItemSelectedListener(position -> {
      selectOption(modifier, position);
      if (onModifiedListener != null) {
        onModifiedListener.onModified();
      }
    });

    // Views are appended, so pickers appear top to bottom in the order of the modifiers list.
    addView(optionView,
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public final void addMultiSelectModifier(UiDecorator uiDecorator, ProductModifier modifier,
                                           OnModifiedListener onModifiedListener) {

    View optionView = LayoutInflater.from(getContext())
        .inflate(R.layout.multi_select_modifier, this, false);

    TextView titleView = optionView.findViewById(sqip.cardentry.R.id.title);
    RecyclerView optionsList = optionView.findViewById(R.id.optionsList);

    titleView.setTextColor(uiDecorator.getColors().getTextColor());

    titleView.setText(modifier.getTitle());

    Context context = getContext();
    optionsList.setLayoutManager(new LinearLayoutManager(context));

    // The adapter gets the modifier's selected-options list and max count directly; the callback
    // checks for null because the caller may pass no listener.
    optionsList.setAdapter(new ModifierOptionAdapter(uiDecorator,
        modifier.getOptions(),
        modifier.getSelectedOptions(),
        modifier.getMaxOptionSelectionCount(),
        true,
        () -> {
          if (onModifiedListener != null) {
            onModifiedListener.onModified();
          }
        }
    ));

    addView(optionView,
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * Returns a new list, so the none entry is never added to the modifier's own options; e.g. an
   * optional modifier with A, B gives [none, A, B], a required one gives [A, B].
   */
  public final List<ProductModifier.ModifierOption> buildSpinnerOptions(ProductModifier modifier) {
    List<ProductModifier.ModifierOption> options = new ArrayList<>();

    if (modifier.getMinOptionSelectionCount() == 0) {
      ProductModifier.ModifierOption noneOption = new ProductModifier.ModifierOption();
      noneOption.setTitle(getContext().getString(R.string.product_modifier_no_selection));
      options.add(noneOption);
    }

    options.addAll(modifier.getOptions());

    return options;
  }

  /**
   * Takes the first option, in option order, whose id is in the selected list and maps it to its
   * spinner row. With no match it returns 0: the none row if optional, else the first option.
   * Example: options A, B, C with C selected and min count 0 gives 2 + 1 = 3.
   */
  public final int findSelectedIndex(ProductModifier modifier) {
    ProductModifier.ModifierOption selectedOption = null;
    for (ProductModifier.ModifierOption option : modifier.getOptions()) {
      if (modifier.getSelectedOptions().contains(option.getId())) {
        selectedOption = option;
        break;
      }
    }

    int optionIndex = 0;
    if (selectedOption != null) {
      optionIndex = modifier.getOptions().indexOf(selectedOption);
      // The spinner list starts with a "no selection" entry when the modifier is optional
      if (modifier.getMinOptionSelectionCount() == 0) {
        optionIndex += 1;
      }
    }

    return optionIndex;
  }

  /**
   * Uses optionPosition as an index into modifier.getOptions() and replaces the whole selection
   * with at most that one id; a position outside 0..size-1 leaves it empty.
   */
  public final void selectOption(ProductModifier modifier, int optionPosition) {
    List<String> selectedOptions = new ArrayList<>();
    if (optionPosition >= 0 &&
        optionPosition < modifier.getOptions().size()) {
      selectedOptions.add(modifier.getOptions().get(optionPosition).getId());
    }

    modifier.setSelectedOptions(selectedOptions);
  }
}
