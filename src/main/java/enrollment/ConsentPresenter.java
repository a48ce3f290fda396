/*
 * Saves the user's data-sharing and marketing consent choices as a user details update sent
 * through sdkHelper, with a progress dialog shown while it runs. Success tells the view that
 * enrollment is complete. Failure shows the error's message, or a generic string when that message
 * is null. Both results reach the view through runWhenReady, whose lambdas return Unit.
 */
package enrollment;

import app.activity.feed.PepperRepository;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;

import kotlin.Unit;

public final class ConsentPresenter extends EnrollmentPresenter {

  /**
   * Nothing to load at start; the work begins when saveConsents is called.
   */
  @Override public void onInitialize() {
  }

  @Override public void saveConsents(boolean shareData, boolean marketing) {
    // Captured for the static handlers, which take the presenter as an explicit argument.
    final ConsentPresenter presenter = this;

        // Only the two consent flags are set on the request.
        final UpdateUserDetailsRequest user = new UpdateUserDetailsRequest();
        user.setHasAgreedToShareData(shareData);
        user.setHasAgreedToReceiveMarketing(marketing);

        addDisposable(sdkHelper
                .updateUserDetails(user, loadingManager.showLoading(R.string.progress_update_profile))
                .subscribe(
                        updatedUser -> handleConsentSuccess(presenter, updatedUser),
                        error -> handleConsentError(presenter, error)));
    }

  public static final void handleConsentSuccess(ConsentPresenter presenter, User user) {
    presenter.runWhenReady(view -> {
      view.onEnrollmentComplete();
      return Unit.INSTANCE;
    });
  }

  public static final void handleConsentError(ConsentPresenter presenter, Throwable error) {
    presenter.runWhenReady(view -> {
      String errorMessage = error.getMessage();
      if (errorMessage == null) {
        errorMessage = presenter.resourceManager.getString(R.string.error_abstract);
      }
      view.onEnrollmentError(errorMessage);
      return Unit.INSTANCE;
    });
  }

  public final PepperRepository sdkHelper;

  public final ProgressDialogHelper loadingManager;

  public final LocalizedResources resourceManager;

  public ConsentPresenter(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager) {
    super();
    this.sdkHelper = sdkHelper;
    this.loadingManager = loadingManager;
    this.resourceManager = resourceManager;
  }
}
