/*
 * Dagger Factory that builds a GdprTextFormatter, despite its name. Each get() supplies an
 * AppNavigator (from the field named storageProvider) and LocalizedResources. The static create
 * and newInstance methods give provider-based and direct construction.
 */
package app.payment;

import app.navigation.AppNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentStorageFactory implements Factory<GdprTextFormatter> {
  public final Provider<AppNavigator> storageProvider;

  public final Provider<LocalizedResources> resourceManagerProvider;

  public PaymentStorageFactory(Provider<AppNavigator> storageProvider,
      Provider<LocalizedResources> resourceManagerProvider) {
    this.storageProvider = storageProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public GdprTextFormatter get() {
    return newInstance(storageProvider.get(), resourceManagerProvider.get());
  }

  public static PaymentStorageFactory create(Provider<AppNavigator> storageProvider,
      Provider<LocalizedResources> resourceManagerProvider) {
    return new PaymentStorageFactory(storageProvider, resourceManagerProvider);
  }

  public static GdprTextFormatter newInstance(AppNavigator storage,
      LocalizedResources resourceManager) {
    return new GdprTextFormatter(storage, resourceManager);
  }
}
