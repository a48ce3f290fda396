/*
 * Kotlin extension members that give UiDecorator and TemplatedUiSettings local names. Each one
 * forwards straight to an existing decorator call or palette value and keeps no state.
 */
package about

import android.view.View
import android.widget.ProgressBar
import app.theme.TemplatedUiSettings
import app.theme.UiDecorator

/** The About screen's names for the decorator's styles and colours. */
fun UiDecorator.decorateProgressBar(progressBar: ProgressBar) = tintProgressBar(progressBar)

fun UiDecorator.decorateDivider(divider: View) = divider.setBackgroundColor(palette.dividerColour)

val UiDecorator.colors: TemplatedUiSettings get() = palette

val TemplatedUiSettings.backgroundColor: Int get() = anchorBackgroundColour
