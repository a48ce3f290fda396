package app.startorder;

import app.startorder2.StartOrderToTableManualFragment;

/**
 * The subcomponent for {@link StartOrderToTableManualFragment}.
 */
public interface FragmentSubcomponent extends dagger.android.AndroidInjector<StartOrderToTableManualFragment> {
    /**
     * The builder for the {@link StartOrderToTableManualFragment} subcomponent.
     */
    interface Builder extends dagger.android.AndroidInjector.Factory<StartOrderToTableManualFragment> {
    }
}
