/*
 * Builds a CredentialManager from tenant settings saved through PreferencesStore, then checks
 * which credential types it accepts, the label it shows and the confirmation match. The helper
 * saves the settings and polls until reading them back yields the same JSON. Only after that does
 * it create the TenantSettingsManager, so the manager sees this test's flags and not whatever was
 * stored before. Each test differs only in the two auth flags it sends, and the assertions follow
 * from those flags.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;

/**
 * Sign-in and sign-up take an email, a phone number or either, as the tenant's settings say, and
 * check the input before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialManagerTest {

    private CredentialManager credentialsFor(String settingsJson) {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        PreferencesStore store = new PreferencesStore(PreferenceManager.getDefaultSharedPreferences(app), gson);
        // Only emailAuthEnabled and phoneAuthEnabled come from the JSON; every other field keeps
        // the value Gson leaves for an absent key.
        TenantSettings tenant = gson.fromJson(settingsJson, TenantSettings.class);
        store.saveTenantSettings(tenant);
        // The store writes off the main thread and then on the main looper: wait for it.
        for (int i = 0; i < 200 && !gson.toJson(tenant).equals(gson.toJson(store.getTenantSettings())); i++) {
            LockSupport.parkNanos(10_000_000L);
            // Robolectric's main looper runs queued work only when idled, so this step lets the
            // store's main-thread part of the write run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocalizedResources resources = new LocalizedResources(app);
        return new CredentialManager(resources, PhoneNumberUtil.getInstance(), new TenantSettingsManager(resources, null, store));
    }

    @Test
    public void emailOrPhoneTenantAcceptsEitherAndRejectsNeither() {
        CredentialManager credentials = credentialsFor("{\"emailAuthEnabled\":true,\"phoneAuthEnabled\":true}");

        assertTrue(credentials.isBothTypes());
        assertEquals("EMAIL OR PHONE NUMBER", credentials.getCredentialLabel());
        // Leading and trailing spaces are accepted, so the input is trimmed before it is checked.
        assertTrue(credentials.isValidInput("  ada@blueowl.example "));
        // A national-format number with an inner space passes, while the two-digit "12" below is
        // rejected.
        assertTrue(credentials.isValidInput("07400 123456"));
        assertFalse(credentials.isValidInput("ada@"));
        assertFalse(credentials.isValidInput("12"));
        assertTrue(credentials.matchesConfirmation("ada@blueowl.example", "ada@blueowl.example"));
        // The two entries differ only by a dropped last character, and that is enough to fail the
        // match.
        assertFalse(credentials.matchesConfirmation("ada@blueowl.example", "ada@blueowl.exampl"));
    }

    @Test
    public void emailOnlyTenantRejectsPhoneNumbers() {
        CredentialManager credentials = credentialsFor("{\"emailAuthEnabled\":true,\"phoneAuthEnabled\":false}");

        assertTrue(credentials.isEmailOnly());
        // This same number passes for the email-or-phone tenant, so acceptance follows the
        // tenant's flags and not only the shape of the input.
        assertFalse(credentials.isValidInput("07400 123456"));
    }

    @Test
    public void phoneOnlyTenantRejectsEmails() {
        CredentialManager credentials = credentialsFor("{\"emailAuthEnabled\":false,\"phoneAuthEnabled\":true}");

        assertTrue(credentials.isPhoneOnly());
        // Surrounding spaces are accepted in phone-only mode as well.
        assertTrue(credentials.isValidInput(" 07400 123456 "));
        assertFalse(credentials.isValidInput("ada@blueowl.example"));
    }
}
