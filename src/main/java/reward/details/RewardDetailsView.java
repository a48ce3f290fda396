/*
 * Callbacks the presenter uses to show an error message or the donation thanks screen.
 */
package reward.details;

import com.dorvono.peppersdk.model.causes.Cause;

import app.injection3.BaseView;

public interface RewardDetailsView extends BaseView {
    void showError(String message);

    void showDonationThanks(Cause donationCause);
}
