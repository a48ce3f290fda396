/*
 * Shows a simple information dialog with an image, title, message and location name. newInstance
 * stores these in the fragment arguments, and onCreateView copies them into the layout. The OK
 * button and any touch outside the dialog close it. The window is resized on every resume.
 */
package com.elnono.secretdj.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elnono.secretdj.R;

public class InformationDialog extends DialogFragment {

    public static final String TAG = InformationDialog.class.getSimpleName();
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String EXTRA_LOCATION_NAME = "EXTRA_LOCATION_NAME";
    private static final String EXTRA_IMAGE_RES_ID = "EXTRA_IMAGE_RES_ID";
    private Button ok;

    /**
     * Any of the strings may be null; getString then returns null for it, and the view is given
     * that value. The image id defaults to 0 when it is absent.
     */
    public static InformationDialog newInstance(int imageResId, String title, String message, String locationName) {
        InformationDialog dialog = new InformationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IMAGE_RES_ID, imageResId);
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_MESSAGE, message);
        bundle.putString(EXTRA_LOCATION_NAME, locationName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the content is added, because window features can only
        // be requested at that point. Touching outside the dialog cancels it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_information, container);
        ((ImageView) view.findViewById(R.id.titleImage)).setImageResource(getArguments().getInt(EXTRA_IMAGE_RES_ID, 0));
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(EXTRA_TITLE));
        ((TextView) view.findViewById(R.id.message)).setText(getArguments().getString(EXTRA_MESSAGE));
        ((TextView) view.findViewById(R.id.locationName)).setText(getArguments().getString(EXTRA_LOCATION_NAME));
        ((Button) view.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is applied in onResume, after the dialog window exists: it is full width, with
        // a fixed pixel height from the dialog_height dimension.
        final int DIALOG_HEIGHT = getResources().getDimensionPixelSize(R.dimen.dialog_height);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DIALOG_HEIGHT);

    }
}
