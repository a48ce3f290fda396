/*
 * Dagger Android injector for AddSecondaryCredentialFragment; the nested Builder factory takes the
 * fragment and returns the injector it builds.
 */
package app.injection;

import addcredential.AddSecondaryCredentialFragment;

import dagger.android.AndroidInjector;

public interface DeepLinkCatcherActivitySubcomponentImpl extends AndroidInjector<AddSecondaryCredentialFragment> {
    interface Builder extends AndroidInjector.Factory<AddSecondaryCredentialFragment> {
    }
}
