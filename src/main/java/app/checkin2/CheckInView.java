/*
 * Defines the calls the home screen's presenter makes on its view, on top of BaseView. They cover
 * top-up prompts and failures, layout and permission errors, data-sharing consent and the
 * missing-payment-card prompt. The reply to the music module carries its credentials, profile and
 * UI settings in one call.
 */
package app.checkin2;

import app.injection3.BaseView;

import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDjCredentials;
import com.elnono.secretdj.api.UiSettings;

/**
 * The home screen as its presenter sees it (implemented by MainFragment).
 */
public interface CheckInView extends BaseView {

    /** Offers a prepay user with a payment card to top up their balance. */
    void showTopUpDialog();

    /** A top-up failed with this message (or none). */
    void showTopUpError(String message);

    void showTopUpTimeout();

    void showErrorUpdatingLayout();

    /** The layouts could not be loaded because a permission was refused: the screen closes. */
    void showPermissionDenied();

    /** Asks the user to agree to share their data. */
    void showDataSharingConsent();

    /** A prepay user without a payment card is asked to add one. */
    void showNoPaymentCard();

    /** Answers the music module's request for the user's credentials, venue and colours. */
    void sendCredentialsResponse(SecretDjCredentials credentials, Profile profile, UiSettings settings);
}
