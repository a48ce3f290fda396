package app.auth;

import environment.Environment;
import config.EnvironmentConfig;

public class ApiBaseUrls extends ApiPaths {

    // Central base URL picker
    public static String baseUrlFor(EnvironmentConfig env) {
        Environment e = env.getEnvironment();
        // Only STAGING selects the staging host; every other environment gets the default host,
        // both ending in "/V1/".
        switch (e) {
            case STAGING:    return "https://centinelapistag.cardinalcommerce.com/V1/";
            default:         return "https://centinelapi.cardinalcommerce.com/V1/";
        }
    }

}
