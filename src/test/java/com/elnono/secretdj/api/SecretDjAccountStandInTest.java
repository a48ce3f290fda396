/*
 * Runs the music module's account flow against a local server, with the test acting as the host
 * app through broadcasts. Three receivers answer the credentials request, capture the
 * save-credentials request and capture the UI-update bundle. All three are registered before
 * SecretDjAccountManager.start, so no broadcast is missed, and SecretDj is then built from the
 * captured bundle. Its signed calls go out through Retrofit, and ShadowRetrofitPlatform posts
 * their callbacks to the main looper. Every wait therefore idles that looper while it polls an
 * AtomicReference that a callback or receiver fills.
 */
package com.elnono.secretdj.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.elnono.secretdj.SecretDjIntentConstants;
import com.elnono.secretdj.ShadowRetrofitPlatform;
import com.elnono.secretdj.api.model.common.ItemsItem;
import com.elnono.secretdj.api.model.common.SectionsItem;
import com.elnono.secretdj.api.model.musicdigest.MusicDigestResponse;
import com.elnono.secretdj.api.model.playhistory.PlayHistoryResponse;
import com.elnono.secretdj.api.model.requestsong.RequestSongResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.server.StandInServer;

/**
 * The music module's account and a song request against the stand-in server: the module asks the
 * host for credentials, creates an account with generated ones, asks the host to save them, signs
 * in, and its signed calls request a song that then tops the venue's play history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SecretDjAccountStandInTest {

    /**
     * The same venue id goes into the Profile sent to the module and into every later call.
     */
    private static final String VENUE = "sdj-stpauls";

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the URL the calls use is built from
        // getBaseUrl().
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the server is always stopped.
        server.stop();
    }

    /** Idles the main looper (broadcasts) until the value arrives from the network threads. */
    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        // Idling first runs any broadcasts and callbacks queued on the main looper, and the sleep
        // gives the network threads time. At most 1000 rounds of 10 ms allow about ten seconds.
        for (int i = 0; i < 1000 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with a clear message rather than handing null to later dereferences.
        assertNotNull("no answer in time", value.get());
        return value.get();
    }

    private static <T> Callback<T> into(AtomicReference<T> value) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, so an error answer
                // makes await time out instead of passing.
                value.set(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A transport failure is thrown as an AssertionError from the callback instead of
                // leaving the reference empty.
                throw new AssertionError(t);
            }
        };
    }

    @Test
    public void createsAnAccountAndRequestsASongThatTopsThePlayHistory() throws Exception {
        // The test is the host (MainFragment): credentials without a stored account, then the saved ones
        String url = server.getBaseUrl() + "secretdj/";
        AtomicReference<String[]> saved = new AtomicReference<>();
        // Replies on the same context to each credentials request the module broadcasts.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.sendBroadcast(new Intent(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_RESPONSE)
                        .putExtra(SecretDjIntentConstants.EXTRA_CREDENTIALS, new SecretDjCredentials(url, "blueowl", "Ada", "Owl", null, null))
                        .putExtra(SecretDjIntentConstants.EXTRA_PROFILE, new Profile(VENUE, "Blue Owl St Paul's", true, -0.0998, 51.5139))
                        .putExtra(SecretDjIntentConstants.EXTRA_UI_SETTINGS, new UiSettings()));
            }
        }, new IntentFilter(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_REQUEST));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Captures the screen name and password hash the module asks the host to save.
                saved.set(new String[]{intent.getStringExtra(SecretDjIntentConstants.EXTRA_SCREEN_NAME), intent.getStringExtra(SecretDjIntentConstants.EXTRA_PASSWORD_HASH)});
            }
        }, new IntentFilter(SecretDjIntentConstants.SECRET_DJ_SAVE_CREDENTIALS_REQUEST));
        AtomicReference<Bundle> update = new AtomicReference<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                update.set(intent.getBundleExtra(SecretDjAccountManager.EXTRA_SECRET_DJ));
            }
        }, new IntentFilter(SecretDjAccountManager.UPDATE_UI_ACTION));

        // start sets off the exchange. Because each await polls its own reference, the update and
        // save broadcasts may arrive in either order.
        new SecretDjAccountManager().start(app);
        SecretDj secretDj = new SecretDj(await(update));
        String[] credentials = await(saved);
        // The generated screen name starts with the prefix passed in SecretDjCredentials and is 16
        // characters long in total.
        assertTrue(credentials[0].startsWith("blueowl") && credentials[0].length() == 16);
        // 40 characters is the length of the hex SHA-1 that createPasswordHash produces.
        assertEquals(40, credentials[1].length());

        // The jukeboxes of the venue, the songs of the first (as SongListFragment pages them), one requested
        AtomicReference<MusicDigestResponse> digest = new AtomicReference<>();
        secretDj.musicDigest(VENUE, "", into(digest));
        ItemsItem jukebox = await(digest).sections.get(0).items.get(0);
        AtomicReference<MusicDigestResponse> songs = new AtomicReference<>();
        secretDj.getSongsForJukebox(VENUE, jukebox.data.id, 10, 0, into(songs));
        // Takes the third song of the first page, so the server's list must hold at least three
        // songs.
        ItemsItem song = await(songs).sections.get(0).items.get(2);
        AtomicReference<RequestSongResponse> request = new AtomicReference<>();
        secretDj.requestSong(VENUE, -0.0998, 51.5139, song.data.songId, into(request));
        // This flow treats a returnCode of 0 as an accepted request.
        assertEquals(0, await(request).response.returnCode);

        AtomicReference<PlayHistoryResponse> history = new AtomicReference<>();
        secretDj.getVenuePlayHistory(VENUE, 1, into(history));
        SectionsItem recentlyPlayed = await(history).sections.get(0);
        assertEquals("Recently Played", recentlyPlayed.title);
        // The titles are compared, so the newest history entry must be the song just requested.
        assertEquals(song.data.title, recentlyPlayed.items.get(0).data.title);
    }
}
