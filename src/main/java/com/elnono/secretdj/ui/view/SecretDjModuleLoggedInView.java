/*
 * Shows the latest track and the venue name for the secret DJ module, filled by a broadcast rather
 * than by its caller. On attach it registers a receiver for "UPDATE_UI_ACTION" and starts the
 * account manager, and detach undoes both. Each broadcast carries a SecretDj bundle, a Profile and
 * UiSettings. The view applies the colours, hides the spinner, asks for the venue's play history,
 * then fills the song and venue rows from the matching sections, or shows the unavailable overlay
 * on any failure. Child views are looked up only in onFinishInflate, so the view must be inflated
 * from a layout holding those ids before a broadcast arrives.
 */
package com.elnono.secretdj.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnono.secretdj.R;
import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDj;
import com.elnono.secretdj.api.SecretDjAccountManager;
import com.elnono.secretdj.api.UiSettings;
import com.elnono.secretdj.api.model.common.ItemsItem;
import com.elnono.secretdj.api.model.common.SectionsItem;
import com.elnono.secretdj.api.model.playhistory.PlayHistoryResponse;
import com.elnono.secretdj.ui.SecretDjUriResolver;
import com.squareup.picasso.Picasso;

import java.util.List;


import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class SecretDjModuleLoggedInView extends FrameLayout {

    /**
     * Section titles in the play-history response are compared with these by exact, case-sensitive
     * equals, and a section with any other title is ignored.
     */
    public static final String RECENTLY_PLAYED = "Recently Played";
    public static final String VENUE = "Venue";

    private ProgressBar loading;
    private ImageView image;
    private TextView title;
    private TextView artist;
    private TextView location;
    private ImageView unavailableOverlayIv;

    private SecretDjUriResolver secretDjUriResolver = new SecretDjUriResolver();
    private SecretDjAccountManager accountManager = new SecretDjAccountManager();

    /**
     * Each broadcast builds a new SecretDj from its bundle extra, so every update works with a
     * fresh instance rather than one kept on the view.
     */
    private BroadcastReceiver updateUiBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SecretDj secretDj = new SecretDj(intent.getBundleExtra("EXTRA_SECRET_DJ"));
            Profile profile = intent.getParcelableExtra("EXTRA_PROFILE");
            UiSettings uiSettings = intent.getParcelableExtra("EXTRA_UI_SETTINGS");

            onDataReady(secretDj, profile, uiSettings);
        }
    };

    public SecretDjModuleLoggedInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SecretDjModuleLoggedInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecretDjModuleLoggedInView(Context context) {
        super(context);
        init();
    }

    /**
     * The logged-out view uses the same R.id.secret_dj, so either one answers the same id lookup
     * in a layout.
     */
    private void init() {
        setId(R.id.secret_dj);
    }
    
    /**
     * Applies the primary-action colours and clears any overlay left by an earlier failed fetch;
     * it reads the child fields, so onFinishInflate must have set them first.
     */
    private void initUi(UiSettings uiSettings) {
        setBackgroundColor(uiSettings.getPrimaryActionBackgroundColour());

        title.setTextColor(uiSettings.getPrimaryActionTextColour());
        artist.setTextColor(uiSettings.getPrimaryActionTextColour());
        location.setTextColor(uiSettings.getPrimaryActionTextColour());

        unavailableOverlayIv.setVisibility(View.GONE);
    }

    private void onDataReady(SecretDj secretDj, Profile profile, UiSettings uiSettings) {
        initUi(uiSettings);

        // The spinner hides before the request is sent, so while the request is in flight the rows
        // keep their previous or empty content.
        loading.setVisibility(View.GONE);
        // Asks for the play history of the profile's venue id, passing 1 as the second argument.
        secretDj.getVenuePlayHistory(profile.getVenueId(), 1, new Callback<PlayHistoryResponse>() {
            @Override
            public void onResponse(Call<PlayHistoryResponse> call, Response<PlayHistoryResponse> response) {
                PlayHistoryResponse getMessagesResponse = response.body();

                // Success needs a body, the success flag and non-null sections; anything else goes
                // through onFailure, so both paths end in onFetchVenueError. For example, a body
                // with success false and message "closed" produces a RuntimeException carrying
                // "closed", and a null body uses the fallback text.
                if (getMessagesResponse != null && getMessagesResponse.success && getMessagesResponse.sections != null) {
                    onFetchVenueSuccess(getMessagesResponse);
                } else {
                    this.onFailure(call, new RuntimeException(getMessagesResponse != null ? getMessagesResponse.message : "Some error happened"));
                }
            }

            @Override
            public void onFailure(Call<PlayHistoryResponse> call, Throwable t) {
                onFetchVenueError(t);
                t.printStackTrace();
            }
        });
    }

    private void onFetchVenueError(Throwable t) {
        unavailableOverlayIv.setVisibility(View.VISIBLE);
    }

    private void onFetchVenueSuccess(PlayHistoryResponse playHistoryResponse) {
        // The overlay hides even when no section matches, which leaves the rows as they were. Only
        // the first item of a matching section is used, and if two sections share a title the
        // later one overwrites the earlier.
        unavailableOverlayIv.setVisibility(View.GONE);

        for (SectionsItem section : playHistoryResponse.sections) {
            List<ItemsItem> items = section.items;
            if (items == null || items.isEmpty()) {
                continue;
            }

            if (section.title.equals(RECENTLY_PLAYED)) {
                updateSong(section.items.get(0));
            } else if (section.title.equals(VENUE)) {
                updateVenue(section.items.get(0));
            }
        }
    }

    private void updateSong(ItemsItem songModel) {
        if (songModel == null) {
            return;
        }

        String uri = secretDjUriResolver.getSongThumbUri(songModel);
        // The thumbnail loads asynchronously with a placeholder and falls back to a fixed drawable
        // on error, while the title and artist below are set at once, whatever happens to the
        // image.
        Picasso.get().load(uri).placeholder(R.drawable.getting).into(image, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                image.setImageResource(R.drawable.missing);
            }
        });
        title.setText(songModel.data.title);
        artist.setText(songModel.data.artist);
    }

    private void updateVenue(ItemsItem venueModel) {
        if (venueModel == null) {
            return;
        }

        // For example, a venueName of "Harbour Room" shows "Playing at Harbour Room".
        location.setText("Playing at " + venueModel.data.venueName);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Context context = getContext();
        IntentFilter updateUiFilter = new IntentFilter("UPDATE_UI_ACTION");
        // From API 33 the exported flag is available for receivers registered at runtime, and
        // NOT_EXPORTED limits this one to broadcasts from the app itself; older versions take no
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(updateUiBroadcastReceiver, updateUiFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(updateUiBroadcastReceiver, updateUiFilter);
        }

        // Paired with stop in onDetachedFromWindow. Each attach registers the receiver once, so
        // the matching detach can unregister it.
        accountManager.start(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Context context = getContext();
        context.unregisterReceiver(updateUiBroadcastReceiver);

        accountManager.stop(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These lookups are the only place the child fields are assigned.
        loading = findViewById(R.id.loading);
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        artist = findViewById(R.id.artist);
        location = findViewById(R.id.location);
        unavailableOverlayIv = findViewById(R.id.unavailableOverlayIv);
    }
}
