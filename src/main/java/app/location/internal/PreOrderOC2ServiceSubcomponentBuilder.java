/*
 * Settings callback that passes one LocationSettingsResult on to a ResultHolder.
 */
package app.location.internal;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;

public final class PreOrderOC2ServiceSubcomponentBuilder extends SettingsCallbacksStub {
    public ResultHolder<LocationSettingsResult> listener;

    public PreOrderOC2ServiceSubcomponentBuilder(ResultHolder<LocationSettingsResult> listenerHolder) {
        // A null holder throws IllegalArgumentException here, so the listener always starts out
        // non-null.
        Preconditions.checkArgument(listenerHolder != null, "listener can't be null.");
        this.listener = listenerHolder;
    }

    @Override
    public final void onLocationSettingsResult(LocationSettingsResult result) {
        this.listener.setResult(result);
        // The holder is dropped after the first result, so it receives only that result; a second
        // call would find null.
        this.listener = null;
    }
}
