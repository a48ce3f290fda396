package device.metadata;

import android.content.Context;
import android.util.Log;

import lib.android.paypal.com.magnessdk.InvalidInputException;

public class MetadataCollector {
    public static String collectMetadataId(Context context) {
        // Reads the stored authorization each call and sends no correlation ID, so the collector
        // gets a null one.
        return collectMetadataIdWith(context, new MetadataRequest().setAuthorization(AuthorizationProvider.fetchAuthorization(context)));
    }

    /**
     * Passing a null sessionID throws from setCorrelationId before any collection runs; longer IDs
     * are cut to 32 characters.
     */
    public static String collectMetadataIdForSession(Context context, String sessionID) {
        return collectMetadataIdWith(context, new MetadataRequest().setAuthorization(AuthorizationProvider.fetchAuthorization(context)).setCorrelationId(sessionID));
    }

    /**
     * Returns an empty string for a null context or when the collector rejects the input, so
     * callers never get null from these paths.
     */
    public static String collectMetadataIdWith(Context context, MetadataRequest request) {
        if (context == null) {
            return "";
        }
        try {
            // Only InvalidInputException is caught; any other exception from the collector reaches
            // the caller.
            co.b_2 collector = co.b_2.f();
            collector.g(new co.c_2.b_2(context).n(lib.android.paypal.com.magnessdk.b_2.BRAINTREE).k(request.isDebugEnabled())
                    .m(lib.android.paypal.com.magnessdk.a_2.LIVE).l(request.getAuthorization()).j());
            return collector.e(context, request.getCorrelationId(), request.getExtras()).b();
        } catch (InvalidInputException e) {
            Log.e("Exception", "Error fetching client metadata ID. Contact Braintree Support for assistance.", e);
            return "";
        }
    }
}
