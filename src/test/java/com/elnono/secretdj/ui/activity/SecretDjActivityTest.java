package com.elnono.secretdj.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnono.secretdj.R;
import com.elnono.secretdj.SecretDjIntentConstants;
import com.elnono.secretdj.ShadowRetrofitPlatform;
import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDjCredentials;
import com.elnono.secretdj.api.UiSettings;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import stubs.server.StandInServer;

/**
 * The music module's screen against the stand-in server, with the test in the host's place: the
 * jukeboxes of the venue, the songs of one, and a song request, or first the check-in it needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SecretDjActivityTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        } catch (IllegalStateException alreadySet) {
            // one per process
        }
    }

    /** Answers the module's credentials requests as MainFragment does, for a user at the venue or not yet. */
    private void host(boolean checkedIn) {
        String url = server.getBaseUrl() + "secretdj/";
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.sendBroadcast(new Intent(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_RESPONSE)
                        .putExtra(SecretDjIntentConstants.EXTRA_CREDENTIALS, new SecretDjCredentials(url, "blueowl", "Ada", "Owl", null, null))
                        .putExtra(SecretDjIntentConstants.EXTRA_PROFILE, new Profile("sdj-stpauls", "Blue Owl St Paul's", checkedIn, -0.0998, 51.5139))
                        .putExtra(SecretDjIntentConstants.EXTRA_UI_SETTINGS, new UiSettings()));
            }
        }, new IntentFilter(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_REQUEST));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T await(Supplier<T> found, String what) throws InterruptedException {
        for (int i = 0; i < 1000 && found.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(what, found.get());
        return found.get();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row (the list's child) that holds the text. */
    private static View row(TextView text) {
        View view = text;
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Opens the module, browses to a song and presses "Request this song"; returns the activity. */
    private SecretDjActivity requestASong() throws Exception {
        SecretDjActivity activity = Robolectric.buildActivity(SecretDjActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        row(await(() -> findText(root, "Morning jazz"), "the jukeboxes")).performClick();
        row(await(() -> findText(root, "Early Roast"), "the jukebox's songs")).performClick();
        View request = await(() -> {
            View button = activity.findViewById(R.id.request);
            return button != null && button.isShown() ? button : null;
        }, "the song");
        request.performClick();
        return activity;
    }

    private static View dialog(SecretDjActivity activity, String tag) throws InterruptedException {
        return await(() -> {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.isResumed() ? dialog.getView() : null;
        }, tag);
    }

    @Test
    public void browsesAJukeboxAndRequestsASong() throws Exception {
        host(true);
        View answer = dialog(requestASong(), "InformationDialog");
        await(() -> findText(answer, "Song requested"), "the title");
        await(() -> findText(answer, "Your song is next in the queue"), "the service's text");
    }

    @Test
    public void aFailedCheckInAtTheVenueShowsWhy() throws Exception {
        host(false);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.sendBroadcast(new Intent(SecretDjIntentConstants.SECRET_DJ_CHECK_IN_RESPONSE)
                        .putExtra(SecretDjIntentConstants.EXTRA_DID_CHECKIN, false)
                        .putExtra(SecretDjIntentConstants.EXTRA_CHECKIN_ERROR, "You are not at this venue"));
            }
        }, new IntentFilter(SecretDjIntentConstants.SECRET_DJ_CHECK_IN_REQUEST));
        SecretDjActivity activity = requestASong();
        dialog(activity, "CheckInDialog").findViewById(R.id.checkin).performClick();
        View failure = dialog(activity, "InformationDialog");
        await(() -> findText(failure, "Check-in failed"), "the title");
        await(() -> findText(failure, "You are not at this venue"), "the reason");
    }
}
