/*
 * Gives the presenter loading and error display calls on its host screen.
 */
package contract;

import app.injection3.BaseView;

/**
 * The first-generation pre-order host screen as its presenter sees it.
 */
public interface PresenterProvider extends BaseView {

    void showLoading();

    void hideLoading();

    void showError(String error);
}
