/*
 * Creates a referral code on request. generateCode shows a cancellable loading dialog, passes its
 * result to createReferral and registers the subscription with addDisposable. Success sends the
 * code to the view's shareCode, and failure sends the throwable's message to showError, both
 * through whenReady. Cancelling the dialog closes the current view.
 */
package referral;

import android.content.DialogInterface;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.referal.CreateReferalResponse;

import app.activity.feed.PepperRepository;
import app.payment.ProgressDialogHelper;

public class ReferralPresenter extends BaseReferralPresenter {

	public final PepperRepository referralService;
	public final ProgressDialogHelper dialogs;

	public ReferralPresenter(final PepperRepository referralService,
			final ProgressDialogHelper dialogs) {
		this.referralService = referralService;
		this.dialogs = dialogs;
	}

	@Override
	public void onInitialize() {
	}

	@Override
	public void generateCode() {
		addDisposable(referralService
				.createReferral(dialogs.showLoading(R.string.referral_generating_code, this::onGeneratingCancelled))
				.subscribe(this::onCodeGenerated, this::onGenerationFailed));
	}

	private void onGeneratingCancelled(final DialogInterface dialog) {
		getCurrent().close();
	}

	private void onCodeGenerated(final CreateReferalResponse response) {
		whenReady(view -> showCode(response, view));
	}

	public static void showCode(final CreateReferalResponse response, final ReferralView view) {
		view.shareCode(response.getCode());
	}

	private void onGenerationFailed(final Throwable throwable) {
		whenReady(view -> showError(throwable, view));
	}

	public static void showError(final Throwable throwable, final ReferralView view) {
		// The message may be null and is passed on unchanged.
		view.showError(throwable.getMessage());
	}

}
