/*
 * Dagger factory that builds a FragmentNavigator from the activity its provider supplies;
 * newInstance is the static path that takes the activity directly.
 */
package app.navigation;

import app.injection3.BaseActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NavigatorFactory implements Factory<FragmentNavigator> {

    public final Provider<BaseActivity<?, ?, ?>> activityProvider;

    public NavigatorFactory(Provider<BaseActivity<?, ?, ?>> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static NavigatorFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider) {
        return new NavigatorFactory(activityProvider);
    }

    public static FragmentNavigator newInstance(BaseActivity<?, ?, ?> baseActivity) {
        return new FragmentNavigator(baseActivity);
    }

    @Override
    public FragmentNavigator get() {
        // The provider is read on every call, so each get returns a separate navigator that
        // registers its own back stack listener.
        return newInstance(activityProvider.get());
    }
}
