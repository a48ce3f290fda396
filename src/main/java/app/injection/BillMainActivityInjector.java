/*
 * Dagger Android injector for BillMainActivity; the nested Builder factory takes the activity and
 * creates it.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.bill.main.BillMainActivity;

import dagger.android.AndroidInjector;

public interface BillMainActivityInjector extends AndroidInjector<BillMainActivity> {
    interface Builder extends AndroidInjector.Factory<BillMainActivity> {
    }
}
