/*
 * Exposes the card-field widget's layout resource ID as a compile-time constant.
 */
package ui.widget;

import com.elnono.tenants.blueowlcoffee.R;

public final class LayoutIds {

    public static final int layout = R.layout.widget_card_field;
}
