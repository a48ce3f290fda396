/*
 * Extension functions and properties that give the stamp dialog its own names for existing
 * decorator styles, theme colours, animations and stamp state, each forwarding to a single member.
 * The reveal and hide animators share farthestCorner as their full radius.
 */
package app.stamps

import android.animation.Animator
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.TextView
import app.theme.TemplatedUiSettings
import app.theme.UiDecorator
import app.util2.AnimationHelper
import app.views.awards.StampImageView
import kotlin.math.hypot
import kotlin.math.max

/** The stamp dialog's names for the decorator's styles and colours. */
fun UiDecorator.styleDialogBackground(view: View) = styleViewBackground(view)

fun UiDecorator.styleDialogShape(view: View) = styleRoundedBackground(view)

/** A primary action: its background and text in the primary action colours. */
fun UiDecorator.stylePrimaryButton(button: TextView) {
    // Tints the existing background drawable rather than replacing it, so its shape stays.
    button.backgroundTintList = ColorStateList.valueOf(palette.primaryActionBackgroundColour)
    button.setTextColor(palette.primaryActionTextColour)
}

val TemplatedUiSettings.textColor: Int get() = anchorTextColour

val TemplatedUiSettings.primaryColor: Int get() = primaryActionBackgroundColour

val TemplatedUiSettings.onPrimaryColor: Int get() = primaryActionTextColour

val TemplatedUiSettings.backgroundColor: Int get() = anchorBackgroundColour

/** A circle growing from (x, y) until it covers the view. */
fun AnimationHelper.createRevealAnimator(view: View, x: Int, y: Int): Animator =
    ViewAnimationUtils.createCircularReveal(view, x, y, 0f, farthestCorner(view, x, y))

/** A circle shrinking to (x, y) from one that covers the view. */
fun AnimationHelper.createHideAnimator(view: View, x: Int, y: Int): Animator =
    ViewAnimationUtils.createCircularReveal(view, x, y, farthestCorner(view, x, y), 0f)

/**
 * The distance from (x, y) to the farthest corner. For example, a 100 by 60 view and the point
 * (30, 20) give hypot(70, 40), about 80.6, so the circle just covers the view.
 */
private fun farthestCorner(view: View, x: Int, y: Int): Float =
    hypot(max(x, view.width - x).toFloat(), max(y, view.height - y).toFloat())

/** The stamp has played its animation. */
val StampImageView.isAnimationStarted: Boolean get() = isAnimated

/** Plays the stamp animation now, or once its image is ready. */
fun StampImageView.startIfAvailable() = animateStamp()
