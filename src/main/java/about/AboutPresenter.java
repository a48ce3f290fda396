/*
 * Declares the abstract presenter of the About screen, tied to a RetryableView through
 * BaseController. Subclasses supply the tap handler and the loading, error, empty, content and
 * retry hooks.
 */
package about;

import app.injection3.BaseController;

/**
 * The About screen's presenter: one call per link of the screen and one per tap on the version.
 */
public abstract class AboutPresenter extends BaseController<RetryableView> {

    /**
     * A tap on the version; a quick burst of taps asks for the debug screen.
     */
    public abstract void onRetry();

    public abstract void onShowLoading();

    public abstract void onShowError();

    public abstract void onShowEmpty();

    public abstract void onShowContent();

    public abstract void onShowRetry();
}
