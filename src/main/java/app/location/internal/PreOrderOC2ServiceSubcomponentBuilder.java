package app.location.internal;

import com.google.android.gms.common.internal.f_2;

import locationapi.SettingsResult;
import tasks.ResultHolder;

/**
 * Completes a settings-check ResultHolder once. The holder is required to be non-null at
 * construction.
 */
public final class PreOrderOC2ServiceSubcomponentBuilder extends SettingsCallbacksStub {
    public ResultHolder<SettingsResult> listener;

    public PreOrderOC2ServiceSubcomponentBuilder(ResultHolder<SettingsResult> listenerHolder) {
        f_2.b(listenerHolder != null, "listener can't be null.");
        this.listener = listenerHolder;
    }

    @Override
    public final void onLocationSettingsResult(SettingsResult result) {
        this.listener.setResult(result);
        // The holder is dropped after the first result, so a second callback would throw a
        // NullPointerException.
        this.listener = null;
    }
}
