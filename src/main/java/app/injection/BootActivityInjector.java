/*
 * Dagger Android injector for BootActivity; the nested Builder factory's create call returns the
 * injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;

import dagger.android.AndroidInjector;

public interface BootActivityInjector extends AndroidInjector<BootActivity> {
    interface Builder extends AndroidInjector.Factory<BootActivity> {
    }
}
