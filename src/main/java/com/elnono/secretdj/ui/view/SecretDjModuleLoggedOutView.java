/*
 * Fills the same slot as the logged-in module and shares its view id, but shows no data: once
 * inflated, it only paints its background with a fixed colour.
 */
package com.elnono.secretdj.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elnono.secretdj.R;

public class SecretDjModuleLoggedOutView extends FrameLayout {

    /**
     * Parsed once when the class loads; this class itself reads only
     * PRIMARY_ACTION_BACKGROUND_COLOUR.
     */
    public static final int TINT_COLOUR = Color.parseColor("#C49020");
    public static final int ANCHOR_BACKGROUND_COLOUR = Color.parseColor("#FFFFFF");
    public static final int ANCHOR_TEXT_COLOR = Color.parseColor("#283338");
    public static final int PRIMARY_ACTION_TEXT_COLOUR = Color.parseColor("#FFFFFF");
    public static final int PRIMARY_ACTION_BACKGROUND_COLOUR = Color.parseColor("#283338");

    public SecretDjModuleLoggedOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SecretDjModuleLoggedOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecretDjModuleLoggedOutView(Context context) {
        super(context);
        init();
    }

    /**
     * The logged-in view uses the same id, so either view answers a lookup of R.id.secret_dj.
     */
    private void init() {
        setId(R.id.secret_dj);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs after inflation and replaces any background given in the layout attributes.
        setBackgroundColor(PRIMARY_ACTION_BACKGROUND_COLOUR);
    }
}
