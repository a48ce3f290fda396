/*
 * Checks that screens reading text through LocalizedContextWrapper get the bundled strings until
 * the server texts load, and get the server's overrides and filled placeholders afterwards. setUp
 * swaps SdkHelper for a subclass whose fetchLocalisation returns the test's own map, then
 * initialises and loads the static LocalizationManager. The map is shared by reference, so entries
 * a test adds after load() are in it when fetchServerTexts waits for loading to complete, and both
 * tests rely on that. Plurals are checked in the same way, both as raw quantity strings and
 * through DateFormatter.
 */
package app.localization;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.activity.feed.PreferencesStore;
import app.activity.feed.SdkHelper;
import app.strings.LocalizablePlurals;
import app.strings.StringKey;
import app.strings.StringPlaceholderData;
import app.util2.DateFormatter;
import io.reactivex.Single;

/**
 * The screens read every text through LocalizedContextWrapper: the bundled string, or the tenant's
 * text from the server once it has loaded, with {{name}} tokens filled from the arguments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalizationManagerTest {

    /**
     * Mutable and shared with the overridden fetch; tests fill it before calling fetchServerTexts.
     */
    private final Map<String, String> serverTexts = new HashMap<>();
    private Context screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // No client is passed because the only call the manager makes here is overridden.
        SdkHelper server = new SdkHelper(null) {
            @Override
            public Single<Map<String, String>> fetchLocalisation(String tenantId, Object unused) {
                return Single.just(serverTexts);
            }
        };
        // No repository is given: nothing in these tests fetches tenant settings.
        TenantSettingsManager settings = new TenantSettingsManager(new app.payment.LocalizedResources(app), null, new PreferencesStore(android.preference.PreferenceManager.getDefaultSharedPreferences(app), new com.google.gson.Gson()));
        LocalizationManager.instance.init(app, server, settings);
        LocalizationManager.instance.load();
        screen = new LocalizedContextWrapper(app);
    }

    private void fetchServerTexts() {
        // Blocks until the manager's load completes; before this call the bundled strings are
        // served.
        LocalizationManager.instance.getInitCompleteCallback().blockingAwait();
    }

    @Test
    public void serverTextOverridesBundledStringAndFillsPlaceholders() {
        // Before loading, the bundled text comes back with its token unfilled, since no arguments
        // are passed.
        assertEquals("{{amount}} has been added to your balance.",
                screen.getString(R.string.dialog_top_up_success_text));

        serverTexts.put(StringKey.DIALOG_TOP_UP_SUCCESS_TEXT.getKey(), "Your balance went up by {{amount}}");
        fetchServerTexts();

        // The {{amount}} token is filled from the placeholder data, so "£5.00" replaces it.
        assertEquals("Your balance went up by £5.00",
                screen.getString(R.string.dialog_top_up_success_text, StringPlaceholderData.amount("£5.00")));
        // Texts the server does not send stay the bundled ones.
        assertEquals("Something went wrong", screen.getString(R.string.dialog_unknown_error_title));
    }

    @Test
    public void pluralsPickTheFormByCountAndTakeServerOverrides() {
        // One extra second keeps the gap above 5 minutes even after the milliseconds spent before
        // formatting, so 301 s reads as "5 minutes ago".
        long fiveMinutesAgo = System.currentTimeMillis() - 5 * 60_000L - 1_000L;
        assertEquals("5 minutes ago", DateFormatter.formatTimeAgo(new Date(fiveMinutesAgo), screen.getResources()));
        assertEquals("minute", screen.getResources().getQuantityString(R.plurals.time_unit_minute_plural, 1));

        // Each plural has a singular and a plural key; the expected "5 mins ago" shows {{s}}
        // filled with "s" for a count of 5, while a count of 1 picks "min".
        serverTexts.put(LocalizablePlurals.TIME_UNIT_MINUTE.getSingularKey(), "min");
        serverTexts.put(LocalizablePlurals.TIME_UNIT_MINUTE.getPluralKey(), "min{{s}}");
        fetchServerTexts();

        assertEquals("5 mins ago", DateFormatter.formatTimeAgo(new Date(fiveMinutesAgo), screen.getResources()));
        assertEquals("min", screen.getResources().getQuantityString(R.plurals.time_unit_minute_plural, 1));
    }
}
