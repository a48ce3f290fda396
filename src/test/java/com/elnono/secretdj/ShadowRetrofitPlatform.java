/*
 * Robolectric swaps this method in for Platform.defaultCallbackExecutor in Retrofit, but only when
 * the package is instrumented as the class comment shows.
 */
package com.elnono.secretdj;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit picks its platform by the VM's name, so under Robolectric it takes the JVM's, whose
 * {@code Call.enqueue} callbacks run on OkHttp's threads; on a device they run on the main thread,
 * as the music module's screens expect. This gives Retrofit the device's callback executor. Use with
 * {@code @Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")}.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    /**
     * Each callback Runnable goes to Handler.post on the main looper. Under Robolectric it
     * therefore runs only when a test idles that looper.
     */
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return mainThread::post;
    }
}
