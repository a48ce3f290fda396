/*
 * Shows the consent screen and sends its choices to the presenter. Submitting is allowed only
 * while the data-sharing box is ticked; the marketing box is optional. Submitting disables the
 * button and passes both flags to saveConsents. Success opens the main screen, and failure
 * re-enables the button and shows the message. configDataManager and termsTextHelper are set from
 * outside through GdprFragmentInjector and must be in place before initViews reads them.
 */
package enrollment;

import app.navigation.AppNavigator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.GdprEnrollmentBinding;
import app.payment.GdprTextFormatter;
import app.injection3.BaseFragment;
import app.strings.StringPlaceholderData;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import kotlin.jvm.functions.Function3;

public final class GdprFragment extends BaseFragment<EnrollmentView, EnrollmentPresenter, GdprEnrollmentBinding> implements EnrollmentView {

  public String screenTitle;

  public TenantSettingsManager configDataManager;

  public GdprTextFormatter termsTextHelper;

  @Override public String getScreenName() {
        return analyticsKey;
    }

    public final String analyticsKey = "gdpr";

    public static final Companion Companion = new Companion();

  public static final class Companion {
    public Companion() {
    }

    public final GdprFragment newInstance() {
      return new GdprFragment();
    }
  }

  /**
   * Starts with sharing unticked and submit disabled, so the user has to tick the box to proceed;
   * the body text has the app's display name filled in.
   */
  @Override public void initViews() {
  GdprEnrollmentBinding binding = getBinding();
    binding.gdprLayout.shareCheckBox.setChecked(false);
    binding.submitButton.setEnabled(false);

    binding.gdprLayout.bodyText.setText(getString(R.string.gdpr_body,
            StringPlaceholderData.FACTORY.withApplicationName(getConfigDataManager().getAppDisplayName())));
    getTermsTextHelper().applyTo(binding.gdprLayout.termsText);

    binding.gdprLayout.shareCheckBox.setOnClickListener(this::onShareCheckChanged);
    binding.submitButton.setOnClickListener(this::onSubmitClicked);
  }

  private void onShareCheckChanged(View view) {
    updateSubmitEnabled();
  }

  private void onSubmitClicked(View view) {
    submitConsent();
  }

  public final void submitConsent() {
    GdprEnrollmentBinding binding = getBinding();
    // Disabled before the request so that repeated taps cannot send it twice; onEnrollmentError
    // turns it back on.
    binding.submitButton.setEnabled(false);
    getPresenter().saveConsents(binding.gdprLayout.shareCheckBox.isChecked(),
            binding.gdprLayout.marketingCheckBox.isChecked());
  }

  /**
   * Only the share box decides, so marketing consent is never required.
   */
  public final void updateSubmitEnabled() {
    GdprEnrollmentBinding binding = getBinding();
    binding.submitButton.setEnabled(binding.gdprLayout.shareCheckBox.isChecked());
  }

  @Override public void onEnrollmentComplete() {
    getNavigationCallback().openMain(null);
  }

  @Override public void onEnrollmentError(String errorMessage) {
    getBinding().submitButton.setEnabled(true);
    showError(errorMessage);
  }

  @Override
  public String getToolbarTitle() {
    return this.screenTitle;
  }
  /**
   * Returns this fragment, through the self field, as its EnrollmentView.
   */
  @Override public GdprFragment getView2() {
    return self;
  }
  public final GdprFragment self = this;

  @Override public Function3<LayoutInflater, ViewGroup, Boolean, GdprEnrollmentBinding> getBindingInflater() {
    return GdprEnrollmentBinding::inflate;
  }

  public final TenantSettingsManager getConfigDataManager() {
    TenantSettingsManager tenantSettingsManager = this.configDataManager;
    return tenantSettingsManager;
  }

  public final GdprTextFormatter getTermsTextHelper() {
    GdprTextFormatter gdprTextFormatter = this.termsTextHelper;
    return gdprTextFormatter;
  }

}
