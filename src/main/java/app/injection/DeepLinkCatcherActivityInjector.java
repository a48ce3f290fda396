/*
 * Dagger Android injector for DeepLinkCatcherActivity; the nested Builder factory takes the
 * activity and returns the injector it builds.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;

import dagger.android.AndroidInjector;

public interface DeepLinkCatcherActivityInjector extends AndroidInjector<DeepLinkCatcherActivity> {
    interface Builder extends AndroidInjector.Factory<DeepLinkCatcherActivity> {
    }
}
