/*
 * Incoming intents go through readUri, then parse, then handle. readUri takes the URI from the
 * intent data or from an NFC tag's NDEF payload. parse checks the scheme and locationId and picks
 * a DeepLink subtype by host. handle maps that subtype to a StartOrderType and launches
 * StartOrderActivity with the extras. handle does not call canHandle, so the login check is
 * separate.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkType;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderActivity;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderType;

import org.greenrobot.eventbus.EventBus;

import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.payment.NfcTagReader;

/**
 * Turns a table or order link (opened from a browser or read from an NFC tag) into a start of
 * pay at table or order to table:
 * {@code <app_appURLScheme>://table?locationId=..&locationName=..&table=..} starts paying the table's
 * bill, {@code <app_appURLScheme>://order?locationId=..&locationName=..&deliveryLocation=..} starts an
 * order to that table.
 */
public final class DeepLinkManager {
    public static final String HOST_TABLE = "table";
    public static final String HOST_ORDER = "order";
    /** The extras that StartOrderActivity reads: the start mode, the location and the link itself. */
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_DEEP_LINK = "deepLink";

    public final PreferencesStore preferencesStore;
    public final EventBus eventBus;
    public final NfcTagReader nfcTagReader;
    public final LocalizedResources resources;
    public final Context context;

    public DeepLinkManager(PreferencesStore preferencesStore, EventBus eventBus, NfcTagReader nfcTagReader,
                           LocalizedResources resources, Context context) {
        this.preferencesStore = preferencesStore;
        this.eventBus = eventBus;
        this.nfcTagReader = nfcTagReader;
        this.resources = resources;
        this.context = context;
    }

    /**
     * Orders and bills belong to a user, so a link is followed only when someone is logged in.
     */
    public boolean canHandle() {
        return preferencesStore.isLoggedIn();
    }

    /**
     * Opens the start of the order that the link names; a link of another app or an unknown kind
     * is ignored.
     */
    public void handle(Intent intent) {
        DeepLink link = parse(readUri(intent));
        if (link == null) {
            return;
        }
        // parse only yields StartPat or StartOtt, so anything that is not StartPat here is
        // StartOtt and starts an order to table.
        StartOrderType mode = link instanceof DeepLink.StartPat ? StartOrderType.PAT : StartOrderType.OTT;
        // NEW_TASK is needed because the stored context may not be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        Intent start = new Intent(context, StartOrderActivity.class)
                .putExtra(EXTRA_MODE, (java.io.Serializable) mode)
                .putExtra(EXTRA_DATA, link.getLocationId())
                .putExtra(EXTRA_DEEP_LINK, link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
    }

    /**
     * The link's URI: the intent's data, or the first record of the NDEF message of a tag.
     */
    public Uri readUri(Intent intent) {
        if (intent == null) {
            return null;
        }
        // When an intent carries both data and NDEF extras, the intent data wins.
        if (intent.getData() != null) {
            return intent.getData();
        }
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        // Only the first record of the first message is read. The type check skips any other
        // Parcelable in the array.
        if (messages != null && messages.length > 0 && messages[0] instanceof NdefMessage) {
            NdefMessage message = (NdefMessage) messages[0];
            if (message.getRecords().length > 0) {
                // toUri gives null for a record that holds no URI, and parse then returns null.
                return message.getRecords()[0].toUri();
            }
        }
        return null;
    }

    public DeepLink parse(Uri uri) {
        // The scheme comes from a resource and is compared ignoring case, so a scheme written in
        // upper case still matches. A null scheme never matches.
        if (uri == null || !resources.getString(R.string.app_appURLScheme).equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String locationId = uri.getQueryParameter("locationId");
        if (locationId == null || locationId.isEmpty()) {
            return null;
        }
        String locationName = orEmpty(uri.getQueryParameter("locationName"));
        // Unlike the scheme, the host must match exactly, case included. Any other host yields
        // null.
        if (HOST_TABLE.equals(uri.getHost())) {
            // Links from either source that readUri covers are marked NFC.
            return new DeepLink.StartPat(locationId, locationName, DeepLinkType.NFC, orEmpty(uri.getQueryParameter("table")));
        }
        if (HOST_ORDER.equals(uri.getHost())) {
            return new DeepLink.StartOtt(locationId, locationName, DeepLinkType.NFC, orEmpty(uri.getQueryParameter("deliveryLocation")));
        }
        return null;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
