/*
 * Dagger Android injector for ReferralFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import referral.ReferralFragment;

import dagger.android.AndroidInjector;

public interface ReferralFragmentInjector extends AndroidInjector<ReferralFragment> {
    interface Builder extends AndroidInjector.Factory<ReferralFragment> {
    }
}
