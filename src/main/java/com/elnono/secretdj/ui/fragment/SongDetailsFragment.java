/*
 * Shows one song's details: a header image, a "title by artist" heading, a preview button that
 * streams the song's preview audio through a MediaPlayer, and a request button that asks the
 * backend to queue the song at the user's venue. The state field steers playback: preview taps and
 * the MediaController callbacks both go through handlePreviewClicked, playMusic, pauseMusic and
 * prepareThenPlay. The MediaPlayerControl adapter only queries the player in PLAYING or STOPPED.
 * The host activity is cast to UIProgress, UserState and InformationMessage, and to CheckInRequest
 * when the user is not checked in, so it must implement each of them. onPause releases the player,
 * swaps in a new one and resets state to NOT_PREPARED, so the next play prepares again.
 */
package com.elnono.secretdj.ui.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elnono.secretdj.R;
import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDj;
import com.elnono.secretdj.api.model.Mode;
import com.elnono.secretdj.api.model.common.ItemsItem;
import com.elnono.secretdj.api.model.requestsong.RequestSongResponse;
import com.elnono.secretdj.ui.CheckInRequest;
import com.elnono.secretdj.ui.ImageBinder;
import com.elnono.secretdj.ui.InformationMessage;
import com.elnono.secretdj.ui.SecretDjUriResolver;
import com.elnono.secretdj.ui.UIDecorator;
import com.elnono.secretdj.ui.UIProgress;
import com.elnono.secretdj.ui.UserState;

import java.io.IOException;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class SongDetailsFragment extends Fragment {
    public static final String TAG = SongDetailsFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String EXTRA_ITEMS_ITEM = "EXTRA_ITEMS_ITEM";
    private static final String EXTRA_MODE = "EXTRA_MODE";

    private ImageBinder imageBinder = new ImageBinder();
    private SecretDjUriResolver secretDjUriResolver = new SecretDjUriResolver();

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ItemsItem itemsItem;
    private Mode mode;
    private MediaPlayer mediaPlayer;
    private MediaController mediaControllerView;
    private UIProgress uiProgress;
    private Profile profile;
    private SecretDj secretDj;
    private UIDecorator uiDecorator;
    /**
     * Current playback phase, written by the click handlers, the controller callbacks and the
     * MediaPlayer listeners, and read by updateUi and the controller adapter.
     */
    public State state;

    private ImageView image;
    private Button preview;
    private Button request;

    /**
     * PREPARING and ERROR fall through with no action, so tapping again while the preview loads
     * does not start a second prepare.
     */
    private void handlePreviewClicked() {
        switch(state) {
            case STOPPED:
                playMusic();
                break;
            case PLAYING:
                pauseMusic();
                break;
            case NOT_PREPARED:
                prepareThenPlay();
                break;
        }
    }

    private void initImage() {
        imageBinder.bind(image, secretDjUriResolver.getSongHiFiUri(itemsItem));
    }

    private void initUi(View view) {
        uiProgress.hideProgress();
        // For a song titled "Intro" by "Band", the toolbar shows "Intro by Band".
        collapsingToolbarLayout.setTitle(itemsItem.data.title + " by " + itemsItem.data.artist);
        uiDecorator.decoratePrimaryCta(preview);
        uiDecorator.decorateSecondaryCta(request);
    }

    public enum State {
        NOT_PREPARED,
        PREPARING,
        PLAYING,
        STOPPED,
        ERROR;

        /**
         * Only these two states follow a successful prepare, so they are the only ones in which
         * the controller reads the duration or position, or seeks.
         */
        public boolean isOk() {
            return this == PLAYING || this == STOPPED;
        }

    }

    /**
     * Lets the MediaController widget drive this fragment's player. Outside PLAYING and STOPPED it
     * reports a duration and position of 0 and not playing, and it ignores seeks.
     */
    private MediaController.MediaPlayerControl mediaPlayerController = new MediaController.MediaPlayerControl() {
        @Override
        public void start() {
            // After a pause of the fragment the player is a fresh one and must be prepared first.
            if (state == State.NOT_PREPARED) {
                prepareThenPlay();
            } else {
                playMusic();
            }
        }

        @Override
        public void pause() {
            pauseMusic();
        }

        @Override
        public int getDuration() {
            if (state.isOk()) {
                return mediaPlayer.getDuration();
            }
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            if (state.isOk()) {
                return mediaPlayer.getCurrentPosition();
            }
            return 0;
        }

        @Override
        public void seekTo(int i) {
            if (state.isOk()) {
                mediaPlayer.seekTo(i);
            }
        }

        @Override
        public boolean isPlaying() {
            if (state.isOk()) {
                return mediaPlayer.isPlaying();
            }
            return false;
        }

        @Override
        public int getBufferPercentage() {
            // Buffering is not tracked, so the widget always sees 0 percent; the audio session id
            // below is likewise reported as 0.
            return 0;
        }

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return 0;
        }
    };

    /**
     * Mode is stored by its ordinal and decoded with Mode.values(), so the argument depends on the
     * declaration order of the Mode constants.
     */
    public static Fragment newInstance(ItemsItem itemsItem, Mode mode) {
        Fragment songDetailsFragment = new SongDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ITEMS_ITEM, itemsItem);
        bundle.putInt(EXTRA_MODE, mode.ordinal());
        songDetailsFragment.setArguments(bundle);
        return songDetailsFragment;
    }

    private void pauseMusic() {
        // Dropping the completion listener stops a paused player from reporting completion;
        // playMusic installs a new listener on each start.
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.pause();
        state = State.STOPPED;
        updateUi();
    }

    /**
     * Starting playback shows the MediaController and hides the preview button, so from then on
     * the controller is the only play and pause control. When the track ends, the completion
     * listener sets STOPPED, and a later start from the controller comes back through here.
     */
    private void playMusic() {
        mediaPlayer.start();
        state = State.PLAYING;
        mediaControllerView.show();
        mediaControllerView.setVisibility(View.VISIBLE);
        preview.setVisibility(View.GONE);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                state = State.STOPPED;
                updateUi();
            }
        });
        updateUi();
    }

    /**
     * Sets PREPARING first so the button reads "Loading" while the stream is fetched. prepareAsync
     * returns at once, and playback begins in onPrepared through playMusic. If setDataSource
     * throws IOException, the state goes straight to ERROR.
     */
    private void prepareThenPlay() {
        try {
            state = State.PREPARING;
            updateUi();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(getActivity().getApplicationContext(), Uri.parse(itemsItem.data.preview));
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // a completion listener.
                    state = State.ERROR;
                    updateUi();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    playMusic();
                }
            });
        } catch (IOException e) {
            state = State.ERROR;
            updateUi();
        }
    }

    /**
     * Only PREPARING and ERROR change the button. ERROR also disables it, and no branch here
     * enables it again for this view. Other states leave the text as it is, since playMusic hides
     * the button anyway.
     */
    private void updateUi() {
        switch(state) {
            case PREPARING:
                preview.setText("Loading");
                break;
            case ERROR:
                preview.setText("Error");
                preview.setEnabled(false);
                break;
        }
    }

    // Binds the views
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach the view so we can reference it
        View view = inflater.inflate(R.layout.fragment_song_details, container, false);

        // Setup the back button and go back
        ImageView backBtn = (ImageView) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingToolbar);
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBar);

        // The activity is cast to each callback interface it must provide; a host that lacks one
        // fails with a ClassCastException here.
        uiProgress = (UIProgress) getActivity();

        // Grab a reference to the user state
        final UserState userState = (UserState) getActivity();
        final InformationMessage informationMessage = (InformationMessage) getActivity();
        secretDj = userState.getSecretDj();
        profile = userState.getProfile();
        uiDecorator = userState.getUiDecorator();

        uiDecorator.decorateCollapsingToolbar(collapsingToolbarLayout, backBtn, appBarLayout);

        // Get information off the arguments.
        itemsItem = (ItemsItem) getArguments().getSerializable(EXTRA_ITEMS_ITEM);
        mode = Mode.values()[getArguments().getInt(EXTRA_MODE)];
        // Starting in NOT_PREPARED makes the first preview tap go through prepareThenPlay.
        state = State.NOT_PREPARED;

        // Find the views
        image = (ImageView) view.findViewById(R.id.image);
        preview = (Button) view.findViewById(R.id.preview);
        request = (Button) view.findViewById(R.id.request);

        initUi(view);
        initImage();

        // Setup the media streams
        mediaPlayer = new MediaPlayer();
        mediaControllerView = (MediaController) view.findViewById(R.id.mediaController);
        mediaControllerView.setMediaPlayer(mediaPlayerController);
        mediaControllerView.setAnchorView(getView());
        // Setup on click behavior of the preview button

        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlePreviewClicked();
            }
        });

        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not checked in yet
                if (!profile.isCheckedIn()) {
                    final CheckInRequest callback = (CheckInRequest) getActivity();
                    // A tap here only asks the host to check the user in at the profile's venue;
                    // the song is not requested on this tap.
                    callback.checkIn(profile.getVenueName());
                } else {
                    // The request carries the venue id, the profile's longitude and latitude, and
                    // the song id.
                    secretDj.requestSong(profile.getVenueId(), profile.getLongitude(), profile.getLatitude(), itemsItem.data.songId, new Callback<RequestSongResponse>() {
                        @Override
                        public void onResponse(Call<RequestSongResponse> call, Response<RequestSongResponse> response) {
                            // The reply can arrive after the fragment has left its activity, and
                            // getString would then throw, so the reply is dropped.
                            if (!isAdded()) {
                                return;
                            }
                            final RequestSongResponse requestSongResponse = response.body();
                            // A return code of 0 shows the success dialog with the venue name. Any
                            // other code with a response shows the failure dialog with the server
                            // text. A null body or a null response shows nothing.
                            if (requestSongResponse != null
                                    && requestSongResponse.response != null
                                    && requestSongResponse.response.returnCode == 0
                                    && informationMessage != null) {
                                informationMessage.showInformationDialog(getString(R.string.song_selected_title), requestSongResponse.response.text, userState.getProfile().getVenueName());
                            } else if (requestSongResponse != null && requestSongResponse.response != null && informationMessage != null) {
                                informationMessage.showInformationDialog(getString(R.string.song_selected_title_fail), requestSongResponse.response.text, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<RequestSongResponse> call, Throwable t) {
                        }
                    });
                }
            }
        });

        // BROWSE_AND_PLAY lets the user request the song. NOW_PLAYING disables the button and
        // shows a different label.
        switch(mode) {
            case BROWSE_AND_PLAY:
                request.setEnabled(true);
                request.setText(R.string.request_song);
                break;
            case NOW_PLAYING:
                request.setEnabled(false);
                request.setText(R.string.request_song_disabled);
                break;
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A released player cannot be used again, so a fresh one takes its place and state returns
        // to NOT_PREPARED; a player still preparing cannot be paused, only released.
        if (state == State.PLAYING || state == State.PREPARING || state == State.STOPPED) {
            // Only a prepared player is paused before release; from PREPARING it is released
            // directly.
            if (state.isOk()) {
                pauseMusic();
            }
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }
        // Applied in every state, so the next play always goes through prepareThenPlay.
        state = State.NOT_PREPARED;
    }
}
