/*
 * Dagger Android injector for PayByBankDeepLinkActivity; the nested Builder factory takes the
 * activity and returns the injector it builds.
 */
package app.injection;

import com.elnono.tenants.tenantname.payment.paybybank.PayByBankDeepLinkActivity;

import dagger.android.AndroidInjector;

public interface PayByBankDeepLinkActivityInjector extends AndroidInjector<PayByBankDeepLinkActivity> {
    interface Builder extends AndroidInjector.Factory<PayByBankDeepLinkActivity> {
    }
}
