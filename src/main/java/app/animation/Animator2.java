/*
 * Single-method contract: update sets a target's state for a given clock value.
 */
package app.animation;

import target.AnimationTarget;

public interface Animator2 {
    void update(AnimationTarget v, long clock);
}
