/*
 * Runs the account journeys end to end under Robolectric. setUp starts a StandInServer and points
 * an AppDriver at it. Each test launches the launcher intent and drives the screens by view id or
 * shown text. Assertions read the stored login state, the stored user or the next started
 * activity. welcome and accountHub bring a test to its starting screen, and tapText finds a shown
 * text across the activity's window and its dialogs. tearDown runs after every test, passed or
 * failed.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpActivity;
import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;

/**
 * The account jobs through the app's own screens against the stand-in server, each from the app's
 * start (the manifest's launcher): a new user reaches the welcome flow, signs up and activates the
 * account with the code that the server sent, or logs in (a wrong password first), or resets a
 * forgotten password; a user who logged in before reaches home, gives the GDPR consent, and from
 * home's avatar opens the account hub, to edit the profile or the preferences, pick an avatar, see About
 * and its documents, or log out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked and cropped avatar are real pictures
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class AccountJobsTest {
    /**
     * The account that accountHub signs in as and that the login and reset tests type; the
     * password given to signedInBefore is the one the login test later succeeds with.
     */
    private static final String EMAIL = "ada@blueowl.example";

    private StandInServer server;
    private final AppDriver driver = new AppDriver();
    private TenantApplication app;

    @Before
    public void setUp() throws Exception {
        // A fresh server is started before every test and stopped again in tearDown.
        server = StandInServer.start(0);
        driver.useServer(server);
        app = (TenantApplication) driver.app();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    /** A new user: the app's start ends on the welcome flow. */
    private void welcome() throws Exception {
        // The launcher opens BootActivity first; for a test that has not called signedInBefore,
        // follow must then land on WelcomeActivity.
        assertTrue(driver.launch(driver.launcherIntent()) instanceof BootActivity);
        assertTrue(driver.follow() instanceof WelcomeActivity);
    }

    /**
     * A user who logged in before: the app's start ends on home, which asks for the consent first;
     * home's avatar opens the account hub.
     */
    private void accountHub() throws Exception {
        // Called before launch, so the app starts with the account already stored.
        driver.signedInBefore(EMAIL, "flatwhite1");
        driver.launch(driver.launcherIntent());
        assertTrue(driver.follow() instanceof MainActivity);
        // Home asks for consent first: one box is ticked and submitted, and the stored user must
        // record the agreement before home shows again.
        driver.tap("gdpr_use_data");
        driver.tap("submit");
        assertTrue(app.getStorageHelper().getUser().hasAgreedToShareData());
        assertTrue(driver.follow() instanceof MainActivity);
        driver.tap("avatar");
    }


    /** The next activity that the app starts (the one in front stays). */
    private Class<?> started() throws Exception {
        // Returns null when nothing was started, so assertEquals against a class then fails and
        // shows null.
        Intent next = driver.nextStarted();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /** Taps the shown text (a row of a list), or the clickable view that holds it. */
    private void tapText(String text) throws Exception {
        // lets a frame pass, so that lists lay out the rows that came in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View found = null;
        for (View root : roots()) {
            // Only the first match is kept; roots lists dialogs ahead of the window, so text in a
            // dialog wins over the same text beneath it.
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
        // Matches only the whole text exactly, so a partial text is not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            // Searches depth first in child order, and the first match returned stops the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void newUserSignsUpAndActivatesTheAccount() throws Exception {
        welcome();
        driver.tap("signUp");
        assertTrue(driver.follow() instanceof SignUpActivity);
        List<String> form = AppDriver.texts(driver.current());
        // The sign-up title must be the first text on the form, not merely present.
        assertTrue(form.toString(), form.indexOf(app.getString(R.string.sign_up_screen_title)) == 0);
        driver.signUp(server, "Grace", "Hopper", "grace@new.example", "flatwhite2");

        assertTrue(AppDriver.texts(driver.current()).toString(), app.getStorageHelper().isLoggedIn());
        // BootActivity must be the next activity started after sign-up.
        assertEquals(BootActivity.class, started());
    }

    @Test
    public void userLogsInAfterAWrongPassword() throws Exception {
        welcome();
        // The welcome screen's sign-in text opens the login screen; the same string labels the
        // login button tapped below.
        driver.tapText(app.getString(R.string.onboarding_sign_in));
        assertTrue(AppDriver.texts(driver.current()).contains(app.getString(R.string.login_screen_title)));
        driver.type("credential", EMAIL);
        driver.type("password", "not-my-password");
        driver.tapText(app.getString(R.string.onboarding_sign_in));
        // A wrong password must show the invalid-credentials text and leave the user logged out.
        assertTrue(AppDriver.texts(driver.current()).toString(),
                AppDriver.texts(driver.current()).contains(app.getString(R.string.error_login_invalid_credentials)));
        assertFalse(app.getStorageHelper().isLoggedIn());

        // The retry stays on the same screen: only the password is typed again, and this time the
        // button is tapped by its id.
        driver.type("password", "flatwhite1");
        driver.tap("signIn");
        assertTrue(AppDriver.texts(driver.current()).toString(), app.getStorageHelper().isLoggedIn());
        assertEquals(BootActivity.class, started());
    }

    @Test
    public void userResetsAForgottenPassword() throws Exception {
        welcome();
        // Here the welcome screen's sign-in is tapped by id, and the email is typed before the
        // forgot-password link is tapped.
        driver.tap("signIn");
        driver.type("credential", EMAIL);
        driver.tapText(app.getString(R.string.forgot_password));
        driver.tapText(app.getString(R.string.forgot_password_send));

        // The code comes from the server's state rather than from any screen.
        driver.type("confirmationCode", server.state().resetCode(EMAIL));
        driver.type("password", "cortado22");
        assertTrue(AppDriver.texts(driver.current()).contains(app.getString(R.string.submit)));
        driver.tap("submit");
        // A successful reset logs the user in and leads to BootActivity, as sign-up and login do.
        assertTrue(AppDriver.texts(driver.current()).toString(), app.getStorageHelper().isLoggedIn());
        assertEquals(BootActivity.class, started());
    }

    @Test
    public void userEditsTheProfile() throws Exception {
        accountHub();
        // Uses the local tapText, since the profile entry is a row of the hub's list, reached by
        // its label.
        tapText(app.getString(R.string.menu_user_details));
        driver.type("firstName", "Augusta");
        driver.tap("submit");
        assertEquals("Augusta", app.getStorageHelper().getUser().getFirstName());
    }

    @Test
    public void userChangesThePreferences() throws Exception {
        accountHub();
        tapText(app.getString(R.string.menu_preferences));
        // Read before the tap, so the test passes whichever way the preference started; it only
        // requires a flip.
        boolean marketing = app.getStorageHelper().getUser().hasAgreedToReceiveMarketing();
        driver.tap("receiveMarketingContainer");
        assertEquals(!marketing, app.getStorageHelper().getUser().hasAgreedToReceiveMarketing());
    }

    @Test
    public void userSeesAboutAndItsDocuments() throws Exception {
        accountHub();
        driver.tap("about");
        // the tenant's about.md, rendered by Markwon (no markdown marks left)
        assertTrue(AppDriver.texts(driver.current()).toString(),
                AppDriver.texts(driver.current()).toString().contains("roasted in East London since 2012"));
        // Each document opens from About by its label and is checked by one sentence of its text.
        driver.tapText(app.getString(R.string.privacy_policy));
        assertTrue(AppDriver.texts(driver.current()).toString(), AppDriver.texts(driver.current()).toString().contains("We keep your name, email and orders"));
        driver.back();
        driver.tapText(app.getString(R.string.terms_and_conditions));
        assertTrue(AppDriver.texts(driver.current()).toString(), AppDriver.texts(driver.current()).toString().contains("you agree to pay for your order"));
    }

    @Test
    public void userPicksAnAvatarFromTheGallery() throws Exception {
        accountHub();
        Activity main = driver.current();
        // Granted before the tap, so no permission request stands between the tap and the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        driver.tap("avatar");
        driver.tapText(app.getString(R.string.button_choose_photo));
        // the gallery hands back the picture that the user picks
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // a 3:2 photo: a blue square between red sides
            Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            Canvas canvas = new Canvas(picture);
            // The clip from x 50 to 250 over the full height paints a 200 by 200 blue square in
            // the middle, leaving 50-pixel red strips on the left and right.
            canvas.clipRect(50, 0, 250, 200);
            canvas.drawColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery request is the next activity that main started for a result; answering it
        // with the file's Uri acts as the user's pick.
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the crop screen hands back its picture, which the app uploads and shows
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The crop activity really runs from the app's crop intent, and its own result code and
        // data go back to main.
        Activity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        driver.settle();
        // Right after the crop, the avatar view shows a RoundedBitmapDrawable.
        assertTrue(((ImageView) driver.view("avatar")).getDrawable() instanceof RoundedBitmapDrawable);
        // the hub opened again, and after a new start of the app, shows the uploaded avatar: the square the crop kept
        driver.back();
        driver.tap("avatar");
        assertUploadedAvatar();
        // CLEAR_TASK launches the app again over a cleared task, so the second check reads the
        // avatar after the old activities are gone.
        driver.launch(driver.launcherIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(driver.follow() instanceof MainActivity);
        driver.tap("avatar");
        assertUploadedAvatar();
    }

    /** The camera's reason, closed with Back, shows again at the next Take photo (it never showed again before). */
    @Test
    public void theCamerasReasonClosedWithBackShowsAgain() throws Exception {
        accountHub();
        // With the rationale flag set, Take photo shows the reason dialog before any camera
        // request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        driver.tap("avatar");
        driver.tapText(app.getString(R.string.button_take_photo));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permission_request_camera_title), ((TextView) reason.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // cancel() is what Back does to a cancelable dialog.
        reason.cancel();
        driver.settle();
        driver.tap("avatar");
        driver.tapText(app.getString(R.string.button_take_photo));
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog object that is showing and has a title proves the reason appeared
        // again, rather than the old dialog being found.
        assertTrue(again != reason && again.isShowing() && again.findViewById(androidx.appcompat.R.id.alertTitle) != null);
    }

    /** The hub's avatar shows the uploaded photo, whose left edge (in the round) and middle are blue. */
    private void assertUploadedAvatar() {
        Drawable shown = ((ImageView) driver.view("avatar")).getDrawable();
        assertTrue(String.valueOf(shown), shown instanceof BitmapDrawable);
        Bitmap avatar = ((BitmapDrawable) shown).getBitmap();
        // Samples the middle row at x = 2 and at the centre. In the 300 by 200 picture the left
        // edge was red, so blue at x = 2 means the crop kept only the square.
        for (int x : new int[]{2, avatar.getWidth() / 2}) {
            int pixel = avatar.getPixel(x, avatar.getHeight() / 2);
            // Loose bounds, blue above 200 and red below 60, allow for colour shifts from scaling.
            assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 60);
        }
    }

    @Test
    public void userLogsOutFromTheAccountHub() throws Exception {
        accountHub();
        // actionBtn opens the logout prompt and buttonOne accepts it.
        driver.tap("actionBtn");
        driver.tap("buttonOne");
        assertFalse(app.getStorageHelper().isLoggedIn());
        assertEquals(WelcomeActivity.class, driver.follow().getClass());
    }
}
