package talvefen;

import app.injection3.BaseController;

/**
 * Contract for the verified-login screen: the presenter holds the credential and drives its view.
 */
public abstract class LoginPresenter extends BaseController<TalveFenView> {

    public abstract void verifyLogin(String code, String password);

    public abstract void start(String credential);

    public abstract String getCredential();

    /** The screen starts the presenter with start(credential) instead. */
    @Override
    public void onInitialize() {
    }
}
