package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.users.User;
import com.elnono.secretdj.ShadowRetrofitPlatform;
import com.elnono.secretdj.ui.activity.SecretDjActivity;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import client.ApiClient;
import io.reactivex.observers.TestObserver;
import ordering.ShadowFusedLocation;
import stubs.server.StandInServer;
import venue.Venue;

/**
 * From the app's start to the music module (the home's card, built from the server's layout): a user
 * checked in at the venue browses a jukebox, requests a song and sees it as the venue's last played
 * on the card, its header reading title and artist whole; a user who is not checked in there gets the
 * app's dialog, and no loading left, when the check-in is refused (no photo, then too far); a new
 * start of a user whose music account an earlier start made signs in to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowRetrofitPlatform.class}, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the song's header is cut where its text is wider than the screen
public class MusicRequestsFromHomeTest {
    private StandInServer server;
    // One test replaces this driver before anything starts; every helper goes through the field,
    // so the replacement applies to all of them.
    private AppDriver driver = new AppDriver();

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

    /** Starts the app as a user who logged in before (and checked in at St Paul's) and taps the music card. */
    private Activity openMusicFromHome(boolean checkedIn) throws Exception {
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        if (checkedIn) {
            // The check-in needs the user id that signedInBefore stored, so it runs after that
            // call.
            String userId = ((TenantApplication) driver.app()).getStorageHelper().getUserId();
            TestObserver<Checkin> checkIn = ApiClient.getInstance().checkIn(userId, "loc-stpauls", "MANUAL", "BEACON").test();
            // The same bounded poll as the login: up to 2000 passes of 5 ms, idling the main
            // looper so that results posted there arrive.
            for (int i = 0; i < 2000 && checkIn.valueCount() == 0 && checkIn.errorCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            checkIn.assertNoErrors();
        }
        driver.home();
        driver.tap("secret_dj");
        assertTrue(driver.follow() instanceof SecretDjActivity);
        return driver.current();
    }

    /** Taps the row or button that shows the text, and lets the screen settle. */
    private void tap(Activity screen, String text) throws Exception {
        // The exact-text search finds the label, and parents are then climbed to the first view
        // that has a click listener, which is the view that gets the click.
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        driver.settle();
    }

    private static View find(View view, String text) {
        // Unlike AppDriver.findText, the text must match exactly; only isShown is checked, not the
        // geometry that seen checks, and dialogs are not searched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private Activity requestEarlyRoast(boolean checkedIn) throws Exception {
        Activity music = openMusicFromHome(checkedIn);
        tap(music, "Morning jazz");
        tap(music, "Early Roast");
        // the header as drawn (the collapsing title, cut with an ellipsis where it has no room)
        View song = ((SecretDjActivity) music).getSupportFragmentManager().findFragmentByTag("SongDetailsFragment").getView();
        // The collapsing toolbar's text helper holds the text as it is drawn after the ellipsis is
        // applied, so the whole title and artist match only when nothing was cut.
        Object header = ReflectionHelpers.getField(song.findViewById(com.elnono.secretdj.R.id.collapsingToolbar), "collapsingTextHelper");
        assertEquals("Early Roast by Marta Quill", ReflectionHelpers.getField(header, "textToDraw").toString());
        // Preview draws the music module's colour for it, not the theme's
        View preview = AppDriver.findByIdName(music, "preview");
        // The preview is drawn into a bitmap of its own size; real pixels need the native graphics
        // mode set on the class.
        Bitmap drawn = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new android.graphics.Canvas(drawn));
        Object settings = ReflectionHelpers.getField(ReflectionHelpers.getField(((SecretDjActivity) music).getSupportFragmentManager().findFragmentByTag("SongDetailsFragment"), "uiDecorator"), "uiSettings");
        // One pixel is sampled at a tenth of the width and half the height, such as (40, 60) for a
        // 400 by 120 button, and compared with the primary action colour from the fragment's UI
        // settings.
        assertEquals((int) ReflectionHelpers.callInstanceMethod(settings, "getPrimaryActionBackgroundColour"), drawn.getPixel(preview.getWidth() / 10, preview.getHeight() / 2));
        AppDriver.findByIdName(music, "request").performClick();
        driver.settle();
        return music;
    }

    @Test
    public void aUserAtTheVenueRequestsASongAndTheHomeCardShowsItPlayedLast() throws Exception {
        Activity music = requestEarlyRoast(true);
        assertTrue(AppDriver.texts(music).toString(), AppDriver.texts(music).contains("Song requested"));
        // Back home, the user opens the module again; the card reads the venue's play history anew
        Activity home = driver.screens.get(driver.screens.indexOf(music) - 1);
        AppDriver.findByIdName(home, "secret_dj").performClick();
        driver.follow();
        assertEquals("Early Roast", ((TextView) AppDriver.findByIdName(home, "title")).getText().toString());
    }

    /** Preview plays the song in the page: its controller shows with working buttons, and back leaves the song. */
    @Test
    public void aSongsPreviewPlaysInThePage() throws Exception {
        // The preview's URL is registered as 30000 ms long with no preparation delay, so the
        // player can prepare, and the next button's jump lands on 30000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/previews/s3.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Activity music = openMusicFromHome(true);
        tap(music, "Morning jazz");
        tap(music, "Early Roast");
        find(music.getWindow().getDecorView(), "Preview").performClick();
        // The fragment's player is read by reflection, so that its state can be checked directly.
        MediaPlayer player = ReflectionHelpers.getField(((SecretDjActivity) music).getSupportFragmentManager().findFragmentByTag("SongDetailsFragment"), "mediaPlayer");
        // The stream prepares: the button reads Loading until the player plays.
        assertEquals("Loading", ((TextView) AppDriver.findByIdName(music, "preview")).getText().toString());
        // Right after the click and before any settle, preparation has not run, so the player is
        // not playing yet.
        assertFalse(player.isPlaying());
        driver.settle();
        assertTrue(AppDriver.findByIdName(music, "mediaController").isShown() && player.isPlaying());
        // Once the player plays, no shown preview button is found, and the controller takes its
        // place.
        assertNull(AppDriver.findByIdName(music, "preview"));
        AppDriver.findByIdName(music, "pause").performClick();
        assertFalse(player.isPlaying());
        // ⏭ goes to the preview's end, ⏮ back to 0:00.
        AppDriver.findByIdName(music, "next").performClick();
        driver.settle();
        assertEquals(30000, player.getCurrentPosition());
        AppDriver.findByIdName(music, "prev").performClick();
        driver.settle();
        assertEquals(0, player.getCurrentPosition());
        music.onBackPressed();
        driver.settle();
        // Back removes the song details fragment instead of leaving the module.
        assertNull(((SecretDjActivity) music).getSupportFragmentManager().findFragmentByTag("SongDetailsFragment"));
    }

    /** A user at St Paul's door checks in from the song's Request; back on the home, its card reads the check-in. */
    @Test
    @Config(shadows = {ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
    public void aCheckInMadeInTheMusicShowsOnTheHomeCard() throws Exception {
        // Venue.atStPauls supplies this test's driver before anything starts; the method's config
        // adds the fused-location shadows.
        driver = Venue.atStPauls(server);
        Activity music = openMusicFromHome(false);
        tap(music, "Morning jazz");
        tap(music, "Early Roast");
        // With no check-in, the request leads to the check-in offer, whose button is tapped next.
        AppDriver.findByIdName(music, "request").performClick();
        driver.settle();
        AppDriver.findByIdName(music, "checkin").performClick();
        driver.settle();
        while (!(driver.current() instanceof MainActivity)) driver.back();
        // back() repeats until the home is in front; a single text view there must read the
        // checkout line and the venue's name on two lines.
        assertTrue(AppDriver.texts(driver.current()).toString(), AppDriver.texts(driver.current()).contains("Checkout\nBlue Owl St Paul's"));
    }

    @Test
    public void aNewStartSignsInToTheMusicAccountThatTheEarlierStartMade() throws Exception {
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        driver.home();
        // The first start must have stored a music screen name on the user, and the second start
        // signs in with it.
        assertNotNull(((TenantApplication) driver.app()).getStorageHelper().getUser().getExtended().secretDJScreenname);
        // the app starts again: it reaches the home, whose card signs in and shows what the venue played last
        driver.launch(driver.launcherIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The launch carried CLEAR_TASK, so the earlier screens were finished and this follow runs
        // as a fresh start.
        assertTrue(driver.follow() instanceof MainActivity);
        assertEquals("Cathedral Steps", ((TextView) AppDriver.findByIdName(driver.current(), "title")).getText().toString());
    }

    /** Whether an open dialog (over the home or the music screen) reads the app's "Please wait…". */
    private static boolean loadingShown() {
        // ShadowDialog lists every dialog shown during the test, so each is checked to be still
        // showing as well as for the text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppDriver.findText(dialog.getWindow().getDecorView(), "Please wait") != null) return true;
        }
        return false;
    }

    @Test
    public void aFailedCheckInAtTheVenueShowsTheAppsFailureDialog() throws Exception {
        Activity music = requestEarlyRoast(false);
        // With no check-in and no photo, the check-in is refused; the texts must hold both the
        // title and the reason.
        AppDriver.findByIdName(music, "checkin").performClick();
        driver.settle();
        // a user without a photo is refused: the app says so and leaves no loading dialog
        assertTrue(AppDriver.texts(music).toString(), AppDriver.texts(music).containsAll(List.of("Check-in failed", "User error")));
        assertFalse(loadingShown());
        // with a photo, from a phone that gives no place near the venue: too far
        TenantApplication app = (TenantApplication) driver.app();
        // The photo is uploaded through the API client, settling the app until the call emits; the
        // returned user is saved so that the next check-in finds the photo.
        TestObserver<User> withPhoto = ApiClient.getInstance()
                .updateAvatar(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), app.getStorageHelper().getUserId()).test();
        while (withPhoto.valueCount() == 0 && withPhoto.errorCount() == 0) driver.settle();
        app.getStorageHelper().saveUser(withPhoto.values().get(0));
        // The failure dialog's OK is tapped before the request is made again.
        driver.tapText("OK");
        AppDriver.findByIdName(music, "request").performClick();
        driver.settle();
        AppDriver.findByIdName(music, "checkin").performClick();
        driver.settle();
        // With the photo in place, the refusal gives distance as its reason, and again no loading
        // dialog may be left showing.
        assertTrue(AppDriver.texts(music).toString(), AppDriver.texts(music).containsAll(List.of("Check-in failed", "Too far")));
        assertFalse(loadingShown());
    }
}
