// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.session;

import com.torbetix.access.checkout.card.SessionType;
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException;

import java.util.Map;

public interface SessionResponseListener {
    void onSuccess(Map<SessionType, String> sessionResponseMap);

    void onError(AccessCheckoutException error);
}
