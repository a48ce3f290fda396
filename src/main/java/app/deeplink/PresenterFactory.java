/*
 * Builds DeepLinkManager instances for the Dagger graph from five providers. get resolves every
 * provider afresh on each call and passes the values to newInstance, which hands them to the
 * DeepLinkManager constructor by position. Nothing is cached, so each get call yields a new
 * manager. create and the constructor only store the providers.
 */
package app.deeplink;

import android.content.Context;

import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.payment.NfcTagReader;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<DeepLinkManager> {
	/**
	 * The field names do not follow their types: sessionProvider yields the PreferencesStore,
	 * analyticsProvider the EventBus, settingsProvider the NfcTagReader and featureProvider the
	 * LocalizedResources.
	 */
	public final Provider<PreferencesStore> sessionProvider;
	public final Provider<EventBus> analyticsProvider;
	public final Provider<NfcTagReader> settingsProvider;
	public final Provider<LocalizedResources> featureProvider;
	public final Provider<Context> contextProvider;


	public PresenterFactory(Provider<PreferencesStore> sessionProvider, Provider<EventBus> analyticsProvider,
			Provider<NfcTagReader> settingsProvider, Provider<LocalizedResources> featureProvider, Provider<Context> contextProvider) {
		this.sessionProvider = sessionProvider;
		this.analyticsProvider = analyticsProvider;
		this.settingsProvider = settingsProvider;
		this.featureProvider = featureProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public DeepLinkManager get() {
		return newInstance(sessionProvider.get(), analyticsProvider.get(), settingsProvider.get(), featureProvider.get(), contextProvider.get());
	}

	public static PresenterFactory create(Provider<PreferencesStore> sessionProvider, Provider<EventBus> analyticsProvider, Provider<NfcTagReader> settingsProvider, Provider<LocalizedResources> featureProvider, Provider<Context> contextProvider) {
		return new PresenterFactory(sessionProvider, analyticsProvider, settingsProvider, featureProvider, contextProvider);
	}

	/**
	 * The argument order must match the DeepLinkManager constructor's parameter order, and get
	 * relies on it.
	 */
	public static DeepLinkManager newInstance(PreferencesStore preferencesStore,
											  EventBus eventBus, NfcTagReader nfcTagReader, LocalizedResources localizedResources,
											  Context context) {
		return new DeepLinkManager(preferencesStore, eventBus, nfcTagReader, localizedResources, context);
	}
}
