/*
 * Single-method callback that receives the view of type T.
 */
package app.callbacks;

/**
 * Work that a BaseController runs once its view is attached.
 */
public interface ViewCallback<T> {
    void onReady(T view);
}
