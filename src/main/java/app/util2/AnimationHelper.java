/*
 * Builds and starts property animations on views: scale pulses, rotations, and height changes that
 * show or hide a view. Scale pulses are returned unstarted for the caller to run; the other
 * methods start their animator at once. Expand and collapse drive the layout height through a
 * ValueAnimator and request a layout on every frame. They finish by restoring WRAP_CONTENT, so
 * later content changes resize the view normally.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds the small view animations of the app.
 */
public final class AnimationHelper {

    public static final AnimationHelper INSTANCE = new AnimationHelper();

    private AnimationHelper() {
    }

    /**
     * Scales the view through the given values (e.g. 1, 1.2, 1 for a pulse) over the duration.
     */
    public final Animator createAnimator(View view, long duration, float... scales) {
        AnimatorSet set = new AnimatorSet();
        // The same values drive both axes, so the view keeps its aspect ratio while it scales.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, scales), ObjectAnimator.ofFloat(view, View.SCALE_Y, scales));
        set.setDuration(duration);
        return set;
    }

    /**
     * Turns the view from one angle to another, in degrees, e.g. an expand arrow from 180 to 360.
     */
    public static void rotateView(View view, int fromDegrees, int toDegrees, int duration) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees);
        rotation.setDuration(duration);
        rotation.start();
    }

    /**
     * Shows the view, growing it from no height to the height its content needs.
     */
    public static void expandView(final View view, int duration) {
        // Measures at the parent's current width with unlimited height, to learn the full content
        // height before the view is shown; the parent must already be laid out, or the width is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view turns visible, so the view does not show at full
        // size for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(animation -> {
            // Each frame writes the animated height, for example from 0 up to a measured 240 px,
            // and asks for a new layout to apply it.
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends on WRAP_CONTENT rather than the measured number, so the view can still grow
                // or shrink with its content.
                view.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Shrinks the view to no height, then hides it.
     */
    public static void collapseView(final View view, int duration) {
        // Starts from the last measured height, so the view should already have been laid out; a
        // view that was never measured collapses from 0.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(view.getMeasuredHeight(), 0);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // The height is restored to WRAP_CONTENT while the view is hidden, so it has its
                // natural height if it is made visible again another way.
                view.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.setDuration(duration);
        animator.start();
    }
}
