/*
 * Builds ProfileEditPresenter instances for Dagger. The factory stores seven Providers, one per
 * presenter constructor dependency, when it is created. get() pulls one value from each provider
 * in constructor-parameter order and passes them to newInstance. Of the two static methods, create
 * wraps the public constructor, and newInstance calls the presenter constructor directly with
 * ready values, bypassing the Provider layer.
 */
package profile.edit;

import org.greenrobot.eventbus.EventBus;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import dagger.internal.Factory;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import app.navigation.AppNavigator;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

/**
 * Holds no presenter of its own. Every get() call builds a new one, so any reuse is up to whoever
 * calls it.
 */
public final class ProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
   public final Provider<PreferencesStore> storageHelperProvider;
   public final Provider<PepperRepository> sdkHelperProvider;
   public final Provider<ProgressDialogHelper> loadingManagerProvider;
   public final Provider<LocalizedResources> resourceManagerProvider;
   public final Provider<TenantSettingsManager> configDataManagerProvider;
   public final Provider<AppNavigator> navigationCallbackProvider;
   public final Provider<EventBus> eventBusProvider;

   /**
    * Each Provider's get is called once per presenter built, and the casts match the declared
    * Provider types.
    */
   @Override
   public ProfileEditPresenter get() {
      Object instance = this.storageHelperProvider.get();
      ProfileEditPresenter presenter = newInstance((PreferencesStore)instance, (PepperRepository)this.sdkHelperProvider.get(), (ProgressDialogHelper)this.loadingManagerProvider.get(), (LocalizedResources)this.resourceManagerProvider.get(), (TenantSettingsManager)this.configDataManagerProvider.get(), (AppNavigator)this.navigationCallbackProvider.get(), (EventBus)this.eventBusProvider.get());
      return presenter;
   }

   public static ProfileEditPresenterFactory create(Provider<PreferencesStore> storageHelperProvider, Provider<PepperRepository> sdkHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<AppNavigator> navigationCallbackProvider, Provider<EventBus> eventBusProvider) {
      return new ProfileEditPresenterFactory(storageHelperProvider, sdkHelperProvider, loadingManagerProvider, resourceManagerProvider, configDataManagerProvider, navigationCallbackProvider, eventBusProvider);
   }

   /**
    * Dependencies pass straight through; the presenter's own null checks reject any null argument.
    */
   public static ProfileEditPresenter newInstance(PreferencesStore storageHelper, PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager, TenantSettingsManager configDataManager, AppNavigator navigationCallback, EventBus eventBus) {
      return new ProfileEditPresenter(storageHelper, sdkHelper, loadingManager, resourceManager, configDataManager, navigationCallback, eventBus);
   }

   /**
    * Providers are stored as given, with no null check, so a null provider only fails later when
    * get() is called.
    */
   public ProfileEditPresenterFactory(Provider<PreferencesStore> storageHelperProvider, Provider<PepperRepository> sdkHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<AppNavigator> navigationCallbackProvider, Provider<EventBus> eventBusProvider) {
      this.storageHelperProvider = storageHelperProvider;
      this.sdkHelperProvider = sdkHelperProvider;
      this.loadingManagerProvider = loadingManagerProvider;
      this.resourceManagerProvider = resourceManagerProvider;
      this.configDataManagerProvider = configDataManagerProvider;
      this.navigationCallbackProvider = navigationCallbackProvider;
      this.eventBusProvider = eventBusProvider;
   }
}
