/*
 * Dagger Android injector for the PepperFcmService service; the nested Builder factory takes the
 * service and returns its injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.services.fcm.PepperFcmService;

import dagger.android.AndroidInjector;

public interface PepperFcmServiceInjector extends AndroidInjector<PepperFcmService> {

    interface Builder extends AndroidInjector.Factory<PepperFcmService> {
    }
}
