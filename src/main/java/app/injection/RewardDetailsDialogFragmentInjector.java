/*
 * Dagger Android injector for RewardDetailsDialogFragment; the nested Builder factory takes the
 * dialog and returns its injector.
 */
package app.injection;

import reward.details.RewardDetailsDialogFragment;

import dagger.android.AndroidInjector;

public interface RewardDetailsDialogFragmentInjector extends AndroidInjector<RewardDetailsDialogFragment> {
    interface Builder extends AndroidInjector.Factory<RewardDetailsDialogFragment> {
    }
}
