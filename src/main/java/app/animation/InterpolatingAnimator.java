/*
 * Animates an integer from startValue to endValue over the window from startTime to endTime,
 * writing the result into the target's value field on each update. The start value is held before
 * the window and the end value after it. The constructor computes duration and change once, so
 * changing the time or value fields later does not update them.
 */
package app.animation;

import android.view.animation.Interpolator;

import target.AnimationTarget;

public class InterpolatingAnimator implements Animator2 {

    public float duration;
    public float change;

    public long startTime;
    public long endTime;

    public int startValue;
    public int endValue;

    public Interpolator interpolator;

    public InterpolatingAnimator(int startValue, int endValue, long startTime, long endTime, Interpolator interpolator) {
        super();
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.change = (endValue - startValue);
        this.interpolator = interpolator;
    }

    @Override
    public void update(AnimationTarget animationTarget, long y) {
        long elapsed;

        if (y < startTime) {
            animationTarget.value = startValue;
            return;
        }
        if (y > endTime) {
            animationTarget.value = endValue;
            return;
        }
        elapsed = y - startTime;
        // Example: times 1000 to 2000, values 0 to 100 and clock 1500 give 0.5. A linear
        // interpolator returns 0.5, so value becomes 50, and the int cast truncates toward zero.
        float normalised = (float)elapsed / (float)duration;
        float out = interpolator.getInterpolation(normalised);
        animationTarget.value = (int) ( startValue + change * out);

    }

}
