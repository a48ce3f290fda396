/*
 * Binder callback object with no behavior beyond OrientationCallbackStub; FusedLocationManager
 * uses it as a map value.
 */
package app.location.internal;

import locationapi.OrientationCallbackStub;

public final class PendingIntentListener extends OrientationCallbackStub {
    public PendingIntentListener() {
    }
}
