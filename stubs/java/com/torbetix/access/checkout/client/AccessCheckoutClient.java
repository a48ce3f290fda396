// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.client;

import com.torbetix.access.checkout.card.CardDetails;
import com.torbetix.access.checkout.card.SessionType;

import java.util.List;

public interface AccessCheckoutClient {
    void requestSessions(CardDetails cardDetails, List<SessionType> sessionTypes);
}
