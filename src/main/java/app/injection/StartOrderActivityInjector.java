/*
 * Dagger Android injector for StartOrderActivity; the nested Builder factory takes the activity
 * and returns the injector it builds.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderActivity;

import dagger.android.AndroidInjector;

public interface StartOrderActivityInjector extends AndroidInjector<StartOrderActivity> {
    interface Builder extends AndroidInjector.Factory<StartOrderActivity> {
    }
}
