// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.card;

public enum SessionType {
    CARD
}
