package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpActivity;
import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;
import com.squareup.picasso.Picasso;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.injection3.BaseActivity;
import client.ApiClient;
import io.reactivex.observers.TestObserver;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;

/**
 * The account jobs through the app's own screens against the stand-in server: a new user signs up
 * and activates the account with the code that the server sent; a user logs in (a wrong password
 * first), resets a forgotten password; a logged-in user gives the GDPR consent, edits the profile
 * and the preferences, sees About and logs out from the account hub. The screens start from the
 * welcome flow or home, after the app's start has fetched the tenant settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class AccountJobsTest {
    private static final String EMAIL = "ada@blueowl.example";

    private StandInServer server;
    private final AppDriver driver = new AppDriver();
    private TenantApplication app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        app = (TenantApplication) driver.app();
        ApiClient.setBaseUrl(server.getBaseUrl());
        TestObserver<Void> settings = app.getConfigDataManager().fetchTenantSettings().test();
        for (int i = 0; i < 1000 && settings.completions() == 0 && settings.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        settings.assertComplete();
    }

    @After
    public void tearDown() {
        server.stop();
        // the app sets Picasso's one instance when it starts; the next test's app starts again
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    private View view(String idName) {
        View found = AppDriver.findByIdName(driver.current(), idName);
        assertNotNull(idName + " in " + AppDriver.texts(driver.current()), found);
        return found;
    }

    private void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    private void tap(String idName) throws Exception {
        view(idName).performClick();
        driver.settle();
    }

    private Activity welcome() throws Exception {
        return driver.launch(new Intent(app, WelcomeActivity.class));
    }

    /** The next activity that the app starts (the one in front stays). */
    private Class<?> started() throws Exception {
        Intent next = driver.nextStarted();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /** Taps the shown text (a row of a list), or the clickable view that holds it. */
    private void tapText(String text) throws Exception {
        // lets a frame pass, so that lists lay out the rows that came in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View found = null;
        for (View root : roots()) {
            if (found == null) found = findText(root, text);
        }
        assertNotNull(text + " in " + AppDriver.texts(driver.current()), found);
        while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        driver.settle();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>(AppDriver.dialogRoots(driver.current()));
        roots.add(driver.current().getWindow().getDecorView());
        return roots;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void back() throws Exception {
        driver.current().onBackPressed();
        driver.settle();
    }

    /** What home's avatar does: opens the account hub. */
    private void openAccount() throws Exception {
        ((BaseActivity<?, ?, ?>) driver.current()).getNavigator().showSettings();
        driver.settle();
    }

    @Test
    public void newUserSignsUpAndActivatesTheAccount() throws Exception {
        welcome();
        tap("signUp");
        assertTrue(driver.follow() instanceof SignUpActivity);
        type("firstNameEt", "Grace");
        type("lastNameEt", "Hopper");
        type("credentialEt", "grace@new.example");
        type("passwordEt", "flatwhite2");
        type("repeatPasswordEt", "flatwhite2");
        tap("gdpr_use_data");
        tap("submitBtn");

        type("activationCode", server.state().activationCode("grace@new.example"));
        tap("continueButton");

        assertTrue(AppDriver.texts(driver.current()).toString(), app.getStorageHelper().isLoggedIn());
        assertEquals(BootActivity.class, started());
    }

    @Test
    public void userLogsInAfterAWrongPassword() throws Exception {
        welcome();
        tap("signIn");
        type("credential", EMAIL);
        type("password", "not-my-password");
        tap("signIn");
        assertTrue(AppDriver.texts(driver.current()).toString(),
                AppDriver.texts(driver.current()).contains(app.getString(R.string.error_login_invalid_credentials)));
        assertFalse(app.getStorageHelper().isLoggedIn());

        type("password", "flatwhite1");
        tap("signIn");
        assertTrue(AppDriver.texts(driver.current()).toString(), app.getStorageHelper().isLoggedIn());
        assertEquals(BootActivity.class, started());
    }

    @Test
    public void userResetsAForgottenPassword() throws Exception {
        welcome();
        tap("signIn");
        type("credential", EMAIL);
        tap("forgotPassword");
        tap("btnSend");

        type("confirmationCode", server.state().resetCode(EMAIL));
        type("password", "cortado22");
        tap("submit");
        assertTrue(AppDriver.texts(driver.current()).toString(), app.getStorageHelper().isLoggedIn());
        assertEquals(BootActivity.class, started());
    }

    @Test
    public void userGivesConsentEditsTheProfileAndPreferencesSeesAboutAndLogsOut() throws Exception {
        driver.signedInBefore(EMAIL, "flatwhite1");
        driver.launch(new Intent(app, MainActivity.class));
        tap("gdpr_use_data");
        tap("submit");
        assertTrue(app.getStorageHelper().getUser().hasAgreedToShareData());
        driver.follow();
        openAccount();

        tapText(app.getString(R.string.menu_user_details));
        type("firstName", "Augusta");
        tap("submit");
        assertEquals("Augusta", app.getStorageHelper().getUser().getFirstName());
        tap("buttonOne");
        back();

        tapText(app.getString(R.string.menu_preferences));
        boolean marketing = app.getStorageHelper().getUser().hasAgreedToReceiveMarketing();
        tap("receiveMarketingContainer");
        assertEquals(!marketing, app.getStorageHelper().getUser().hasAgreedToReceiveMarketing());
        tap("buttonOne");
        back();

        tap("about");
        assertTrue(AppDriver.texts(driver.current()).toString(), AppDriver.texts(driver.current()).contains(app.getString(R.string.privacy_policy)));
        back();

        openAccount();
        tap("actionBtn");
        tap("buttonOne");
        assertFalse(app.getStorageHelper().isLoggedIn());
    }
}
