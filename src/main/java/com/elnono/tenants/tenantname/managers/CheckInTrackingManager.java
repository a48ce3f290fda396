/*
 * Re-runs sdkHelper.observeHasCheckins each time the app process returns to the foreground. The
 * constructor only builds a process lifecycle observer, and registerLifecycleObserver must be
 * called to attach it. After that, every resume calls syncCheckIns, and the observer removes
 * itself on destroy. syncCheckIns does nothing for a logged-out user and otherwise replaces any
 * running subscription with a new one.
 */
package com.elnono.tenants.tenantname.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInTrackingManager {
    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;
    public final LifecycleObserver lifecycleObserver;
    /**
     * Holds the running observeHasCheckins subscription, or null once it has ended.
     */
    public Disposable subscription;

    public CheckInTrackingManager(PepperRepository sdkHelper, PreferencesStore storageHelper) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.lifecycleObserver = new LifecycleObserver() {
             @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onAppResume() {
                CheckInTrackingManager.handleAppResume(CheckInTrackingManager.this);
            }

             @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onAppDestroy() {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            }
        };
    }

    public static final void handleAppResume(CheckInTrackingManager this$0) {
        this$0.syncCheckIns();
    }

    public final void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    public final void syncCheckIns() {
        final CheckInTrackingManager none = this;
        if (!none.storageHelper.isLoggedIn()) {
           return;
        }
        Disposable bVar = none.subscription;
        if (bVar != null) {
            // Disposing first keeps at most one subscription alive across repeated resumes.
            bVar.dispose();
        }
        // Emitted values and errors are both dropped by empty consumers; doFinally resets the
        // field whether the stream ends or is disposed.
        none.subscription = none.sdkHelper.observeHasCheckins(null)
                .doFinally(() -> CheckInTrackingManager.clearSubscription(none))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

    }

    public static final void clearSubscription(CheckInTrackingManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.subscription = null;
    }
}
