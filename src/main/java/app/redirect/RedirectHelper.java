package app.redirect;

import android.content.Intent;
import android.net.Uri;

import app.browser.BrowserEnvironment;
import app.browser.BrowserResolution;
import app.browser.BrowserTarget;
import app.flow.AuthFlow;
import app.flow.AuthOutcome;
import app.prefs.OtcPreferences;

import auth2.AuthEvent;

import java.util.List;

public class RedirectHelper {

    // Returns an intent for the first candidate that can handle the request, or null if none can.
    public static Intent buildBrowserIntent(OtcPreferences prefs, BrowserEnvironment tabInfo, AuthFlow sessionCheckoutData) {

        BrowserTarget targetApp = tabInfo.getTarget();
        String nonce = sessionCheckoutData.getState();

        BrowserResolution resolution = sessionCheckoutData.resolve(targetApp);

        // Candidates are tried in order and the first available one wins.
        for (String candidatePackage : (List<String>) resolution.getCandidates()) {
            if (!BrowserResolution.isAvailable(prefs.getAppContext(), nonce, candidatePackage)) {
                continue;
            }

            // The switch event is recorded once, only for the chosen candidate, before its intent
            // is built.
            sessionCheckoutData.trackEvent(prefs.getAppContext(), AuthEvent.SwitchToBrowser, resolution.getReference());
            return BrowserResolution.createIntent(prefs.getAppContext(), nonce, candidatePackage);
        }

        // No candidate was available, so no event is tracked.
        return null;
    }

    // Parses the returned uri and records the event matching its status.
    public static AuthOutcome handleResult(OtcPreferences prefs, AuthFlow sessionCheckoutData, Uri uri) {

        AuthOutcome parsedResult = sessionCheckoutData.parse(uri);

        // Statuses other than Cancel, Error and Success record no event, but the outcome is still
        // returned.
        switch (parsedResult.getStatus()) {

            case Cancel:
                sessionCheckoutData.trackEvent(prefs.getAppContext(), AuthEvent.Cancel, null);
                break;

            case Error:
                sessionCheckoutData.trackEvent(prefs.getAppContext(), AuthEvent.Error, null);
                break;

            case Success:
                sessionCheckoutData.trackEvent(prefs.getAppContext(), AuthEvent.Return, null);
                break;
        }

        return parsedResult;
    }
}
