package util.base;

/**
 * A set of animation values held together (the classes in util.holders).
 */
public interface DataHolder {
}
