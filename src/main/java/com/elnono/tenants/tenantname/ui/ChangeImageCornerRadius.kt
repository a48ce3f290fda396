/*
 * Animates the four corner radii of a RoundedCornersImageView during a scene transition. The
 * framework calls the capture methods on the start and end scenes, which record each corner's
 * radius under its own key. createAnimator turns both sets of values into CornerRadii objects and
 * returns an ObjectAnimator that moves from one to the other. A custom Property reads and writes
 * all four radii in one call, and the evaluator interpolates each corner linearly and
 * independently. Views of any other type are skipped at every step, so they get no animator.
 */
package com.elnono.tenants.tenantname.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewGroup
import com.elnono.tenants.tenantname.ui.customViews.RoundedCornersImageView
import androidx.transition.Transition
import androidx.transition.TransitionValues

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ChangeImageCornerRadius(context: Context, attrs: AttributeSet): Transition(context, attrs) {

    /**
     * These keys tell the framework which captured values to compare when deciding whether this
     * transition has anything to animate.
     */
    override fun getTransitionProperties(): Array<String> {
        return cornerRadiusKeys
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        // Views of any other type record nothing and leave the values map empty, which
        // createAnimator later rejects.
        val view = transitionValues.view as? RoundedCornersImageView ?: return
        transitionValues.values[PROPNAME_TL_RADIUS] = view.topLeftCornerRadius
        transitionValues.values[PROPNAME_TR_RADIUS] = view.topRightCornerRadius
        transitionValues.values[PROPNAME_BL_RADIUS] = view.bottomLeftCornerRadius
        transitionValues.values[PROPNAME_BR_RADIUS] = view.bottomRightCornerRadius
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val view = transitionValues.view as? RoundedCornersImageView ?: return
        transitionValues.values[PROPNAME_TL_RADIUS] = view.topLeftCornerRadius
        transitionValues.values[PROPNAME_TR_RADIUS] = view.topRightCornerRadius
        transitionValues.values[PROPNAME_BL_RADIUS] = view.bottomLeftCornerRadius
        transitionValues.values[PROPNAME_BR_RADIUS] = view.bottomRightCornerRadius
    }

    override fun createAnimator(sceneRoot: ViewGroup,
                                startValues: TransitionValues?,
                                endValues: TransitionValues?): Animator? {
        // A view present in only one scene (appearing or disappearing) gets no animation.
        if (startValues == null || endValues == null) {
            return null
        }

        val startView = startValues.view
        val endView = endValues.view
        // Both ends must be rounded-corner views, because the property setter only acts on that
        // type.
        if (startView !is RoundedCornersImageView || endView !is RoundedCornersImageView) {
            return null
        }
        val startBounds = startValues.values
        val endBounds = endValues.values
        // An empty map from a skipped capture fails this check, and so does a map holding any keys
        // beyond the four radii.
        if (startBounds.size != 4 || endBounds.size != 4) {
            return null
        }
        // The casts rely on the capture methods having stored Float radii under each key.
        val startRadii = CornerRadii(startBounds[PROPNAME_TL_RADIUS] as Float,
            startBounds[PROPNAME_TR_RADIUS] as Float,
            startBounds[PROPNAME_BL_RADIUS] as Float,
            startBounds[PROPNAME_BR_RADIUS] as Float)
        val endRadii = CornerRadii(endBounds[PROPNAME_TL_RADIUS] as Float,
            endBounds[PROPNAME_TR_RADIUS] as Float,
            endBounds[PROPNAME_BL_RADIUS] as Float,
            endBounds[PROPNAME_BR_RADIUS] as Float)

        // The animator targets the end view and feeds each interpolated CornerRadii through
        // CornerRadiusProperty; the lambda adapts interpolateRadii to TypeEvaluator.
        return ObjectAnimator.ofObject(endView, CornerRadiusProperty, TypeEvaluator { fraction, a, b ->
            interpolateRadii(fraction, a, b)
        }, startRadii, endRadii)
    }

    companion object {
        private const val PROPNAME_TL_RADIUS = "ChangeOutlineRadius:radius_top_left"
        private const val PROPNAME_TR_RADIUS = "ChangeOutlineRadius:radius_top_right"
        private const val PROPNAME_BL_RADIUS = "ChangeOutlineRadius:radius_bottom_left"
        private const val PROPNAME_BR_RADIUS = "ChangeOutlineRadius:radius_bottom_right"

        private val cornerRadiusKeys: Array<String> = arrayOf(
            PROPNAME_TL_RADIUS,
            PROPNAME_TR_RADIUS,
            PROPNAME_BL_RADIUS,
            PROPNAME_BR_RADIUS)

        /**
         * Each corner moves linearly as start + (end - start) * fraction: top-left from 0 to 16 at
         * fraction 0.25 gives 0 + 16 * 0.25 = 4, while bottom-right from 8 to 0 at 0.5 gives 8 +
         * (0 - 8) * 0.5 = 4.
         */
        private fun interpolateRadii(fraction: Float, startRadii: CornerRadii, endRadii: CornerRadii): CornerRadii {
            return CornerRadii(startRadii.topLeft + (endRadii.topLeft - startRadii.topLeft) * fraction,
                startRadii.topRight + (endRadii.topRight - startRadii.topRight) * fraction,
                startRadii.bottomLeft + (endRadii.bottomLeft - startRadii.bottomLeft) * fraction,
                startRadii.bottomRight + (endRadii.bottomRight - startRadii.bottomRight) * fraction)
        }

        /**
         * An immutable value holder; the evaluator builds a new instance on every animation frame
         * instead of changing an old one.
         */
        private class CornerRadii(val topLeft: Float,
                                  val topRight: Float,
                                  val bottomLeft: Float,
                                  val bottomRight: Float)

        /**
         * The property is typed on View so ObjectAnimator can use it with any target; get and set
         * check for the rounded-corner type themselves.
         */
        private val CornerRadiusProperty = object: Property<View, CornerRadii>(CornerRadii::class.java, "cornerRadius") {
            override fun get(`object`: View): CornerRadii {
                // Views without rounded corners report zero radii
                val view = `object` as? RoundedCornersImageView ?: return CornerRadii(0f, 0f, 0f, 0f)
                return CornerRadii(
                    topLeft = view.topLeftCornerRadius,
                    topRight = view.topRightCornerRadius,
                    bottomLeft = view.bottomLeftCornerRadius,
                    bottomRight = view.bottomRightCornerRadius)
            }

            /**
             * All four radii go to the view in one setCornerRadii call, so each frame applies a
             * consistent set; other view types are left unchanged.
             */
            override fun set(`object`: View, value: CornerRadii) {
                val view = `object` as? RoundedCornersImageView ?: return
                view.setCornerRadii(value.topLeft,
                    value.topRight,
                    value.bottomLeft,
                    value.bottomRight)
            }
        }
    }
}
