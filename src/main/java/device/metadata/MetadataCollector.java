/*
 * Obtains a client metadata ID from the Magnes SDK, tagged with this installation's GUID. Both
 * convenience methods build a MetadataRequest and pass it to collectMetadataIdWith, which sets up
 * the shared SDK instance and then collects and submits. That method returns an empty string when
 * the context is null or the SDK throws InvalidInputException.
 */
package device.metadata;

import android.content.Context;
import android.util.Log;

import com.paypal.android.sdk.data.collector.InstallationIdentifier;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.InvalidInputException;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;
import lib.android.paypal.com.magnessdk.MagnesSource;

public class MetadataCollector {
    public static String collectMetadataId(Context context) {
        // Reads the installation's GUID each call and sends no correlation ID, so the collector
        // gets a null one.
        return collectMetadataIdWith(context, new MetadataRequest().setAuthorization(InstallationIdentifier.getInstallationGUID(context)));
    }

    /**
     * The session ID becomes the correlation ID, cut to 32 characters by MetadataRequest; a null
     * session ID throws there before any collection.
     */
    public static String collectMetadataIdForSession(Context context, String sessionID) {
        return collectMetadataIdWith(context, new MetadataRequest().setAuthorization(InstallationIdentifier.getInstallationGUID(context)).setCorrelationId(sessionID));
    }

    public static String collectMetadataIdWith(Context context, MetadataRequest request) {
        if (context == null) {
            return "";
        }
        try {
            MagnesSDK collector = MagnesSDK.getInstance();
            // Enabling debug on the request disables the beacon; the environment is always live,
            // and the request's authorization is used as the app GUID.
            collector.setUp(new MagnesSettings.Builder(context).setMagnesSource(MagnesSource.BRAINTREE).disableBeacon(request.isDebugEnabled())
                    .setMagnesEnvironment(Environment.LIVE).setAppGuid(request.getAuthorization()).build());
            return collector.collectAndSubmit(context, request.getCorrelationId(), request.getExtras()).getPaypalClientMetaDataId();
        } catch (InvalidInputException e) {
            Log.e("Exception", "Error fetching client metadata ID. Contact Braintree Support for assistance.", e);
            return "";
        }
    }
}
