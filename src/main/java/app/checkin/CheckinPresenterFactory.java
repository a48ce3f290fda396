/*
 * Builds CheckinPresenter instances for Dagger through its Factory interface. It keeps one
 * javax.inject Provider per presenter constructor parameter, thirteen in all. Each get() call asks
 * every provider for a value and passes the values to newInstance, which calls the constructor.
 * Whether those values are shared or new depends on how each provider is bound. create is the
 * static entry point that wraps a set of providers, and newInstance builds a presenter from
 * ready-made dependencies without providers.
 */
package app.checkin;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.LocationUpdatesManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import app.payment.DeviceIdProvider;
import app.payment.FcmTokenManager;
import app.payment.GeofenceManager;
import app.payment.ProgressDialogHelper;
import app.payment.SessionManager;

import app.theme.TemplatedUiSettings;

import dagger.internal.Factory;

public final class CheckinPresenterFactory implements Factory<CheckinPresenter> {
	/**
	 * The provider fields mirror the CheckinPresenter constructor parameters in order. Adding a
	 * dependency to the presenter means adding a field here and updating the constructor, get,
	 * create and newInstance together.
	 */
	public final Provider<PepperRepository> apiProvider;

	public final Provider<PreferencesStore> sessionProvider;

	public final Provider<EventBus> eventBusProvider;

	public final Provider<LocationUpdatesManager> locationUpdatesProvider;

	public final Provider<GeofenceManager> geofenceProvider;

	public final Provider<AvatarManager> avatarProvider;

	public final Provider<LocationCache> locationRepositoryProvider;

	public final Provider<ProgressDialogHelper> dialogsProvider;

	public final Provider<FcmTokenManager> settingsProvider;

	public final Provider<SessionManager> navigatorProvider;

	public final Provider<TemplatedUiSettings> prefsProvider;

	public final Provider<TenantSettingsManager> tenantManagerProvider;

	public final Provider<DeviceIdProvider> authStoreProvider;

	/**
	 * Stores the providers without calling them, so no dependency is resolved until get() runs.
	 */
	public CheckinPresenterFactory(Provider<PepperRepository> apiProvider, Provider<PreferencesStore> sessionProvider, Provider<EventBus> eventBusProvider, Provider<LocationUpdatesManager> locationUpdatesProvider, Provider<GeofenceManager> geofenceProvider, Provider<AvatarManager> avatarProvider, Provider<LocationCache> locationRepositoryProvider, Provider<ProgressDialogHelper> dialogsProvider, Provider<FcmTokenManager> settingsProvider, Provider<SessionManager> navigatorProvider, Provider<TemplatedUiSettings> prefsProvider, Provider<TenantSettingsManager> tenantManagerProvider, Provider<DeviceIdProvider> authStoreProvider) {
		this.apiProvider = apiProvider;
		this.sessionProvider = sessionProvider;
		this.eventBusProvider = eventBusProvider;
		this.locationUpdatesProvider = locationUpdatesProvider;
		this.geofenceProvider = geofenceProvider;
		this.avatarProvider = avatarProvider;
		this.locationRepositoryProvider = locationRepositoryProvider;
		this.dialogsProvider = dialogsProvider;
		this.settingsProvider = settingsProvider;
		this.navigatorProvider = navigatorProvider;
		this.prefsProvider = prefsProvider;
		this.tenantManagerProvider = tenantManagerProvider;
		this.authStoreProvider = authStoreProvider;
	}

	/**
	 * Resolves the providers in constructor order and builds a new presenter on each call. Every
	 * parameter has a distinct type, so an argument in the wrong position fails to compile rather
	 * than wiring the wrong dependency.
	 */
	@Override
	public CheckinPresenter get() {
		return newInstance(apiProvider.get(), sessionProvider.get(), eventBusProvider.get(), locationUpdatesProvider.get(), geofenceProvider.get(), avatarProvider.get(), locationRepositoryProvider.get(), dialogsProvider.get(), settingsProvider.get(), navigatorProvider.get(), prefsProvider.get(), tenantManagerProvider.get(), authStoreProvider.get());
	}

	/**
	 * Static equivalent of the constructor, taking the providers in the same order.
	 */
	public static CheckinPresenterFactory create(Provider<PepperRepository> apiProvider, Provider<PreferencesStore> sessionProvider, Provider<EventBus> eventBusProvider, Provider<LocationUpdatesManager> locationUpdatesProvider, Provider<GeofenceManager> geofenceProvider, Provider<AvatarManager> avatarProvider, Provider<LocationCache> locationRepositoryProvider, Provider<ProgressDialogHelper> dialogsProvider, Provider<FcmTokenManager> settingsProvider, Provider<SessionManager> navigatorProvider, Provider<TemplatedUiSettings> prefsProvider, Provider<TenantSettingsManager> tenantManagerProvider, Provider<DeviceIdProvider> authStoreProvider) {
		return new CheckinPresenterFactory(apiProvider, sessionProvider, eventBusProvider, locationUpdatesProvider, geofenceProvider, avatarProvider, locationRepositoryProvider, dialogsProvider, settingsProvider, navigatorProvider, prefsProvider, tenantManagerProvider, authStoreProvider);
	}

	/**
	 * Builds a presenter directly from dependencies, without providers. get() also routes through
	 * here, so both paths construct presenters the same way.
	 */
	public static CheckinPresenter newInstance(PepperRepository api, PreferencesStore userSession, EventBus eventBus, LocationUpdatesManager locationUpdates, GeofenceManager geofence, AvatarManager avatarManager, LocationCache locationRepository, ProgressDialogHelper dialogs, FcmTokenManager settings, SessionManager navigator, TemplatedUiSettings prefs, TenantSettingsManager tenantManager, DeviceIdProvider authStore) {
		return new CheckinPresenter(api, userSession, eventBus, locationUpdates, geofence, avatarManager, locationRepository, dialogs, settings, navigator, prefs, tenantManager, authStore);
	}
}
