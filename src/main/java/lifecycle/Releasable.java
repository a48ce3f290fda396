/*
 * Declares the one hook by which a shared resource is freed.
 */
package lifecycle;

/**
 * A resource that frees itself once nothing refers to it (RefCounter calls it at zero).
 */
public interface Releasable {
    void release();
}
