/*
 * Dagger Factory that returns a brand new InjectableFragment on every get call. One shared
 * provider instance lives in the nested holder and is created when the holder class is first
 * initialized. getInstance returns that shared instance.
 */
package app.injection2;

import dagger.internal.Factory;

public final class InjectableFragmentProvider
        implements Factory<InjectableFragment>

{
    public static InjectableFragmentProvider getInstance()
    {
        return InjectableFragmentProvider.SingletonHolder.getInstance();
    }

    public static InjectableFragment create()
    {
        return new InjectableFragment();
    }

    @Override
    public InjectableFragment get()
    {
        return create();
    }

    public static final class SingletonHolder
    {
        public static final InjectableFragmentProvider INSTANCE = new InjectableFragmentProvider();

        public static InjectableFragmentProvider getInstance()
        {
            return INSTANCE;
        }
    }
}
