/*
 * Callbacks the referral presenter drives: closing, sharing a code and showing an error.
 */
package referral;

import app.injection3.BaseView;

public interface ReferralView extends BaseView {

	void close();

	void shareCode(int referalCode);

	void showError(String message);
}
