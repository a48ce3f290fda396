/*
 * Builds a FenroTecPresenterImpl for dependency injection: each get() call pulls a BillUseCase and
 * a BasePresenter from the two stored providers and passes them to newInstance, which constructs a
 * new presenter, so this factory caches no instance. create() and newInstance() give the same
 * construction without holding a factory.
 */
package app.bill.factories;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;

import bill.presenter.BasePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenterProvider implements Factory<FenroTecPresenterImpl> {
  public final Provider<BillUseCase> billUseCaseProvider;

  public final Provider<BasePresenter> presenterProvider;

  public BillPresenterProvider(Provider<BillUseCase> billUseCaseProvider, Provider<BasePresenter> presenterProvider) {
    this.billUseCaseProvider = billUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FenroTecPresenterImpl get() {
    return newInstance(billUseCaseProvider.get(), presenterProvider.get());
  }

  public static BillPresenterProvider create(Provider<BillUseCase> billUseCaseProvider,
      Provider<BasePresenter> presenterProvider) {
    return new BillPresenterProvider(billUseCaseProvider, presenterProvider);
  }

  public static FenroTecPresenterImpl newInstance(BillUseCase billUseCase,
      BasePresenter presenter) {
    return new FenroTecPresenterImpl(billUseCase, presenter);
  }
}
