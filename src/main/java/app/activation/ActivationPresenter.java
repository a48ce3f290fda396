/*
 * Presenter contract for the activation screen, taking the raw code text the user entered.
 */
package app.activation;

import app.injection3.BaseController;

public abstract class ActivationPresenter extends BaseController<ActivationView> {
    public abstract void submitActivationCode(String str);
}
