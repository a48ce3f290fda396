/*
 * Exposes the card-field widget's view resource ID as a compile-time constant.
 */
package ui.widget;

import com.elnono.tenants.blueowlcoffee.R;

public final class ViewIds {

    public static final int id = R.id.WPWidgetCardField;

}
