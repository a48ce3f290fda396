/*
 * View contract for the activation screen, adding the empty-code error to the base view.
 */
package app.activation;

import app.injection3.BaseView;

public interface ActivationView extends BaseView {
    void showEmptyCodeError();
}
