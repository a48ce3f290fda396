/*
 * Gets device locations for an activity after checking fine-location permission and the system
 * location settings. requestLocation checks the settings for a high-accuracy request. If the
 * settings need changing, it opens the system resolution dialog and keeps a weak reference to the
 * waiting emitter in pendingRequest, which onActivityResult completes when result code 201 arrives
 * over the event bus. Usable settings start a stream of updates, and each update is cached and
 * posted as a LocationEvent. A refusal by the user arms a five-minute flag that suppresses later
 * prompts unless a request is forced.
 */
package com.elnono.tenants.tenantname.managers;

import android.Manifest;
import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import events.AppEvents;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.activity.feed.LocationCache;
import org.greenrobot.eventbus.Subscribe;
import app.injection3.BaseActivity;
import app.payment.LocationProvider;
import org.greenrobot.eventbus.EventBus;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationUpdatesManager {

    public final BaseActivity<?, ?, ?> activity;
    public final LocationProvider locationProvider;
    public final PermissionsManager permissionsManager;
    public final EventBus eventBus;
    public final LocationCache currentSession;

    /**
     * Parent group, disposed on ON_DESTROY. It holds requestDisposables and the settings-flag
     * timers.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Nested in disposables so that clearRequests can drop running location streams without
     * cancelling the settings-flag timers.
     */
    public final CompositeDisposable requestDisposables;

    /**
     * Set while a settings resolution dialog waits for its result, and reset by the emitter's
     * cancellable when that single completes or is disposed. While it is non-null, requestLocation
     * returns early.
     */
    public Reference<SingleEmitter<Boolean>> pendingRequest;
    /**
     * True for five minutes after the user declines the settings dialog. While it is true, a
     * settings error is passed on instead of prompting again, unless the request is forced.
     */
    public boolean doNotResolveSettingsError;

    public LocationUpdatesManager(
            BaseActivity<?, ?, ?> activity,
            LocationProvider googleApiClientManager,
            PermissionsManager permissionsManager,
            EventBus eventBus,
            LocationCache currentSession
    ) {
        this.activity = activity;
        this.locationProvider = googleApiClientManager;
        this.permissionsManager = permissionsManager;
        this.eventBus = eventBus;
        this.currentSession = currentSession;

        CompositeDisposable requestDisposables = new CompositeDisposable();
        disposables.add(requestDisposables);
        this.requestDisposables = requestDisposables;

        // Bus registration spans the activity from create to destroy, so onActivityResult events
        // arrive for the activity's whole life.
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void onCreate() {
                eventBus.register(LocationUpdatesManager.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                // Disposing the parent also disposes requestDisposables and any running flag
                // timer. A disposed CompositeDisposable immediately disposes anything added to it
                // later, so calls made after this start nothing lasting.
                disposables.dispose();
                eventBus.unregister(LocationUpdatesManager.this);
            }
        });
    }

    public final void clearRequests() {
        requestDisposables.clear();
    }

    public final void armSettingsErrorFlagTimer() {
        // The flag is set before the timer is scheduled, so it applies at once. Each call starts
        // another timer, and the first one to fire clears the flag. For example, arming at 0 and
        // again at 3 minutes clears the flag at 5 minutes.
        doNotResolveSettingsError = true;
        CompositeDisposable disposable = disposables;
        Disposable b = Completable.timer(5, TimeUnit.MINUTES)
                .subscribe(() -> doNotResolveSettingsError = false);
        DisposableKt.plusAssign(disposable, b);
    }

    public final Maybe<Location> getLocationSource() {
        // Without the permission this completes empty rather than failing.
        if (!hasLocationPermission()) {
            Maybe<Location> f = Maybe.empty();
            return f;
        }

        return locationProvider.getLastLocation();
    }

    @SuppressWarnings("squid:S3599")
    public final LocationRequest createLocationRequest() {
        // Asks for an update every 10 s (10 * 1000 ms), at most every 5 s, after at least 10 m of
        // movement, at high accuracy. The same request is used for the settings check and for the
        // updates.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(10 * 1000)
                .setFastestInterval(5 * 1000)
                .setSmallestDisplacement(10f)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return locationRequest;
    }

    public final boolean hasLocationPermission() {
        return permissionsManager.hasAllPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Subscribe
    public final void onActivityResult(AppEvents.ActivityResultEvent event) {
        // 201 matches the request code passed to startResolutionForResult in requestLocation.
        if (event.requestCode == 201) {
            boolean userEnabledLocationSettings = event.resultCode == Activity.RESULT_OK;
            if (!userEnabledLocationSettings) {
                // user explicitly denied to enable location settings, arm the flag
                armSettingsErrorFlagTimer();
            }

            // resolve the pending request, regardless of the result
            if (pendingRequest != null) {
                // The weak reference may already be cleared, in which case nothing is emitted.
                SingleEmitter<Boolean> emitter = pendingRequest.get();
                if (emitter != null) {
                    emitter.onSuccess(userEnabledLocationSettings);
                }
            }
        }
    }

    public final void handleLocation(Location location) {
        currentSession.setNetworkLocation(location);
        eventBus.post(new AppEvents.LocationEvent(location));
    }

    @SuppressWarnings({
            "ResultOfMethodCallIgnored",
            "squid:S3599"
    })
    public final void requestLocation(boolean forceRequestSettings) {
        // Without permission nothing is requested and no error is reported.
        if (!hasLocationPermission()) {
            return;
        }

        // A settings dialog is already waiting for its result, so this call is dropped rather than
        // queued.
        if (pendingRequest != null) {
            return;
        }

        Disposable b = locationProvider.checkLocationSettings(createLocationRequest())
                .map(res -> {
                    LocationSettingsStates states = res.getLocationSettingsStates();
                    // A missing states object counts as unusable, which later yields an empty
                    // stream.
                    return states != null && states.isLocationUsable();
                })
                .onErrorResumeNext(error -> {
                    // handle settings enforcement here
                    if (doNotResolveSettingsError && !forceRequestSettings) {
                        // skip, because denied explicitly by user earlier
                        return Single.error(error);
                    } else {
                        // resolve user settings in an explicit and modal way
                        if (error instanceof ResolvableApiException) {
                            ResolvableApiException resolvable = (ResolvableApiException) error;
                            // Only RESOLUTION_REQUIRED opens a dialog. Any other error falls
                            // through to the Single.error below.
                            if (resolvable.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                                return Single.create(emitter -> {
                                    // Stored before the dialog opens so that onActivityResult can
                                    // reach this emitter.
                                    pendingRequest = new WeakReference<>(emitter);
                                    emitter.setCancellable(() -> {
                                        Reference<SingleEmitter<Boolean>> request = pendingRequest;
                                        if (request != null) {
                                            request.clear();
                                        }
                                        pendingRequest = null;
                                    });
                                    // The outcome comes back as an ActivityResultEvent with code
                                    // 201.
                                    resolvable.startResolutionForResult(activity, 201);
                                });
                            }
                        }
                    }

                    return Single.error(error);
                })
                .flatMapObservable(z -> z ? locationProvider.locationUpdates(createLocationRequest()) : Observable.empty())
                .subscribe(location -> handleLocation(location), ((e) -> e.printStackTrace()));
        // Streams from earlier calls keep running alongside this one until clearRequests or
        // destroy.
        requestDisposables.add(b);
    }

    public final void requestLocation() {
        requestLocationDefault(this, false, 1, null);
    }

    /**
     * Bit 0 of i set means z takes its default, false; obj is not used. For example,
     * requestLocation() passes i = 1, so z = false.
     */
    public static void requestLocationDefault(LocationUpdatesManager locationUpdatesManager, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        locationUpdatesManager.requestLocation(z);
    }
}
