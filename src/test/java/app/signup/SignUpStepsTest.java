/*
 * Exercises SignUpPresenter's step changes in two ways. presenterFor() saves a tenant settings
 * JSON into the default preferences, waits until the store returns it, and builds the settings,
 * credential, validator and manager objects around it. It then attaches a RecordingView whose
 * calls are logged into the shared list shown, and the first four tests drive the presenter
 * directly and read getCurrentStep() or that list. The last test starts the whole app against a
 * StandInServer with the age request and phone authentication turned on. It walks the form,
 * date-of-birth, activation and add-email screens, checking each screen's texts through read() and
 * words().
 */
package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpStep;
import com.elnono.tenants.tenantname.managers.SignUpManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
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
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;

/**
 * The sign-up steps: a pending credential resumes at activation, a server that asks for the date
 * of birth leads to that step, a pending account asks to resend the code, and a tenant that takes
 * both e-mail and phone asks for the second credential after activation; from the app's start, the
 * date-of-birth and add-email steps read their title, body, fields' hints and button in that order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpStepsTest {

    /**
     * RecordingView appends one entry per recorded call, such as "pending" plus the credential, or
     * "completed". The list is never cleared, so entries from every presenter built in a test
     * accumulate.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * The manager of the last presenter built, kept so tests can convert errors and read the
     * pending credential.
     */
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
            // Each round runs the main looper's queued tasks, where the store finishes its write.
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocalizedResources resources = new LocalizedResources(app);
        TenantSettingsManager settings = new TenantSettingsManager(resources, null, store);
        CredentialManager credentials = new CredentialManager(resources, PhoneNumberUtil.getInstance(), settings);
        manager = new SignUpManager(null, resources, credentials, settings, null, null, store,
                new SignUpValidator(credentials, resources, settings));
        SignUpPresenter presenter = new SignUpPresenter(manager, resources, store, null, credentials, null, null);
        // The view must be set before any step change, so the calls it records land in shown.
        presenter.setCurrent(new RecordingView());
        return presenter;
    }

    private SignUpManager.SignUpBodyData form() {
        // A complete form with a new e-mail as its credential; the pending-account test expects
        // that address back in the confirmation request.
        return new SignUpManager.SignUpBodyData("Ada", "Lovelace", "ada@new.example", "flatwhite1", "flatwhite1", null, true, false, null);
    }

    @Test
    public void aPendingCredentialResumesAtActivationAndBackLeavesSignUp() {
        SignUpPresenter presenter = presenterFor("{\"emailAuthEnabled\":true}");

        // A blank credential is not taken as pending, so the presenter starts at the main form.
        presenter.onPendingCredential(" ");
        assertEquals(SignUpStep.MAIN_FORM, presenter.getCurrentStep().getValue());

        presenter.onPendingCredential("ada@new.example");
        // A real credential moves straight to activation, and the manager keeps it.
        assertEquals(SignUpStep.ACTIVATION, presenter.getCurrentStep().getValue());
        assertEquals("ada@new.example", manager.getPendingCredential());
        // Back from an activation reached this way leaves sign-up: the step becomes UNKNOWN, not
        // the form.
        presenter.goBack();
        assertEquals(SignUpStep.UNKNOWN, presenter.getCurrentStep().getValue());
    }

    @Test
    public void aRequiredBirthDateLeadsToItsStepAndBackToTheForm() {
        SignUpPresenter presenter = presenterFor("{\"emailAuthEnabled\":true}");
        // A null credential starts at the main form, so back from the birth-date step has the form
        // to return to.
        presenter.onPendingCredential(null);

        // toSignUpError turns the 400 response with this message into the error that
        // handleSignUpError maps to the birth-date step.
        Throwable error = manager.toSignUpError(new RestError(400, "A birth date is required"), form());
        SignUpPresenter.handleSignUpError(presenter, error);

        assertEquals(SignUpStep.DOB_CAPTURE, presenter.getCurrentStep().getValue());
        presenter.goBack();
        assertEquals(SignUpStep.MAIN_FORM, presenter.getCurrentStep().getValue());
    }

    @Test
    public void aPendingAccountAsksWhetherToResendTheCode() {
        SignUpPresenter presenter = presenterFor("{\"emailAuthEnabled\":true}");

        // A 403 for a pending account becomes a request to confirm resending, carrying the form's
        // e-mail. RecordingView answers with Single.never, so the flow stops there and only the
        // request is recorded.
        Throwable error = manager.toSignUpError(new RestError(403, "The account is pending activation"), form());
        SignUpPresenter.handleSignUpError(presenter, error);

        assertEquals("pending ada@new.example", shown.get(0));
    }

    @Test
    public void activationAsksForTheSecondCredentialOnlyWhenTheTenantTakesBoth() {
        SignUpPresenter both = presenterFor("{\"emailAuthEnabled\":true,\"phoneAuthEnabled\":true}");
        // With both e-mail and phone enabled, activation leads to the step for the second
        // credential.
        both.handleUserActivated(null);
        assertEquals(SignUpStep.SECONDARY_CREDENTIAL, both.getCurrentStep().getValue());

        // With phone off, the same call completes sign-up. shown still holds whatever the first
        // presenter recorded, so the check uses contains rather than an exact list.
        SignUpPresenter emailOnly = presenterFor("{\"emailAuthEnabled\":true,\"phoneAuthEnabled\":false}");
        emailOnly.handleUserActivated(null);
        assertTrue(shown.contains("completed"));
    }

    @Test
    @Config(application = TenantApplication.class, shadows = ShadowAppResources.class)
    public void aMinimumAgeAndASecondCredentialShowTheirStepsInReadingOrder() throws Exception {
        StandInServer server = StandInServer.start(0);
        // The server's settings turn on the age request under "app" and phone authentication at
        // the top level; the flow this test walks then shows both the birth-date and the add-email
        // steps.
        server.state().changeSetting("app", JsonParser.parseString("{\"ageRequestEnabled\":true}"));
        server.state().changeSetting("phoneAuthEnabled", JsonParser.parseString("true"));
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.launch(driver.launcherIntent());
        driver.follow();
        driver.tap("signUp");
        driver.follow();
        // Id and value pairs: each even index names a field, and the next index holds the text
        // typed into it.
        String[] form = {"firstNameEt", "Grace", "lastNameEt", "Hopper", "credentialEt", "grace@new.example", "passwordEt", "flatwhite2", "repeatPasswordEt", "flatwhite2"};
        for (int i = 0; i < form.length; i += 2) driver.type(form[i], form[i + 1]);
        driver.tap("gdpr_use_data");
        driver.tap("submitBtn");
        List<String> dob = read(driver.current().getWindow().getDecorView(), new ArrayList<>());
        // Only the first three texts and the last one are fixed, so whatever the date fields
        // between them show is not checked.
        assertEquals(words(R.string.sign_up_dob_screen_title, R.string.sign_up_dob_title, R.string.sign_up_dob_body), dob.subList(0, 3));
        assertEquals(words(R.string.sign_up_continue), dob.subList(dob.size() - 1, dob.size()));
        // The birth-date step is continued without touching its fields, then the activation code
        // the server issued for this address is entered.
        driver.tap("submit");
        driver.type("activationCode", server.state().activationCode("grace@new.example"));
        driver.tap("continueButton");
        // The add-email step must read exactly these five texts, in this order.
        assertEquals(words(R.string.sign_up_additional_email_title, R.string.sign_up_additional_email_message, R.string.sign_up_additional_email_field_hint,
                R.string.sign_up_additional_email_confirm_field_hint, R.string.sign_up_continue), read(driver.current().getWindow().getDecorView(), new ArrayList<>()));
        driver.type("credentialEt", "grace@new.example");
        driver.type("repeatCredentialEt", "grace@new.example");
        // Continue is found by its text rather than by an id.
        driver.tapText(words(R.string.sign_up_continue).get(0));
        // Sign-up ends with the user stored as logged in.
        assertTrue(((TenantApplication) driver.app()).getStorageHelper().isLoggedIn());
        server.stop();
        AppDriver.endProcess();
    }

    private static List<String> words(int... ids) {
        List<String> out = new ArrayList<>();
        // Resolves each id through the application's resources, keeping the order given.
        for (int id : ids) out.add(RuntimeEnvironment.getApplication().getString(id));
        return out;
    }

    /** What a user reads on the screen top to bottom: its texts, and each field's hint where the field stands. */
    private static List<String> read(View view, List<String> out) {
        // Unseen views and their children are left out.
        if (!AppDriver.seen(view)) return out;
        // Unlike the add-card sheet's reader, an EditText counts as a TextView here, so a typed
        // value is read too. Values are trimmed and blank ones dropped.
        CharSequence text = view instanceof TextInputLayout ? ((TextInputLayout) view).getHint() : view instanceof TextView ? ((TextView) view).getText() : "";
        if (String.valueOf(text).trim().length() > 0) out.add(String.valueOf(text).trim());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) read(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** The sign-up host as the presenter sees it: it records what it is asked to show. */
    private final class RecordingView implements ParentView {
        @Override public void showMessage(String message) { shown.add("message " + message); }
        @Override public void setMessageText(String message) { }
        @Override public void showFormIncompleteDialog() { shown.add("incomplete"); }
        /**
         * Records the credential and returns a Single that never emits, so the presenter's
         * follow-up to the answer never runs.
         */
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
