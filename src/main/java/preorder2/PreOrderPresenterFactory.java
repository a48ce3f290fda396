/*
 * Dagger factory for PreOrderPresenter: it holds one Provider per constructor dependency and
 * builds a new presenter on each get() from whatever instances the providers yield at that moment.
 * create wraps the providers. newInstance builds a presenter from instances already in hand, and
 * get() uses it so the argument order matches the constructor. Whether presenters share
 * dependencies depends on the providers' bindings, not on this class.
 */
package preorder2;

import app.activity.feed.PepperRepository;
import app.activity.feed.FavouriteItemResolver;

import app.payment.BasketModel;
import app.payment.ProgressDialogHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreOrderPresenterFactory implements Factory<PreOrderPresenter> {
    public final Provider<BasketModel> basketRepositoryProvider;
    public final Provider<FavouriteItemResolver> basketProvider;
    public final Provider<ProgressDialogHelper> dialogFactoryProvider;
    public final Provider<PepperRepository> menuRepositoryProvider;

    public PreOrderPresenterFactory(Provider<PepperRepository> menuRepositoryProvider, Provider<ProgressDialogHelper> dialogFactoryProvider, Provider<BasketModel> basketRepositoryProvider, Provider<FavouriteItemResolver> basketProvider) {
        this.menuRepositoryProvider = menuRepositoryProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.basketProvider = basketProvider;
    }

    @Override
    public PreOrderPresenter get() {
        // Each call asks every provider again, so two get() calls give two separate presenters.
        return newInstance(this.menuRepositoryProvider.get(), this.dialogFactoryProvider.get(), this.basketRepositoryProvider.get(), this.basketProvider.get());
    }

    public static PreOrderPresenterFactory create(Provider<PepperRepository> menuRepositoryProvider, Provider<ProgressDialogHelper> dialogFactoryProvider, Provider<BasketModel> basketRepositoryProvider, Provider<FavouriteItemResolver> basketProvider) {
        return new PreOrderPresenterFactory(menuRepositoryProvider, dialogFactoryProvider, basketRepositoryProvider, basketProvider);
    }

    public static PreOrderPresenter newInstance(PepperRepository menuRepository, ProgressDialogHelper dialogFactory, BasketModel basketRepository, FavouriteItemResolver basket) {
        return new PreOrderPresenter(menuRepository, dialogFactory, basketRepository, basket);
    }
}
