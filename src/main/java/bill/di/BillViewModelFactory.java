/*
 * Dagger-style factory that turns a BillUseCase provider and a BasePresenter provider into
 * FenroTecPresenterImpl instances. create() wraps the two providers, get() resolves both and
 * passes them to newInstance(), and newInstance() holds the only constructor call. Callers that
 * already have both values can call newInstance() directly.
 */
package bill.di;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;

import app.bill.factories.FenroTecPresenterImpl;
import bill.presenter.BasePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory that builds a new FenroTecPresenterImpl on every get() call, pulling fresh values from both
 * providers each time rather than caching one instance.
 */
public final class BillViewModelFactory implements Factory<FenroTecPresenterImpl> {
    public final Provider<BillUseCase> billUseCaseProvider;
    public final Provider<BasePresenter> decoratorProvider;
    public BillViewModelFactory(Provider<BillUseCase> billUseCaseProvider, Provider<BasePresenter> decoratorProvider) {
        this.billUseCaseProvider = billUseCaseProvider;
        this.decoratorProvider = decoratorProvider;
    }
    @Override public FenroTecPresenterImpl get() {
        // Providers are resolved in argument order, use case first, and both are resolved before
        // the constructor runs.
        return newInstance(billUseCaseProvider.get(), decoratorProvider.get());
    }
    public static BillViewModelFactory create(Provider<BillUseCase> billUseCaseProvider,
                                              Provider<BasePresenter> decoratorProvider) {
        return new BillViewModelFactory(billUseCaseProvider, decoratorProvider);
    }
    public static FenroTecPresenterImpl newInstance(BillUseCase billUseCase, BasePresenter decorator) {
        return new FenroTecPresenterImpl(billUseCase, decorator);
    }
}
