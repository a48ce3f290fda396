package com.elnono.secretdj.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** The music module's home card: the song the venue played last, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SecretDjModuleLoggedInViewTest {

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

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheSongPlayedLastAtTheVenue() throws Exception {
        // The test answers the credentials request in MainFragment's place
        String url = server.getBaseUrl() + "secretdj/";
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.sendBroadcast(new Intent(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_RESPONSE)
                        .putExtra(SecretDjIntentConstants.EXTRA_CREDENTIALS, new SecretDjCredentials(url, "blueowl", "Ada", "Owl", null, null))
                        .putExtra(SecretDjIntentConstants.EXTRA_PROFILE, new Profile("sdj-stpauls", "Blue Owl St Paul's", false, -0.0998, 51.5139))
                        .putExtra(SecretDjIntentConstants.EXTRA_UI_SETTINGS, new UiSettings()));
            }
        }, new IntentFilter(SecretDjIntentConstants.SECRET_DJ_CREDENTIALS_REQUEST));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.setContentView(LayoutInflater.from(home).inflate(R.layout.v4_inc_module_secret_dj_logged_in, null));
        TextView title = home.findViewById(R.id.title);
        TextView location = home.findViewById(R.id.location);
        for (int i = 0; i < 1000 && location.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Playing at Blue Owl St Paul's", location.getText().toString());
        assertEquals("Cathedral Steps", title.getText().toString());
        assertEquals("The Ludgate Trio", ((TextView) home.findViewById(R.id.artist)).getText().toString());
    }
}
