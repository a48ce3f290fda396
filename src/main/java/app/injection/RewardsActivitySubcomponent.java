package app.injection;

import dialog.CustomDialog;

import dagger.android.AndroidInjector;

/**
 * Dagger members injector for CustomDialog; Builder supplies the factory Dagger binds.
 */
public interface RewardsActivitySubcomponent extends AndroidInjector<CustomDialog> {
    interface Builder extends AndroidInjector.Factory<CustomDialog> {
    }
}
