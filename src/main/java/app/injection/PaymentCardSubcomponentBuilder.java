/*
 * Dagger Android injector for PhysicalStampAwardDialog; the nested Builder factory takes the
 * dialog and returns its injector.
 */
package app.injection;

import app.stamps.PhysicalStampAwardDialog;

import dagger.android.AndroidInjector;

public interface PaymentCardSubcomponentBuilder extends AndroidInjector<PhysicalStampAwardDialog> {
    interface Builder extends AndroidInjector.Factory<PhysicalStampAwardDialog> {
    }
}
