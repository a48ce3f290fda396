/*
 * A mutable holder with one public int field that callers read and write.
 */
package target;

/**
 * Holds the current value that an Animator2 writes.
 */
public class AnimationTarget {
    public int value;
}
