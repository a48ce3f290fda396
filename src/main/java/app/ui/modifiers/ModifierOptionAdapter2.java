/*
 * Supplies the rows of a modifier spinner, each with an option's title and, for a positive price,
 * a formatted "+ price" label. The closed spinner view draws every row except selectedPosition in
 * the secondary color. Drop-down rows are padded and all use the primary text color. Both paths
 * inflate the same row layout, or reuse the view the spinner passes back.
 */
package app.ui.modifiers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.menu.ProductModifier;

import java.util.List;

import ui.adapter.ListAdapterBase;
import app.theme.UiDecorator;
import app.util2.CurrencyFormatter;

public final class ModifierOptionAdapter2 extends ListAdapterBase {

  public final List<ProductModifier.ModifierOption> options;
  public final UiDecorator decorator;
  /**
   * Fixed at construction; later spinner picks do not change which row getView draws in the
   * primary color.
   */
  public final int selectedPosition;

  public ModifierOptionAdapter2(UiDecorator decorator,
                                List<? extends ProductModifier.ModifierOption> modifierOptions,
                                String hint, int selectedPosition) {
    this.decorator = decorator;
    // Unchecked cast of the caller's list; the adapter reads it in place, so changes to that list
    // affect getCount and getItem.
    options = (List<ProductModifier.ModifierOption>) modifierOptions;
    this.selectedPosition = selectedPosition;
  }

  @Override
  public int getCount() {
    return options.size();
  }

  @Override
  public Object getItem(int position) {
    return options.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row ids are just positions, so they do not follow an option if the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      view = inflater.inflate(R.layout.drop_down_option, parent, false);
    } else {
      view = convertView;
    }

    ProductModifier.ModifierOption option = (ProductModifier.ModifierOption) getItem(position);

    TextView titleView = view.findViewById(sqip.cardentry.R.id.title);
    TextView priceView = view.findViewById(R.id.price);

    // E.g. with selectedPosition 2, row 2 gets the text color and all other rows the secondary
    // text color.
    int textColor =
        position != selectedPosition
            ? decorator.getColors().getSecondaryTextColor()
            : decorator.getColors().getTextColor();

    titleView.setTextColor(textColor);
    priceView.setTextColor(textColor);

    titleView.setText(option.getTitle());
    // Prices of zero or below leave the price label empty.
    priceView.setText(option.getPrice() > 0
        ? "+ " + CurrencyFormatter.formatCurrency(parent.getResources(), option.getPrice())
        : "");

    return view;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View view;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      view = inflater.inflate(R.layout.drop_down_option, parent, false);
      // Fonts are applied only when a row is first inflated here; a reused row keeps the font it
      // already has.
      decorator.decorateFont(view);
    } else {
      view = convertView;
    }

    ProductModifier.ModifierOption option = (ProductModifier.ModifierOption) getItem(position);

    int defaultMargin = parent.getContext().getResources()
        .getDimensionPixelSize(R.dimen.default_margin_small);

    // Set on every call, reused rows included, using the small default margin on all four sides.
    view.setPadding(defaultMargin, defaultMargin, defaultMargin, defaultMargin);

    TextView titleView = view.findViewById(sqip.cardentry.R.id.title);
    TextView priceView = view.findViewById(R.id.price);

    titleView.setTextColor(decorator.getColors().getTextColor());

    priceView.setTextColor(decorator.getColors().getTextColor());


    titleView.setText(option.getTitle());
    priceView.setText(option.getPrice() > 0
        ? "+ " + CurrencyFormatter.formatCurrency(parent.getResources(), option.getPrice())
        : "");

    return view;
  }
}
