/*
 * Abstract presenter for the open-or-join screen. The fragment calls it to load a location, open a
 * tab, join a tab, join by pin on retry, and validate a location id.
 */
package app.tabs.starttab;

import app.injection3.BaseController;

public abstract class OpenOrJoinTabPresenter extends BaseController<OpenOrJoinTabView> {
    public abstract void loadLocation(String locationId);

    public abstract void openTab();
    public abstract void joinTab();
    public abstract void joinTabById(String pin);
    public abstract boolean validateLocation(String locationId);
}
