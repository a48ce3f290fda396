/*
 * Lists the UI callbacks the check-in presenter invokes on its current view for ratings, referral
 * codes, consent and claim results.
 */
package app.checkin;

import app.injection3.BaseView;

public interface CheckinView extends BaseView {
	void showRating(int stars);

	void showRatingPrompt();

	void showReferralCode(String code, int accentColour);

	void hideRating();

	void showConsentDialog();

	void onClaimSuccess();

	void showClaimError(String reason);

	void showInvalidCode();
}
