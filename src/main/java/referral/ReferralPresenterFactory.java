/*
 * Dagger factory for ReferralPresenter. Each get() call draws from both providers and builds a new
 * presenter, create only wraps the providers, and newInstance builds a presenter directly from
 * given dependencies.
 */
package referral;

import app.activity.feed.PepperRepository;
import app.payment.ProgressDialogHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReferralPresenterFactory implements Factory<ReferralPresenter> {

	public final Provider<PepperRepository> serviceProvider;

	public final Provider<ProgressDialogHelper> dialogsProvider;

	public ReferralPresenterFactory(final Provider<PepperRepository> serviceProvider,
			final Provider<ProgressDialogHelper> dialogsProvider) {
		this.serviceProvider = serviceProvider;
		this.dialogsProvider = dialogsProvider;
	}

	@Override
	public ReferralPresenter get() {
		return newInstance(
				serviceProvider.get(), dialogsProvider.get());
	}

	public static ReferralPresenterFactory create(
			final Provider<PepperRepository> serviceProvider,
			final Provider<ProgressDialogHelper> dialogsProvider) {
		return new ReferralPresenterFactory(
				serviceProvider, dialogsProvider);
	}

	public static ReferralPresenter newInstance(final PepperRepository referralService,
			final ProgressDialogHelper dialogs) {
		return new ReferralPresenter(
				referralService, dialogs);
	}
}
