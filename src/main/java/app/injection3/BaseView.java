package app.injection3;

/**
 * The view side of a screen: the screen (or the interface it implements) that a BaseController
 * holds while it is attached and hands queued work to.
 */
public interface BaseView {
}
