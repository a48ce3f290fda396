/*
 * View contract for the six loading, error, retry, empty and content states.
 */
package about;

import app.injection3.BaseView;

public interface RetryableView extends BaseView {

    void showLoading();

    void showError();

    void showRetry();

    void hideLoading();

    void showEmpty();

    void showContent();

}
