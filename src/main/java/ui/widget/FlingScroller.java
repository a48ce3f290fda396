/*
 * Animates a 2D scroll position over time in one of two modes. startScroll covers a given delta in
 * a duration the caller chooses, shaped by the interpolator. fling derives distance and duration
 * from a starting velocity through a precomputed deceleration spline and clamps the result to
 * bounds. Callers start a motion, then poll computeScrollOffset each frame and read getCurrX and
 * getCurrY until it returns false. The static initializer fills the spline tables once by
 * bisection on cubic curves, and the physical coefficients come from screen density and
 * ViewConfiguration scroll friction.
 */
package ui.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * 滑动减速效果
 */
public class FlingScroller {
    /**
     * Evaluates to about 2.358, so decelMinusOne in the spline methods is about 1.358.
     */
    public static float decelerationRate = (float) (Math.log(0.78D) / Math.log(0.9D));
    /**
     * Holds 101 samples for t = 0.00 to 1.00, and the static block sets index 100 to 1 after its
     * loop.
     */
    public static final float[] splinePositions = new float[101];
    public static final float[] splineVelocities = new float[101];
    public float currVelocity;
    /**
     * 0 means startScroll and 1 means fling, and computeScrollOffset and getCurrVelocity switch on
     * it.
     */
    public int mode;
    /**
     * Pixels per inch from density, for example density 2 gives 320.
     */
    public final float ppi;
    public float flingDeceleration;
    public int startX;
    public int startY;
    public int currX;
    public int currY;
    public int finalX;
    public int finalY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public float deltaX;
    public float deltaY;
    public int velocity;
    public float durationReciprocal;
    public long startTime;
    public int duration;
    public float distance;
    /**
     * Starts true, so computeScrollOffset returns false before any motion begins.
     */
    public boolean finished;
    public final Interpolator interpolator;
    /**
     * When true, a new fling started during a fling in the same direction adds the old velocity.
     */
    public boolean flywheel;
    public float friction;
    public float splineCoefficient;

    public FlingScroller(Context context, Interpolator interpolator) {
        // Turns flywheel on when the app targets API level 11 or higher.
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= 11);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.friction = ViewConfiguration.getScrollFriction();
        this.finished = true;
        if (interpolator == null) {
            this.interpolator = new ViscousFluidInterpolator();
        } else {
            this.interpolator = interpolator;
        }

        this.ppi = context.getResources().getDisplayMetrics().density * 160.0F;
        this.flingDeceleration = this.toPhysicalDistance(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        // With ppi 320 this is 320 * 386.0878 * 0.84, about 103,780.
        this.splineCoefficient = this.toPhysicalDistance(0.84F);
    }

    public final float toPhysicalDistance(float inches) {
        return this.ppi * 386.0878F * inches;
    }

    /**
     * Returns true on every call made while a motion runs, including the call that finishes it,
     * and returns false only if finished was already set.
     */
    public boolean computeScrollOffset() {
        if (this.finished) {
            return false;
        } else {
            int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
            // Once the duration has passed, the position snaps to the final point whatever the
            // mode.
            if (timePassed < this.duration) {
                switch (this.mode) {
                    case 0:
                        float x = this.interpolator.getInterpolation((float) timePassed * this.durationReciprocal);
                        this.currX = this.startX + Math.round(x * this.deltaX);
                        this.currY = this.startY + Math.round(x * this.deltaY);
                        break;
                    case 1:
                        // Maps the elapsed fraction to a table slot. For example, t = 0.374 gives
                        // index 37 and a linear blend between samples 37 and 38.
                        float t = (float) timePassed / (float) this.duration;
                        int index = (int) (100.0F * t);
                        float distanceCoef = 1.0F;
                        float velocityCoef = 0.0F;
                        // Keeps index + 1 inside the 101-entry table. Otherwise the distance
                        // coefficient stays 1 and the velocity 0.
                        if (index < 100) {
                            float t_inf = (float) index / 100.0F;
                            float t_sup = (float) (index + 1) / 100.0F;
                            float d_inf = splinePositions[index];
                            float d_sup = splinePositions[index + 1];
                            velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                            distanceCoef = d_inf + (t - t_inf) * velocityCoef;
                        }

                        // The table slope times the total distance, divided by the duration in ms
                        // and scaled by 1000, gives pixels per second.
                        this.currVelocity = velocityCoef * (float) this.velocity / (float) this.duration * 1000.0F;
                        this.currX = this.startX + Math.round(distanceCoef * (float) (this.finalX - this.startX));
                        this.currX = Math.min(this.currX, this.maxX);
                        this.currX = Math.max(this.currX, this.minX);
                        this.currY = this.startY + Math.round(distanceCoef * (float) (this.finalY - this.startY));
                        this.currY = Math.min(this.currY, this.maxY);
                        this.currY = Math.max(this.currY, this.minY);
                        // Finishes early when both coordinates have reached the final point, which
                        // is already clamped to the bounds.
                        if (this.currX == this.finalX && this.currY == this.finalY) {
                            this.finished = true;
                        }
                }
            } else {
                this.currX = this.finalX;
                this.currY = this.finalY;
                this.finished = true;
            }

            return true;
        }
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Flywheel boost: the current speed is split along the previous fling's direction. With
        // zero previous displacement hyp is 0, the ratios become NaN, the sign tests fail, and no
        // boost is applied.
        if (this.flywheel && !this.finished) {
            float oldVel = this.getCurrVelocity();
            float dx = (float) (this.finalX - this.startX);
            float dy = (float) (this.finalY - this.startY);
            float hyp = (float) Math.hypot(dx, dy);
            float ndx = dx / hyp;
            float ndy = dy / hyp;
            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            // Boosts only when both axes keep their sign. For example, an old speed of 1000 and a
            // new velocityX of 1500 on a horizontal fling give 2500.
            if (Math.signum((float) velocityX) == Math.signum(oldVelocityX) && Math.signum((float) velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int) ((float) velocityX + oldVelocityX);
                velocityY = (int) ((float) velocityY + oldVelocityY);
            }
        }

        this.mode = 1;
        this.finished = false;
        // Holds the speed magnitude, for example velocities 3000 and 4000 give 5000.
        this.distance = (float) Math.hypot((double) velocityX, (double) velocityY);
        this.duration = this.getSplineFlingDuration(this.distance);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // These are direction cosines. Zero speed uses 1 to avoid dividing by zero, and the zero
        // total distance below makes it harmless.
        float coeffX = this.distance == 0.0F ? 1.0F : (float) velocityX / this.distance;
        float coeffY = this.distance == 0.0F ? 1.0F : (float) velocityY / this.distance;
        // Zero speed makes the log in getSplineDeceleration negative infinity, so both distance
        // and duration come out as 0.
        double totalDistance = this.getSplineFlingDistance(this.distance);
        // Stores the total travel distance, which computeScrollOffset uses to scale currVelocity.
        this.velocity = (int) (totalDistance * (double) Math.signum(this.distance));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // The end point is projected along the velocity direction, then clamped into the bounds.
        this.finalX = startX + (int) Math.round(totalDistance * (double) coeffX);
        this.finalX = Math.min(this.finalX, maxX);
        this.finalX = Math.max(this.finalX, minX);
        this.finalY = startY + (int) Math.round(totalDistance * (double) coeffY);
        this.finalY = Math.min(this.finalY, maxY);
        this.finalY = Math.max(this.finalY, minY);
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * In fling mode this returns the value from the last computeScrollOffset. Otherwise it decays
     * linearly from distance using flingDeceleration and the elapsed ms.
     */
    public float getCurrVelocity() {
        return this.mode == 1 ? this.currVelocity : this.distance - this.flingDeceleration * (float) this.timePassed() / 2000.0F;
    }

    public final int getCurrX() {
        return this.currX;
    }

    public final int getCurrY() {
        return this.currY;
    }

    public final int getFinalX() {
        return this.finalX;
    }

    public final int getFinalY() {
        return this.finalY;
    }

    public final double getSplineDeceleration(float velocity) {
        // Assuming friction 0.015 and ppi 320, speed 5000 gives log(1750 / 1556.7), about 0.117.
        return Math.log((0.35F * Math.abs(velocity)) / (this.friction * this.splineCoefficient));
    }

    public final double getSplineFlingDistance(float velocity) {
        double l = this.getSplineDeceleration(velocity);
        double decelMinusOne = (decelerationRate - 1.0D);
        // Continuing that example, 1556.7 * exp(1.7364 * 0.117) is about 1907 pixels.
        return this.friction * this.splineCoefficient * Math.exp((decelerationRate / decelMinusOne) * l);
    }

    public final int getSplineFlingDuration(float velocity) {
        double l = this.getSplineDeceleration(velocity);
        double decelMinusOne = (decelerationRate - 1.0D);
        // For the same example, 1000 * exp(0.117 / 1.358) is about 1090 ms.
        return (int) (1000.0D * Math.exp(l / decelMinusOne));
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Bounds are neither set nor applied in this mode, so the motion goes exactly to start plus
     * delta.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = startX + dx;
        this.finalY = startY + dy;
        this.deltaX = (float) dx;
        this.deltaY = (float) dy;
        // A duration of 0 makes this infinite, but then timePassed is never below duration and the
        // motion snaps straight to the end.
        this.durationReciprocal = 1.0F / (float) this.duration;
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
    }

    static {
        // Lower bounds carry over between samples, upper bounds restart at 1 for each sample.
        float x_min = 0.0F;
        float y_min = 0.0F;

        float x_max;
        float y_max;
        float coef;
        float tx;
        float ay;
        float by;
        int i;
        // For each i, the loop bisects the cubic parameter until the curve's x value hits i/100
        // within 1e-5, then records the matching y value.
        for (i = 0; i < 100; ++i) {
            x_max = 1.0F;

            while (true) {
                coef = x_min + (x_max - x_min) / 2.0F;
                tx = coef * 3.0F * (1.0F - coef);
                ay = coef * coef * coef;
                by = tx * (0.175F * (1.0F - coef) + 0.35000002F * coef) + ay;
                if (Math.abs(by - (float) i / 100.0F) < 1e-05) {
                    splinePositions[i] = tx * (0.5F * (1.0F - coef) + coef) + ay;
                    break;
                }

                // Standard bisection: overshooting i/100 lowers the upper bound, undershooting
                // raises the lower bound.
                if (by > (float) i / 100.0F) {
                    x_max = coef;
                } else {
                    x_min = coef;
                }
            }

            // The second search swaps which polynomial is matched and which is recorded, to fill
            // the velocity table.
            y_max = 1.0F;

            while (true) {
                coef = y_min + (y_max - y_min) / 2.0F;
                tx = coef * 3.0F * (1.0F - coef);
                ay = coef * coef * coef;
                by = tx * (0.5F * (1.0F - coef) + coef) + ay;
                if (Math.abs(by - (float) i / 100.0F) < 1e-05) {
                    splineVelocities[i] = tx * (0.175F * (1.0F - coef) + 0.35000002F * coef) + ay;
                    break;
                }

                if (by > (float) i / 100.0F) {
                    y_max = coef;
                } else {
                    y_min = coef;
                }
            }
        }

        // The loops stop at 99, so both curves get their endpoint of 1 here.
        splineVelocities[100] = 1.0F;
        splinePositions[100] = 1.0F;
    }

    /**
     * Exponential easing: a fast rise for the first eighth of the input, then an exponential
     * approach to 1, normalized so input 1 maps to 1.
     */
    public static class ViscousFluidInterpolator implements Interpolator {
        public static final float VISCOUS_FLUID_NORMALIZE;
        public static final float VISCOUS_FLUID_OFFSET;

        public static float viscousFluid(float x) {
            x *= 8.0F;
            if (x < 1.0F) {
                x -= 1.0F - (float) Math.exp((double) (-x));
            } else {
                // start equals the first branch's value at x = 1, which keeps the curve continuous
                // where the branches meet.
                float start = 0.36787945F;
                x = 1.0F - (float) Math.exp((double) (1.0F - x));
                x = start + x * 0.63212055F;
            }

            return x;
        }

        @Override
        public float getInterpolation(float input) {
            float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
            if (interpolated > 0.0F) {
                // Only positive values get the offset, so input 0 still maps to exactly 0.
                interpolated += VISCOUS_FLUID_OFFSET;
            }

            return interpolated;
        }

        static {
            // NORMALIZE scales viscousFluid(1) to 1. OFFSET then absorbs any float rounding left
            // at input 1.
            VISCOUS_FLUID_NORMALIZE = 1.0F / viscousFluid(1.0F);
            VISCOUS_FLUID_OFFSET = 1.0F - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0F);
        }
    }
}
