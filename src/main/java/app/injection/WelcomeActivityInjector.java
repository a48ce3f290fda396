/*
 * Dagger Android injector for WelcomeActivity; the nested Builder factory takes the activity and
 * returns its injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

public interface WelcomeActivityInjector extends AndroidInjector<WelcomeActivity> {
    interface Builder extends AndroidInjector.Factory<WelcomeActivity> {
    }
}
