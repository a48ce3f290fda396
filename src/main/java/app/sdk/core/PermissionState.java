package app.sdk.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Holds which runtime permissions are granted to the app.
 */
public class PermissionState {
    /**
     * Variable to hold the context.
     */
    public final Context context;
    /**
     * Variable to hold the bluetooth.
     */
    public boolean bluetooth;
    /**
     * Variable to hold the phone state.
     */
    public boolean phoneState;
    /**
     * Variable to hold the coarse location.
     */
    public boolean coarseLocation;
    /**
     * Variable to hold the fine location.
     */
    public boolean fineLocation;

    /**
     * Constructor to set values.
     *
     * @param context is the context
     */
    public PermissionState(final Context context) {
        // Flags start false, and checkPermissions only ever sets them true. A permission revoked
        // later stays true until a new instance is created.
        bluetooth = false;
        phoneState = false;
        coarseLocation = false;
        fineLocation = false;
        this.context = context;
        // Runs during construction. Its setters are final, so a subclass cannot intercept them
        // before its own fields are initialized.
        checkPermissions();
    }

    /**
     * Method to return the bluetooth.
     *
     * @return the bluetooth.
     */
    public boolean getBluetooth() {
        return this.bluetooth;
    }

    /**
     * Method to set the bluetooth.
     *
     * @param bluetooth is bluetooth permission
     * enabled or not.
     */
    public final void setBluetooth(final boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    /**
     * Method to return the phone state.
     *
     * @return the phone state.
     */
    public boolean getPhoneState() {
        return this.phoneState;
    }

    /**
     * Method to set the Phone state.
     *
     * @param phoneState is PhoneState
     * enabled or not.
     */
    public final void setPhoneState(final boolean phoneState) {
        this.phoneState = phoneState;
    }

    /**
     * Method to return the coarse location.
     *
     * @return the coarse location.
     */
    public boolean getCoarseLocation() {
        return this.coarseLocation;
    }

    /**
     * Method to set the Coarse location.
     *
     * @param coarseLocation is Coarse location
     * enabled or not.
     */
    public final void setCoarseLocation(final boolean coarseLocation) {
        this.coarseLocation = coarseLocation;
    }

    /**
     * Method to return the fineLocation.
     *
     * @return the fineLocation.
     */
    public boolean getFineLocation() {
        return this.fineLocation;
    }

    /**
     * Method to set the Fine location.
     *
     * @param fineLocation is Fine location
     * enabled or not.
     */
    public final void setFineLocation(final boolean fineLocation) {
        this.fineLocation = fineLocation;
    }

    /**
     * Permission state will set the values depending upon permission
     * enabled or not.
     */
    public final void checkPermissions() {
        // Each permission is checked on its own; a denied one leaves its flag unchanged.
        if (ContextCompat.checkSelfPermission(context,
                "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            setPhoneState(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            setCoarseLocation(true);
        }
        // Fine and coarse location are tracked separately; a granted fine permission does not set
        // coarseLocation here.
        if (ContextCompat.checkSelfPermission(context,
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            setFineLocation(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS") == PackageManager.PERMISSION_GRANTED) {
            setExtraLocationCommands(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                "android.permission.GET_ACCOUNTS") == PackageManager.PERMISSION_GRANTED) {
            setAccounts(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            setStorage(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED) {
            setBluetooth(true);
        }
    }

    @SuppressWarnings("EmptyMethod")
    public final void setAccounts(final boolean status) {
    }

    @SuppressWarnings("EmptyMethod")
    public final void setExtraLocationCommands(final boolean status) {
    }

    @SuppressWarnings("EmptyMethod")
    public final void setStorage(final boolean status) {
    }
}
