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
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, scales), ObjectAnimator.ofFloat(view, View.SCALE_Y, scales));
        set.setDuration(duration);
        return set;
    }
}
