package app.deeplink;

import android.content.Context;

import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.payment.NfcTagReader;

import app.inject.Provider2;

import app.events.EventBus;

import app.di.Factory;

/**
 * Builds a new DeepLinkManager on every get(). Nothing is cached here.
 */
public final class PresenterFactory implements Factory<DeepLinkManager> {
	public final Provider2<PreferencesStore> sessionProvider;
	public final Provider2<EventBus> analyticsProvider;
	public final Provider2<NfcTagReader> settingsProvider;
	public final Provider2<LocalizedResources> featureProvider;
	public final Provider2<Context> contextProvider;


	public PresenterFactory(Provider2<PreferencesStore> sessionProvider, Provider2<EventBus> analyticsProvider,
			Provider2<NfcTagReader> settingsProvider, Provider2<LocalizedResources> featureProvider, Provider2<Context> contextProvider) {
		this.sessionProvider = sessionProvider;
		this.analyticsProvider = analyticsProvider;
		this.settingsProvider = settingsProvider;
		this.featureProvider = featureProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public DeepLinkManager get() {
		// Each provider is asked for a value on every call. The arguments must stay in the order
		// newInstance expects: PreferencesStore, EventBus, NfcTagReader, LocalizedResources,
		// Context.
		return newInstance(sessionProvider.get(), analyticsProvider.get(), settingsProvider.get(), featureProvider.get(), contextProvider.get());
	}

	public static PresenterFactory create(Provider2<PreferencesStore> sessionProvider, Provider2<EventBus> analyticsProvider, Provider2<NfcTagReader> settingsProvider, Provider2<LocalizedResources> featureProvider, Provider2<Context> contextProvider) {
		return new PresenterFactory(sessionProvider, analyticsProvider, settingsProvider, featureProvider, contextProvider);
	}

	/**
	 * Builds a manager from ready values without needing a factory instance.
	 */
	public static DeepLinkManager newInstance(PreferencesStore preferencesStore,
											  EventBus eventBus, NfcTagReader nfcTagReader, LocalizedResources localizedResources,
											  Context context) {
		return new DeepLinkManager(preferencesStore, eventBus, nfcTagReader, localizedResources, context);
	}
}
