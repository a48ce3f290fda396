/*
 * Dagger Android injector for PreOrderActivity; the nested Builder factory takes the activity and
 * returns its injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.preorder.PreOrderActivity;

import dagger.android.AndroidInjector;

public interface PreOrderActivityInjector extends AndroidInjector<PreOrderActivity> {
    interface Builder extends AndroidInjector.Factory<PreOrderActivity> {
    }
}
