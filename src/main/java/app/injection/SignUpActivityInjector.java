/*
 * Dagger Android injector for SignUpActivity; the nested Builder factory takes the activity and
 * returns its injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpActivity;

import dagger.android.AndroidInjector;

public interface SignUpActivityInjector extends AndroidInjector<SignUpActivity> {
    interface Builder extends AndroidInjector.Factory<SignUpActivity> {
    }
}
