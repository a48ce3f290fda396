package app.util3;

import android.util.Base64;

public class BasicAuth {

    /**
     * preemptive authentication.
     *
     * @param user     The user
     * @param password The password
     * @return the basic authentication header
     */
    public static String buildBasicAuthHeader(String user, String password) {
        // NO_WRAP keeps the Base64 text on one line, as a header value requires.
        return "Basic " + Base64.encodeToString((user + ":" + password).getBytes(), Base64.NO_WRAP);
    }

}
