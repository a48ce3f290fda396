/*
 * Holds a Gson, the tenant settings and a Context, and answers whether NFC can be used right now.
 */
package app.payment;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.google.gson.Gson;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

/**
 * The device's NFC reader, through which order-to-table and pay-at-table can be started from a
 * tag. Built by SessionStorageFactory.
 */
public final class NfcTagReader {
    public final Gson gson;
    public final TenantSettingsManager configDataManager;
    public final Context context;

    public NfcTagReader(Gson gson, TenantSettingsManager configDataManager, Context context) {
        this.gson = gson;
        this.configDataManager = configDataManager;
        this.context = context;
    }

    /**
     * Whether the device has an NFC reader and it is switched on.
     */
    public final boolean isNfcEnabled() {
        // A device without NFC hardware gives a null adapter. That case is checked first, so
        // isEnabled is only called on a real adapter.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
