package com.elnono.secretdj.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;

import java.lang.reflect.Field;

/**
 * MediaController subclass that remembers its player so the prev/next buttons can jump to the
 * start or end of the preview.
 */
public class PreviewTuneMediaControllerView extends MediaController {

    private MediaPlayerControl mediaPlayerControl;

    public PreviewTuneMediaControllerView(Context con, AttributeSet attrs) {
        super(con, attrs);
    }

    public PreviewTuneMediaControllerView(Context con, boolean useFastForward) {
        super(con, useFastForward);
    }

    public PreviewTuneMediaControllerView(Context context) {
        super(context);
    }

    public void init() {

    }

    // Forces MediaController's private mShowing flag on through reflection.
    private void setShowingField() {
        Field showingField = null;
        try {
            showingField = MediaController.class.getDeclaredField("mShowing");
            showingField.setAccessible(true);
            // Failures are swallowed, so if the field is absent or inaccessible show() simply runs
            // without the flag being forced.
            showingField.setBoolean(this, true);
            // From Android 13 show() registers a back callback on the floating window (mDecor), which
            // the controller in the page has not: marked registered, it registers none, and back is
            // left to the screen.
            showingField = MediaController.class.getDeclaredField("mBackCallbackRegistered");
            showingField.setAccessible(true);
            showingField.setBoolean(this, true);

        } catch (NoSuchFieldException | IllegalAccessException e) {

        }

    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.mediaPlayerControl = player;
        super.setMediaPlayer(player);
    }

    @Override
    public void show() {
        // Must run before super.show(), which reads the showing state during this call.
        setShowingField();
        super.show();

        // Listeners are re-set on every show(); they need setMediaPlayer to have been called
        // first, or the clicks hit a null player. The next listener comes first, then the previous.
        setPrevNextListeners(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeking to the full duration jumps to the end of the preview, acting as "next".
                PreviewTuneMediaControllerView.this.mediaPlayerControl.seekTo(mediaPlayerControl.getDuration());
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewTuneMediaControllerView.this.mediaPlayerControl.seekTo(0);
            }
        });
    }
}
