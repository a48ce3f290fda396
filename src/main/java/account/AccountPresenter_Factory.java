/*
 * Dagger factory for AccountPresenterImpl: it holds providers for PreferencesStore and MenuBuilder
 * and, on each get, pulls both and builds a presenter through newInstance. create and newInstance
 * are the static entry points.
 */
package account;

import app.activity.feed.MenuBuilder;
import app.activity.feed.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenterImpl> {
    public final Provider<PreferencesStore> storageHelperProvider;

    public final Provider<MenuBuilder> accountSectionsProviderProvider;

    public AccountPresenter_Factory(
            Provider<PreferencesStore> storageHelperProvider,
            Provider<MenuBuilder> accountSectionsProviderProvider) {
        this.storageHelperProvider = storageHelperProvider;
        this.accountSectionsProviderProvider = accountSectionsProviderProvider;
    }

    @Override
    public AccountPresenterImpl get() {
        // The providers are queried on every call and nothing is cached here, so two calls give
        // two presenters, each with its own streams.
        return newInstance(storageHelperProvider.get(), accountSectionsProviderProvider.get());
    }

    public static AccountPresenter_Factory create(
            Provider<PreferencesStore> storageHelperProvider,
            Provider<MenuBuilder> accountSectionsProviderProvider) {
        return new AccountPresenter_Factory(storageHelperProvider, accountSectionsProviderProvider);
    }

    public static AccountPresenterImpl newInstance(PreferencesStore storageHelper, MenuBuilder accountSectionsProvider) {
        return new AccountPresenterImpl(storageHelper, accountSectionsProvider);
    }
}
