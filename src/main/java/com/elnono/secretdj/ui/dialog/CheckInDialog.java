/*
 * Shows a check-in confirmation dialog with a location image and name, and runs the check-in by
 * broadcast. Tapping the check-in button disables both buttons and broadcasts a request. While the
 * dialog is resumed, a receiver listens for the response broadcast. On a response it dismisses the
 * dialog, then either shows a success toast and marks the profile as checked in, or asks the host
 * activity to show an information dialog with the error. The host activity must implement both
 * UserState and InformationMessage.
 */
package com.elnono.secretdj.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.elnono.secretdj.R;
import com.elnono.secretdj.ui.InformationMessage;
import com.elnono.secretdj.ui.UserState;

public class CheckInDialog extends DialogFragment {

    public static final String TAG = CheckInDialog.class.getSimpleName();
    private static final String EXTRA_LOCATION_NAME = "EXTRA_LOCATION_NAME";
    private static final String EXTRA_IMAGE_RES_ID = "EXTRA_IMAGE_RES_ID";

    /**
     * Puts the image id and location name in the fragment arguments, and onCreateView reads them
     * back. An absent image id reads back as 0.
     */
    public static CheckInDialog newInstance(int imageResId, String locationName) {
        CheckInDialog dialog = new CheckInDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IMAGE_RES_ID, imageResId);
        bundle.putString(EXTRA_LOCATION_NAME, locationName);
        dialog.setArguments(bundle);
        return dialog;
    }

    private UserState userState;
    private InformationMessage informationMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog title bar so only the inflated layout shows. Window features have to
        // be requested before the dialog's content is added, which is why this runs first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_check_in, container);
        // Captured as final so the anonymous click listener can send the broadcast with it.
        final Context context = getContext();
        ((ImageView) view.findViewById(R.id.titleImage)).setImageResource(getArguments().getInt(EXTRA_IMAGE_RES_ID, 0));
        ((TextView) view.findViewById(R.id.locationName)).setText(getArguments().getString(EXTRA_LOCATION_NAME));
        // Both casts throw ClassCastException unless the host activity implements UserState and
        // InformationMessage.
        userState = (UserState) getActivity();
        informationMessage = (InformationMessage) getActivity();

        final Button checkIn = (Button) view.findViewById(R.id.checkin);
        final Button cancel = (Button) view.findViewById(R.id.cancel);

        checkIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With both buttons disabled, the dialog closes only when the response receiver
                // calls dismiss or when the user touches outside it. This also stops a second
                // request from being sent.
                checkIn.setEnabled(false);
                cancel.setEnabled(false);
                context.sendBroadcast(new Intent("SECRET_DJ_CHECK_IN_REQUEST"));
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Registered in onResume and unregistered in onPause, so it receives responses only while the
     * dialog is in the foreground.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A response without the flag counts as a failure. The error text can be null, and it
            // is then passed on as the message as it is.
            boolean checkinSuccessful = intent.getBooleanExtra("EXTRA_DID_CHECKIN", false);
            String error = intent.getStringExtra("EXTRA_CHECKIN_ERROR");
            // Dismissing comes first, so the toast or the failure dialog appears without this
            // dialog still on screen.
            dismiss();
            if (checkinSuccessful) {
                Toast.makeText(context, R.string.checkin_success, Toast.LENGTH_LONG).show();
                userState.getProfile().checkIn();
            } else {
                informationMessage.showInformationDialog(getString(R.string.checkin_failed_title), error, null);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        getContext().unregisterReceiver(broadcastReceiver);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Sized on every resume: full width and a fixed pixel height taken from the dialog_height
        // dimension.
        final int DIALOG_HEIGHT = getResources().getDimensionPixelSize(R.dimen.dialog_height);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DIALOG_HEIGHT);
        // On API 33 and newer the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(broadcastReceiver, new IntentFilter("SECRET_DJ_CHECK_IN_RESPONSE"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(broadcastReceiver, new IntentFilter("SECRET_DJ_CHECK_IN_RESPONSE"));
        }
    }
}
