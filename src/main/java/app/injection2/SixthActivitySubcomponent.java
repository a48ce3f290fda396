package app.injection2;

import dagger.android.AndroidInjector;

import talvefen.TalveFenFragment;

/**
 * Injector that supplies dependencies to a TalveFenFragment instance.
 */
public interface SixthActivitySubcomponent
        extends AndroidInjector<TalveFenFragment>
{
    interface Builder
            extends AndroidInjector.Factory<TalveFenFragment>
    {}
}
