/*
 * Dagger factory that keeps providers for the bill use case, preferences store and parent
 * presenter. Each get() pulls a fresh value from every provider and passes them through
 * newInstance to build a new FenroTecPresenter2.
 */
package app.caldatec;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;

import app.activity.feed.PreferencesStore;

import bill.presenter.BasePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FenroTecPresenterFactory implements Factory<FenroTecPresenter2> {

    public final Provider<BillUseCase> billUseCaseProvider;

    public final Provider<PreferencesStore> storageHelperProvider;

    public final Provider<BasePresenter> parentPresenterProvider;

    public FenroTecPresenterFactory(Provider<BillUseCase> billUseCaseProvider, Provider<PreferencesStore> storageHelperProvider, Provider<BasePresenter> parentPresenterProvider) {
        this.billUseCaseProvider = billUseCaseProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static FenroTecPresenterFactory create(Provider<BillUseCase> billUseCaseProvider, Provider<PreferencesStore> storageHelperProvider, Provider<BasePresenter> parentPresenterProvider) {
        return new FenroTecPresenterFactory(billUseCaseProvider, storageHelperProvider, parentPresenterProvider);
    }

    /**
     * Builds a presenter directly from ready-made dependencies without going through any provider.
     */
    public static FenroTecPresenter2 newInstance(BillUseCase billUseCase, PreferencesStore storageHelper, BasePresenter parentPresenter) {
        return new FenroTecPresenter2(billUseCase, storageHelper, parentPresenter);
    }

    @Override
    public FenroTecPresenter2 get() {
        // No instance is cached here, so every call builds a separate presenter with its own
        // subjects and subscriptions.
        return newInstance(billUseCaseProvider.get(), storageHelperProvider.get(), parentPresenterProvider.get());
    }
}
