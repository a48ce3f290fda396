/*
 * Writes a UI decorator straight into a browser activity's field, so the activity gets it without
 * building one itself.
 */
package app.browser;

import com.elnono.tenants.tenantname.features.main.browser.BrowserActivity;

import app.theme.UiDecorator;

public final class BrowserInjector{
    public static void inject(BrowserActivity browserActivity, UiDecorator uiDecorator){
        browserActivity.uiDecorator = uiDecorator;
    }
}
