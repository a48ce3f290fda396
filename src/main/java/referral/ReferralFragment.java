/*
 * Referral screen that shows a banner, explanatory text and a button. The button asks the
 * presenter for a code, and the presenter later calls shareCode, which opens the system share
 * chooser with the message built from that code. The resources and referralManager fields are
 * assigned through ReferralFragmentInjector and must be set before initViews, which dereferences
 * both. The presenter also calls back close and showError.
 */
package referral;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.injection3.BaseFragment;
import app.payment.LocalizedResources;
import app.strings.StringPlaceholderData;
import app.ui.binding.ReferFragmentBinding;
import app.util2.DialogHelper;

import kotlin.jvm.functions.Function3;

public class ReferralFragment extends BaseFragment<ReferralView, BaseReferralPresenter, ReferFragmentBinding>
		implements ReferralView {

	public LocalizedResources resources;

	public TenantSettingsManager referralManager;


	public static ReferralFragment newInstance() {
		return new ReferralFragment();
	}

	@Override
	public String getToolbarTitle() {
		return getString(R.string.refer_a_friend_screen_title);
	}

	@SuppressLint("StringFormatMatches")
	@Override
	public void initViews() {
		uiDecorator.decorateTitle(getBinding().copyTitleTv);
		uiDecorator.decorateText(getBinding().referText);
		uiDecorator.decorateText(getBinding().advisoryTv);
		uiDecorator.decorateButton(getBinding().referButton);

		getBinding().banner.setImageDrawable(resources.getMipmapByName("referral_banner"));

		// The count and plural unit text is used only when stamps per referee is positive and
		// loyalty is enabled, e.g. 3 stamps gives count "3" and the reward unit quantity string
		// for 3; otherwise the no-loyalty text is shown.
		if (referralManager.getStampsPerReferee() > 0 && referralManager.isLoyaltyEnabled()) {
			getBinding().referText.setText(resources.getString(R.string.referral_text,
					StringPlaceholderData.FACTORY.withCount(String.valueOf(referralManager.getStampsPerReferee())),
					StringPlaceholderData.FACTORY.withUnitName(
							resources.getQuantityString(R.plurals.reward_currency_unit,
									referralManager.getStampsPerReferee()))));
		} else {
			getBinding().referText.setText(resources.getString(R.string.referral_text_no_loyalty));
		}

		getBinding().referButton.setOnClickListener(this::onReferClicked);
	}

	private void onReferClicked(final View button) {
		requestReferralCode();
	}

	public void requestReferralCode() {
		presenter.generateCode();
	}


	@Override
	public void close() {
		// The activity is null when the fragment is detached, so closing then does nothing.
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	@Override
	public void showError(final String message) {
		super.showError(message);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (getActivity() != null) {
			DialogHelper.onActivityResumed(getActivity());
		}
	}

	@Override
	public Function3<LayoutInflater, ViewGroup, Boolean, ReferFragmentBinding> getBindingInflater() {
		return ReferFragmentBinding::inflate;
	}

	@Override
	public void shareCode(int referalCode) {
		// The message is built even when there is no activity, but the chooser starts only if an
		// activity exists.
		final String message = referralManager.getReferralMessage(referalCode);
		if (getActivity() != null) {
			ShareCompat.IntentBuilder.from(getActivity())
							.setType("text/plain")
							.setText(message)
							.setChooserTitle(R.string.referral_share_using)
							.startChooser();
		}
	}

	@Override
	public ReferralView getView2() {
		return this;
	}

	@Override
	public String getScreenName() {
		return "fragRefer";
	}
}
