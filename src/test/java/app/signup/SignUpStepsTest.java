package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpStep;
import com.elnono.tenants.tenantname.managers.SignUpManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.payment.SignUpValidator;
import app.util2.CredentialManager;
import io.reactivex.Single;
import signup.ParentView;

/**
 * The sign-up steps: a pending credential resumes at activation, a server that asks for the date
 * of birth leads to that step, a pending account asks to resend the code, and a tenant that takes
 * both e-mail and phone asks for the second credential after activation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpStepsTest {

    private final List<String> shown = new ArrayList<>();
    private SignUpManager manager;

    private SignUpPresenter presenterFor(String settingsJson) {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        PreferencesStore store = new PreferencesStore(PreferenceManager.getDefaultSharedPreferences(app), gson);
        TenantSettings tenant = gson.fromJson(settingsJson, TenantSettings.class);
        store.saveTenantSettings(tenant);
        // The store writes off the main thread and then on the main looper: wait for it.
        for (int i = 0; i < 200 && !gson.toJson(tenant).equals(gson.toJson(store.getTenantSettings())); i++) {
            LockSupport.parkNanos(10_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocalizedResources resources = new LocalizedResources(app);
        TenantSettingsManager settings = new TenantSettingsManager(resources, null, store);
        CredentialManager credentials = new CredentialManager(resources, PhoneNumberUtil.getInstance(), settings);
        manager = new SignUpManager(null, resources, credentials, settings, null, null, store,
                new SignUpValidator(credentials, resources, settings));
        SignUpPresenter presenter = new SignUpPresenter(manager, resources, store, null, credentials, null, null);
        presenter.setCurrent(new RecordingView());
        return presenter;
    }

    private SignUpManager.SignUpBodyData form() {
        return new SignUpManager.SignUpBodyData("Ada", "Lovelace", "ada@new.example", "flatwhite1", "flatwhite1", null, true, false, null);
    }

    @Test
    public void aPendingCredentialResumesAtActivationAndBackLeavesSignUp() {
        SignUpPresenter presenter = presenterFor("{\"emailAuthEnabled\":true}");

        presenter.onPendingCredential(" ");
        assertEquals(SignUpStep.MAIN_FORM, presenter.getCurrentStep().getValue());

        presenter.onPendingCredential("ada@new.example");
        assertEquals(SignUpStep.ACTIVATION, presenter.getCurrentStep().getValue());
        assertEquals("ada@new.example", manager.getPendingCredential());
        presenter.goBack();
        assertEquals(SignUpStep.UNKNOWN, presenter.getCurrentStep().getValue());
    }

    @Test
    public void aRequiredBirthDateLeadsToItsStepAndBackToTheForm() {
        SignUpPresenter presenter = presenterFor("{\"emailAuthEnabled\":true}");
        presenter.onPendingCredential(null);

        Throwable error = manager.toSignUpError(new RestError(400, "A birth date is required"), form());
        SignUpPresenter.handleSignUpError(presenter, error);

        assertEquals(SignUpStep.DOB_CAPTURE, presenter.getCurrentStep().getValue());
        presenter.goBack();
        assertEquals(SignUpStep.MAIN_FORM, presenter.getCurrentStep().getValue());
    }

    @Test
    public void aPendingAccountAsksWhetherToResendTheCode() {
        SignUpPresenter presenter = presenterFor("{\"emailAuthEnabled\":true}");

        Throwable error = manager.toSignUpError(new RestError(403, "The account is pending activation"), form());
        SignUpPresenter.handleSignUpError(presenter, error);

        assertEquals("pending ada@new.example", shown.get(0));
    }

    @Test
    public void activationAsksForTheSecondCredentialOnlyWhenTheTenantTakesBoth() {
        SignUpPresenter both = presenterFor("{\"emailAuthEnabled\":true,\"phoneAuthEnabled\":true}");
        both.handleUserActivated(null);
        assertEquals(SignUpStep.SECONDARY_CREDENTIAL, both.getCurrentStep().getValue());

        SignUpPresenter emailOnly = presenterFor("{\"emailAuthEnabled\":true,\"phoneAuthEnabled\":false}");
        emailOnly.handleUserActivated(null);
        assertTrue(shown.contains("completed"));
    }

    /** The sign-up host as the presenter sees it: it records what it is asked to show. */
    private final class RecordingView implements ParentView {
        @Override public void showMessage(String message) { shown.add("message " + message); }
        @Override public void setMessageText(String message) { }
        @Override public void showFormIncompleteDialog() { shown.add("incomplete"); }
        @Override public Single<Boolean> requestPendingAccountConfirmation(String pendingCredential) {
            shown.add("pending " + pendingCredential);
            return Single.never();
        }
        @Override public void passIntentExtras() { }
        @Override public Activity getActivityInstance() { return null; }
        @Override public void onDismissed() { }
        @Override public void hideProgress() { }
        @Override public void onSignUpCompleted() { shown.add("completed"); }
    }
}
