/*
 * Dagger Android injector for BrowserActivity; the nested Builder factory takes the activity and
 * returns its injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.main.browser.BrowserActivity;

import dagger.android.AndroidInjector;

public interface BrowserActivityInjector extends AndroidInjector<BrowserActivity> {
    interface Builder extends AndroidInjector.Factory<BrowserActivity> {
    }
}
