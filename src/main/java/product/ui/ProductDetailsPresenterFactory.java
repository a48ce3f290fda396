/*
 * Dagger-style factory producing ProductDetailsOC2Presenter instances. get() resolves the
 * PreOrderUseCase provider, then the PreOrderPresenterBase provider, and passes both to
 * newInstance(), which holds the only constructor call. Each get() returns a new presenter built
 * from newly resolved dependencies; create() only wraps the two providers.
 */
package product.ui;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.features.preorder_oc2.productdetails.ProductDetailsOC2Presenter;

import javax.inject.Provider;

import preorder3.PreOrderPresenterBase;

import dagger.internal.Factory;

public final class ProductDetailsPresenterFactory implements Factory<ProductDetailsOC2Presenter> {
    public final Provider<PreOrderUseCase> preOrderUseCaseProvider;

    public final Provider<PreOrderPresenterBase> dataProvider;

    public ProductDetailsPresenterFactory(Provider<PreOrderUseCase> preOrderUseCaseProvider, Provider<PreOrderPresenterBase> dataProvider) {
        this.preOrderUseCaseProvider = preOrderUseCaseProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public ProductDetailsOC2Presenter get() {
        return newInstance(preOrderUseCaseProvider.get(), dataProvider.get());
    }

    public static ProductDetailsPresenterFactory create(Provider<PreOrderUseCase> preOrderUseCaseProvider,Provider<PreOrderPresenterBase> dataProvider) {
        return new ProductDetailsPresenterFactory(preOrderUseCaseProvider,dataProvider);
    }
    /**
     * The second parameter is named manager here, but it receives whatever dataProvider supplies.
     */
    public static ProductDetailsOC2Presenter newInstance(PreOrderUseCase preOrderUseCase, PreOrderPresenterBase manager) {
        return new ProductDetailsOC2Presenter(preOrderUseCase, manager);
    }

}
