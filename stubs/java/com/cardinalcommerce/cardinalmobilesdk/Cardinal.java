// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
//
// Device data collection (init) completes with a consumer session id derived from the server's JWT.
// A challenge (cca_continue) shows no screen: it answers FAILURE, as a declined authentication,
// unless a test has called setChallengeOutcome; with SUCCESS or NOACTION the response carries the
// challenge's transaction id as the processor transaction id. Callbacks arrive on the main thread,
// after the call returns, as the SDK's do.
package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.Payment;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;
import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Cardinal {
    private static Cardinal instance;
    private static CardinalActionCode challengeOutcome = CardinalActionCode.FAILURE;

    private CardinalConfigurationParameters parameters;
    private String consumerSessionId;

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }

    /** Stand-in only: the answer the next challenges give (a test's own call). */
    public static synchronized void setChallengeOutcome(CardinalActionCode outcome) {
        // The outcome is kept in a static field, so it holds for every later challenge, across
        // cleanup and across tests, until it is set again.
        challengeOutcome = outcome;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.parameters = parameters;
    }

    public void init(String serverJwt, CardinalInitService initService) {
        if (parameters == null) {
            throw new InvalidInputException("InvalidInputException", new Throwable("Cardinal is not configured"));
        }
        // Only the JWT's three-part shape is checked here, and nothing is sent anywhere. The SDK,
        // by contrast, sends the JWT to Cardinal's servers during setup. The same JWT always
        // yields the same session id.
        final boolean validJwt = serverJwt != null && serverJwt.split("\\.").length == 3;
        consumerSessionId = validJwt
                ? "0_" + UUID.nameUUIDFromBytes(serverJwt.getBytes(StandardCharsets.UTF_8))
                : null;
        final String sessionId = consumerSessionId;
        post(() -> {
            if (validJwt) {
                initService.onSetupCompleted(sessionId);
            } else {
                initService.onValidated(new ValidateResponse(false, CardinalActionCode.ERROR, "Invalid JWT", null), null);
            }
        });
    }

    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
        if (transactionId == null || transactionId.isEmpty() || payload == null || payload.isEmpty()) {
            throw new InvalidInputException("InvalidInputException", new Throwable("Missing transaction id or payload"));
        }
        if (consumerSessionId == null) {
            throw new InvalidInputException("InvalidInputException", new Throwable("Cardinal is not initialised"));
        }
        final CardinalActionCode outcome;
        synchronized (Cardinal.class) {
            outcome = challengeOutcome;
        }
        final ValidateResponse response;
        switch (outcome) {
            case SUCCESS:
            case NOACTION:
                response = new ValidateResponse(true, outcome, null, new Payment(transactionId));
                break;
            case CANCEL:
                response = new ValidateResponse(false, outcome, null, null);
                break;
            default:
                response = new ValidateResponse(false, outcome, "Authentication failed", null);
        }
        post(() -> receiver.onValidated(activity, response, null));
    }

    public void cleanup() {
        parameters = null;
        consumerSessionId = null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
