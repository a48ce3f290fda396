/*
 * Extension members that name the decorator's divider styling and three palette values for this
 * package. Each forwards to UiDecorator or TemplatedUiSettings and keeps no state.
 */
package app.actiondetails

import android.view.View
import app.theme.TemplatedUiSettings
import app.theme.UiDecorator

/** The receipt screen's names for the decorator's styles and colours. */
fun UiDecorator.styleDivider(divider: View) = divider.setBackgroundColor(palette.dividerColour)

val UiDecorator.colors: TemplatedUiSettings get() = palette

val TemplatedUiSettings.primaryTextColor: Int get() = anchorTextColour

val TemplatedUiSettings.accentColor: Int get() = tintColour
