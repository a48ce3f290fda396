/*
 * Dagger factory that builds AppNavigator from a provided BaseActivity and FragmentNavigator.
 */
package app.navigation;

import app.injection3.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNavigatorFactory implements Factory<AppNavigator> {
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;

    public final Provider<FragmentNavigator> navigationManagerProvider;

    public AppNavigatorFactory(Provider<BaseActivity<?, ?, ?>> provider2, Provider<FragmentNavigator> provider22) {
        activityProvider = provider2;
        navigationManagerProvider = provider22;
    }

    public static AppNavigatorFactory create(Provider<BaseActivity<?, ?, ?>> provider2, Provider<FragmentNavigator> provider22) {
        return new AppNavigatorFactory(provider2, provider22);
    }

    /**
     * The static newInstance lets generated code build the navigator without going through
     * providers.
     */
    public static AppNavigator newInstance(BaseActivity<?, ?, ?> baseActivity, FragmentNavigator fragmentNavigator) {
        return new AppNavigator(baseActivity, fragmentNavigator);
    }

    @Override
    public AppNavigator get() {
        // Each call asks both providers again and constructs a new AppNavigator.
        return newInstance(activityProvider.get(), navigationManagerProvider.get());
    }
}
