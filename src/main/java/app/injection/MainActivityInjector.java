/*
 * Dagger Android injector for MainActivity; the nested Builder factory's create call returns the
 * injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
