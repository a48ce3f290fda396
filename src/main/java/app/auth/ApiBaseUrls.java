/*
 * Maps the configured environment to a Centinel API base URL; the trailing slash lets relative
 * paths follow it.
 */
package app.auth;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;

public class ApiBaseUrls extends ApiPaths {

    // Central base URL picker
    public static String baseUrlFor(CardinalConfigurationParameters env) {
        CardinalEnvironment e = env.getEnvironment();
        // Only STAGING selects the staging host; any other environment falls to production.
        switch (e) {
            case STAGING:    return "https://centinelapistag.cardinalcommerce.com/V1/";
            default:         return "https://centinelapi.cardinalcommerce.com/V1/";
        }
    }

}
