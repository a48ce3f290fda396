package app.preorder;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PreferencesStore;
import app.payment.BasketModel;
import app.payment.FavouritesManager;

import provider.Provider2;

import bus.EventBus;

import inject.Factory;

/**
 * Builds PreorderPresenterImpl from providers. Each get() resolves every provider again and
 * returns a new presenter.
 */
public final class PreorderPresenterImplFactory implements Factory<PreorderPresenterImpl> {
  public final Provider2<FavouriteItemResolver> menuRepositoryProvider;

  public final Provider2<BasketModel> preorderManagerProvider;

  public final Provider2<FavouritesManager> favouriteRepositoryProvider;

  public final Provider2<PreferencesStore> userRepositoryProvider;

  public final Provider2<EventBus> analyticsProvider;

  public PreorderPresenterImplFactory(
      Provider2<FavouriteItemResolver> menuRepositoryProvider,
      Provider2<BasketModel> preorderManagerProvider,
      Provider2<FavouritesManager> favouriteRepositoryProvider,
      Provider2<PreferencesStore> userRepositoryProvider,
      Provider2<EventBus> analyticsProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.preorderManagerProvider = preorderManagerProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PreorderPresenterImpl get() {
    // The argument order must match the PreorderPresenterImpl constructor: repository, basket,
    // favourites, user store, event bus.
    return newInstance(menuRepositoryProvider.get(), preorderManagerProvider.get(), favouriteRepositoryProvider.get(), userRepositoryProvider.get(), analyticsProvider.get());
  }

  public static PreorderPresenterImplFactory create(
      Provider2<FavouriteItemResolver> menuRepositoryProvider,
      Provider2<BasketModel> preorderManagerProvider,
      Provider2<FavouritesManager> favouriteRepositoryProvider,
      Provider2<PreferencesStore> userRepositoryProvider,
      Provider2<EventBus> analyticsProvider) {
    return new PreorderPresenterImplFactory(menuRepositoryProvider, preorderManagerProvider, favouriteRepositoryProvider, userRepositoryProvider, analyticsProvider);
  }

  /**
   * Passes the user store on although the presenter does not keep it.
   */
  public static PreorderPresenterImpl newInstance(FavouriteItemResolver repository, BasketModel preorderManager, FavouritesManager favouritesManager, PreferencesStore userRepository, EventBus eventBus) {
    return new PreorderPresenterImpl(repository, preorderManager, favouritesManager, userRepository, eventBus);
  }
}
