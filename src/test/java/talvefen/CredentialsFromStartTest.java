package talvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;

/**
 * From the app's start: the verified login that the login screen hands over to (a code
 * sent to the credential, then the password), and a second credential added from the profile (the
 * code sent to it, with the 60 s wait before a new one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class CredentialsFromStartTest {
    private static final String EMAIL = "ada@blueowl.example";

    private StandInServer server;
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        driver.useServer(server);
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    private List<String> shown() {
        return AppDriver.texts(driver.current());
    }

    /**
     * The hint is read from the TextInputLayout, which holds it; String.valueOf turns a null hint
     * into "null" rather than throwing.
     */
    private String hint(String idName) {
        return String.valueOf(((com.google.android.material.textfield.TextInputLayout) driver.view(idName)).getHint());
    }

    /**
     * The screen y of the view's top edge, used to compare vertical order.
     */
    private int top(String idName) {
        int[] at = new int[2];
        driver.view(idName).getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void verifiedLoginTakesTheCodeSentToTheCredentialAndThePassword() throws Exception {
        JsonObject iam = new JsonObject();
        iam.addProperty("appUserAuth", "VERIFY_PASSWORD");
        // Changed before launch, so the startup's first settings request already asks for a code.
        server.state().changeSetting("iam", iam);
        driver.launch(driver.launcherIntent());
        driver.follow();
        driver.tap("signIn");
        driver.type("credential", EMAIL);
        // the tenant logs in with a code: the login screen asks for no password and hands over
        driver.tap("signIn");
        // the code and the password, each named by its hint, stand above the Login button
        assertEquals(java.util.Arrays.asList(driver.app().getString(R.string.verified_login_code_hint),
                driver.app().getString(R.string.hint_password), driver.app().getString(R.string.login_screen_title)),
                java.util.Arrays.asList(hint("codeEtLayout"), hint("passwordEtLayout"), ((android.widget.TextView) driver.view("loginBtn")).getText().toString()));
        // The order must be strict from top to bottom: code field, then password field, then the
        // login button.
        assertTrue(top("codeEt") < top("passwordEt") && top("passwordEt") < top("loginBtn"));
        // a wrong code first: the screen shows the generic message
        driver.type("codeEt", "0000000");
        driver.type("passwordEt", "flatwhite1");
        driver.tap("loginBtn");
        assertTrue(shown().toString(), shown().contains(driver.app().getString(R.string.error_abstract)));
        // buttonOne closes the error dialog so that the form can be filled in again.
        driver.tap("buttonOne");
        // the right code with a wrong password is refused too
        driver.type("codeEt", server.state().loginCode(EMAIL));
        driver.type("passwordEt", "not-my-password");
        driver.tap("loginBtn");
        assertTrue(shown().toString(), shown().contains(driver.app().getString(R.string.error_login_invalid_credentials)));
        // A refused login must leave no session stored.
        assertFalse(((TenantApplication) driver.app()).getStorageHelper().isLoggedIn());
        driver.tap("buttonOne");
        driver.type("codeEt", server.state().loginCode(EMAIL));
        driver.type("passwordEt", "flatwhite1");
        driver.tap("loginBtn");
        assertTrue(shown().toString(), ((TenantApplication) driver.app()).getStorageHelper().isLoggedIn());
        // nextStarted only reads the intent; MainActivity is not entered.
        assertEquals(MainActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSecondCredentialIsAddedFromTheProfile() throws Exception {
        driver.signedInBefore(EMAIL, "flatwhite1");
        driver.home();
        // the home's avatar opens the account hub, which opens the user details
        driver.tap("avatar");
        driver.tapText(driver.app().getString(R.string.menu_user_details));
        driver.tap("addSecondaryCredentialBtn");
        driver.type("step1Input", "ada.second@blueowl.example");
        driver.tap("step1Confirmation");
        // The message names the address that the code was sent to.
        assertTrue(shown().toString(), shown().contains("We've sent an activation code to your ada.second@blueowl.example."));
        // a new code can be asked for only once the 60 s countdown is over
        assertFalse(driver.view("step2Resend").isEnabled());
        driver.type("step2Input", server.state().verificationCode("ada.second@blueowl.example"));
        driver.tap("step2Confirmation");

        // Both the confirmation text and the label for a second credential must show once the code
        // is accepted.
        assertTrue(shown().toString(), shown().contains("You can now sign in with it too."));
        assertTrue(shown().toString(), shown().contains(driver.app().getString(R.string.user_details_add_credential_second)));
    }
}
