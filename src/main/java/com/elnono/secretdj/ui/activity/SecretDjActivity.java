/*
 * Hosts the SecretDj screens. The launching intent's action picks NOW_PLAYING or BROWSE_AND_PLAY
 * mode. While the activity is resumed, an "UPDATE_UI_ACTION" broadcast delivers the SecretDj
 * client, Profile and UiSettings, which the activity stores and exposes through its UIProgress,
 * UserState, CheckInRequest and InformationMessage interfaces. Each broadcast clears the back
 * stack. It then shows either a jukebox fragment or, in now-playing mode, the first "Recently
 * Played" history item in a details fragment. The receiver and the account manager are both
 * started in onResume and stopped in onPause, and the three state fields survive recreation
 * through the saved-instance bundle.
 */
package com.elnono.secretdj.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elnono.secretdj.R;
import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDj;
import com.elnono.secretdj.api.SecretDjAccountManager;
import com.elnono.secretdj.api.UiSettings;
import com.elnono.secretdj.api.model.Mode;
import com.elnono.secretdj.api.model.common.SectionsItem;
import com.elnono.secretdj.api.model.playhistory.PlayHistoryResponse;
import com.elnono.secretdj.ui.CheckInRequest;
import com.elnono.secretdj.ui.InformationMessage;
import com.elnono.secretdj.ui.UIDecorator;
import com.elnono.secretdj.ui.UIProgress;
import com.elnono.secretdj.ui.UserState;
import com.elnono.secretdj.ui.dialog.CheckInDialog;
import com.elnono.secretdj.ui.dialog.InformationDialog;
import com.elnono.secretdj.ui.fragment.JukeboxFragment;
import com.elnono.secretdj.ui.fragment.SongDetailsFragment;

import java.util.List;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class SecretDjActivity extends AppCompatActivity implements UIProgress, UserState, CheckInRequest, InformationMessage {
    /**
     * Keys for the saved-instance bundle; the profile and UI settings keys are also read from the
     * broadcast, whose SecretDj bundle comes under "EXTRA_SECRET_DJ" instead.
     */
    private static final String EXTRA_SECRET_DJ_BUNDLE = "EXTRA_SECRET_DJ_BUNDLE";
    private static final String EXTRA_PROFILE = "EXTRA_PROFILE";
    private static final String EXTRA_UI_SETTINGS = "EXTRA_UI_SETTINGS";
    public static final int ZERO;
    private SecretDj secretDj;
    private Profile profile;
    private UiSettings uiSettings;
    private View secretDjBrandRow;
    private ProgressBar progress;

    private final SecretDjAccountManager accountManager = new SecretDjAccountManager();


    /**
     * Set in onCreate from the launching intent and never saved, so recreation recomputes it from
     * the same intent.
     */
    private Mode mode;

    static {
        ZERO = 0;
    }

    /**
     * Tries the market: scheme first, which needs an installed store app; when none can handle it,
     * startActivity throws ActivityNotFoundException and the web page of the same listing is
     * opened instead.
     */
    private void openSecretDjStorePage() {
        try {
            Intent appStoreIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.secretdj"));
            this.startActivity(appStoreIntent);
        } catch (ActivityNotFoundException ignored) {

            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.secretdj"));
            this.startActivity(webIntent);
        }
    }

    @Override
    public void checkIn(String checkInCode) {
        // Needs uiSettings to have arrived by broadcast or restored state before it is called.
        CheckInDialog.newInstance(uiSettings.getImageResId(), checkInCode).show(getSupportFragmentManager(), CheckInDialog.TAG);
    }

    @Override
    public Profile getProfile() {
        return profile;
    }

    /**
     * Replaces all three state fields with each broadcast, so later getters return the newest
     * values.
     */
    private BroadcastReceiver updateUiBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            secretDj = new SecretDj(intent.getBundleExtra("EXTRA_SECRET_DJ"));
            profile = intent.getParcelableExtra(EXTRA_PROFILE);
            uiSettings = intent.getParcelableExtra(EXTRA_UI_SETTINGS);

            if (mode == Mode.BROWSE_AND_PLAY) {
                JukeboxFragment jukeboxFragment = JukeboxFragment.newInstance();
                // With a null name and the inclusive flag, every back stack entry is popped, so
                // the new fragment becomes the only entry.
                getSupportFragmentManager().popBackStack(null, 1);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, jukeboxFragment, JukeboxFragment.TAG)
                        .addToBackStack(JukeboxFragment.TAG)
                        .commit();
                // Commits run asynchronously; running them now makes the back stack count and
                // fragment current before control returns.
                getSupportFragmentManager().executePendingTransactions();
            } else {
                // Now-playing mode fetches the venue's play history and shows nothing until the
                // response arrives.
                secretDj.getVenuePlayHistory(profile.getVenueId(), 1, new Callback< PlayHistoryResponse >() {
                    @Override
                    public void onResponse(Call< PlayHistoryResponse > call, Response< PlayHistoryResponse > response) {

                        PlayHistoryResponse result = response.body();
                        if (result != null) {
                            final List<SectionsItem> sections = result.sections;
                            if (sections != null) {
                                for (SectionsItem section : sections) {
                                    // The title must match exactly, and the break after it means
                                    // only the first matching section is used.
                                    if (section.title.equals("Recently Played")) {
                                        // A matched section with no items has nothing to show.
                                        if (section.items.isEmpty()) {
                                            break;
                                        }
                                        // For example, a section holding items A and B opens A's
                                        // details, passed along with the current mode.
                                        Fragment detailsFragment = SongDetailsFragment.newInstance(section.items.get(0), mode);
                                        getSupportFragmentManager().popBackStack(null, 1);
                                        getSupportFragmentManager()
                                                .beginTransaction()
                                                .add(R.id.container, detailsFragment, SongDetailsFragment.TAG)
                                                .addToBackStack(JukeboxFragment.TAG)
                                                .commit();
                                        getSupportFragmentManager().executePendingTransactions();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // A failed request leaves whatever screen is already shown in place.
                    @Override
                    public void onFailure(Call< PlayHistoryResponse > call, Throwable t) {
                    }
                });
            }
        }

    };


    @Override
    public SecretDj getSecretDj() {
        return secretDj;
    }

    @Override
    public UIDecorator getUiDecorator() {
        // Builds a new decorator on every call from the current uiSettings.
        return new UIDecorator(uiSettings);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Each fragment is added to the back stack, so one entry means the root screen is showing;
        // finishing here keeps Back from popping it and leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == ZERO + 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Any other action, including none, selects browse-and-play.
        if (action != null && action.equals("SECRET_DJ_ACTION_NOW_PLAYING")) {
            mode = Mode.NOW_PLAYING;
        } else {
            mode = Mode.BROWSE_AND_PLAY;
        }

        // Restores the fields written by onSaveInstanceState; a later broadcast overwrites them.
        if (savedInstanceState != null) {
            secretDj = new SecretDj(savedInstanceState.getBundle(EXTRA_SECRET_DJ_BUNDLE));
            profile = savedInstanceState.getParcelable(EXTRA_PROFILE);
            uiSettings = savedInstanceState.getParcelable(EXTRA_UI_SETTINGS);
        }

        setContentView(R.layout.activity_secret_dj);

        // Must follow setContentView, since the view only exists once the layout is inflated.
        progress = (ProgressBar)findViewById(R.id.progress);

        secretDjBrandRow = findViewById(R.id.secretDjBrandRow);
        secretDjBrandRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSecretDjStorePage();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow follows the same rule as Back, finishing on the root screen.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts are only handled while the
        // activity is in the foreground.
        unregisterReceiver(updateUiBroadcastReceiver);
        accountManager.stop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress stays visible until hideProgress is called.
        showProgress();
        // From API 33 a receiver must declare whether other apps may send to it; NOT_EXPORTED
        // limits this one to broadcasts from the app itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateUiBroadcastReceiver, new IntentFilter("UPDATE_UI_ACTION"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateUiBroadcastReceiver, new IntentFilter("UPDATE_UI_ACTION"));
        }
        // Started after the receiver is registered, so a broadcast sent in response can already be
        // received.
        accountManager.start(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The SecretDj client is saved only once one exists; profile and UI settings are written
        // even when null.
        if (secretDj != null) {
            outState.putBundle(EXTRA_SECRET_DJ_BUNDLE, secretDj.toBundle());
        }
        outState.putParcelable(EXTRA_PROFILE, profile);
        outState.putParcelable(EXTRA_UI_SETTINGS, uiSettings);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void showInformationDialog(String header, String message, String btnLabel) {
        // Like checkIn, it needs uiSettings to be set before it is called.
        InformationDialog.newInstance(uiSettings.getImageResId(), header, message, btnLabel).show(getSupportFragmentManager(), InformationDialog.TAG);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }
}
