/*
 * Dagger factory that builds PreorderPresenterImpl from five providers. get() asks each provider
 * for a value on every call and constructs a new presenter, so whether dependencies are shared
 * between presenters depends on how the providers are scoped. create only wraps the providers,
 * while newInstance builds a presenter straight from values.
 */
package app.preorder;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PreferencesStore;
import app.payment.BasketModel;
import app.payment.FavouritesManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class PreorderPresenterImplFactory implements Factory<PreorderPresenterImpl> {
  public final Provider<FavouriteItemResolver> menuRepositoryProvider;

  public final Provider<BasketModel> preorderManagerProvider;

  public final Provider<FavouritesManager> favouriteRepositoryProvider;

  public final Provider<PreferencesStore> userRepositoryProvider;

  public final Provider<EventBus> analyticsProvider;

  public PreorderPresenterImplFactory(
      Provider<FavouriteItemResolver> menuRepositoryProvider,
      Provider<BasketModel> preorderManagerProvider,
      Provider<FavouritesManager> favouriteRepositoryProvider,
      Provider<PreferencesStore> userRepositoryProvider,
      Provider<EventBus> analyticsProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.preorderManagerProvider = preorderManagerProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PreorderPresenterImpl get() {
    // The arguments must stay in the constructor's order: resolver, basket model, favourites
    // manager, preferences store, event bus.
    return newInstance(menuRepositoryProvider.get(), preorderManagerProvider.get(), favouriteRepositoryProvider.get(), userRepositoryProvider.get(), analyticsProvider.get());
  }

  public static PreorderPresenterImplFactory create(
      Provider<FavouriteItemResolver> menuRepositoryProvider,
      Provider<BasketModel> preorderManagerProvider,
      Provider<FavouritesManager> favouriteRepositoryProvider,
      Provider<PreferencesStore> userRepositoryProvider,
      Provider<EventBus> analyticsProvider) {
    // Builds no presenter yet; one is made on each later call to get().
    return new PreorderPresenterImplFactory(menuRepositoryProvider, preorderManagerProvider, favouriteRepositoryProvider, userRepositoryProvider, analyticsProvider);
  }

  /**
   * Takes the same argument order as the PreorderPresenterImpl constructor and passes the values
   * through unchanged.
   */
  public static PreorderPresenterImpl newInstance(FavouriteItemResolver repository, BasketModel preorderManager, FavouritesManager favouritesManager, PreferencesStore userRepository, EventBus eventBus) {
    return new PreorderPresenterImpl(repository, preorderManager, favouritesManager, userRepository, eventBus);
  }
}
