/*
 * Dagger Android injector for PreOrderOC2Activity; the nested Builder factory takes the activity
 * and returns the injector it builds.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;

import dagger.android.AndroidInjector;

public interface PreOrderOC2ActivityInjector extends AndroidInjector<PreOrderOC2Activity> {
    interface Builder extends AndroidInjector.Factory<PreOrderOC2Activity> {
    }
}
