/*
 * Handles the browser-switch step of a PayPal one-touch request. buildBrowserIntent reads the
 * recipe from the request and the current configuration, and returns an intent for the first
 * acceptable package. handleResult parses the URI the browser returns and sends the tracking point
 * that matches its result type. Both methods read the application context from OtcPreferences and
 * send their tracking through the same Request.
 */
package app.redirect;

import android.content.Intent;
import android.net.Uri;

import app.prefs.OtcPreferences;

import com.paypal.android.sdk.onetouch.core.Request;
import com.paypal.android.sdk.onetouch.core.Result;
import com.paypal.android.sdk.onetouch.core.config.ConfigManager;
import com.paypal.android.sdk.onetouch.core.config.OtcConfiguration;
import com.paypal.android.sdk.onetouch.core.config.Recipe;
import com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint;

import java.util.List;

public class RedirectHelper {

    // Returns an intent for the first candidate that can handle the request, or null if none can.
    public static Intent buildBrowserIntent(OtcPreferences prefs, ConfigManager tabInfo, Request sessionCheckoutData) {

        OtcConfiguration targetApp = tabInfo.getConfig();
        // nonce holds the browser-switch URL. It is both checked against each candidate package
        // and placed in the returned intent.
        String nonce = sessionCheckoutData.getBrowserSwitchUrl();

        Recipe resolution = sessionCheckoutData.getBrowserSwitchRecipe(targetApp);

        // Packages are tried in the order the recipe returns them. The first package that passes
        // isValidBrowserTarget wins, and the SwitchToBrowser event is tracked only for that
        // package.
        for (String candidatePackage : (List<String>) resolution.getTargetPackagesInReversePriorityOrder()) {
            if (!Recipe.isValidBrowserTarget(prefs.getAppContext(), nonce, candidatePackage)) {
                continue;
            }

            sessionCheckoutData.trackFpti(prefs.getAppContext(), TrackingPoint.SwitchToBrowser, resolution.getProtocol());
            return Recipe.getBrowserIntent(prefs.getAppContext(), nonce, candidatePackage);
        }

        return null;
    }

    // Parses the returned uri and records the event matching its status.
    public static Result handleResult(OtcPreferences prefs, Request sessionCheckoutData, Uri uri) {

        Result parsedResult = sessionCheckoutData.parseBrowserResponse(uri);

        // Result types other than Cancel, Error and Success fall through without tracking, but the
        // parsed result is still returned to the caller.
        switch (parsedResult.getResultType()) {

            case Cancel:
                sessionCheckoutData.trackFpti(prefs.getAppContext(), TrackingPoint.Cancel, null);
                break;

            case Error:
                sessionCheckoutData.trackFpti(prefs.getAppContext(), TrackingPoint.Error, null);
                break;

            case Success:
                sessionCheckoutData.trackFpti(prefs.getAppContext(), TrackingPoint.Return, null);
                break;
        }

        return parsedResult;
    }
}
