/*
 * Declares what PreferencesFragment may ask of its presenter: the tip and marketing actions it
 * triggers and the streams whose values it renders. PreferencesPresenterImpl supplies the
 * behaviour.
 */
package app.preferences;

import app.injection3.BaseController;

import com.dorvono.peppersdk.model.users.Tip;

import io.reactivex.Observable;

abstract public class PreferencesPresenter extends BaseController<PreferencesView> {
    public abstract void selectDefaultTip(final Tip updatedTip);

    public abstract void openTipDialog();

    public abstract void confirmDefaultTip(final Tip updatedTip);

    public abstract boolean isTippingEnabled();

    public abstract void toggleMarketing();

    public abstract Observable<Boolean> getHasAgreedToReceiveMarketing();

    public abstract Observable<Tip> getSelectedDefaultTip();

}
