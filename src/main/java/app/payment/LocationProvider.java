/*
 * Builds the fused location, geofencing and settings clients from the activity once, at
 * construction, and exposes them as plain calls or Rx types. Geofence add and remove calls drop
 * their Task results and swallow permission errors. checkLocationSettings and getLastLocation
 * bridge GMS Tasks through the toSingle helper. locationUpdates registers a callback for each
 * subscriber and removes it when the subscription is cancelled. Most permission failures end
 * quietly, either as an empty Maybe or as an onError, except in checkLocationSettings, which does
 * not catch them.
 */
package app.payment;

import tasks.TaskExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.location.Location;

import app.injection3.BaseActivity;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

// Wrapper class around GMS location-related APIs.
public final class LocationProvider {

    public final BaseActivity<?, ?, ?> activity;
    public final FusedLocationProviderClient fusedLocationClient;
    public final GeofencingClient geofencingClient;
    public final SettingsClient settingsClient;

    public LocationProvider(BaseActivity<?, ?, ?> activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // All three clients are bound to the activity passed in.
        FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(activity);
        Intrinsics.checkNotNullExpressionValue(fusedClient, "getFusedLocationProviderClient(activity)");
        fusedLocationClient = fusedClient;
        GeofencingClient geofencing = LocationServices.getGeofencingClient(activity);
        Intrinsics.checkNotNullExpressionValue(geofencing, "getGeofencingClient(activity)");
        geofencingClient = geofencing;
        SettingsClient settings = LocationServices.getSettingsClient(activity);
        Intrinsics.checkNotNullExpressionValue(settings, "getSettingsClient(activity)");
        settingsClient = settings;
    }

    public final void addGeofences(GeofencingRequest geofencingRequest, PendingIntent geofencePendingIntent) {
        Intrinsics.checkNotNullParameter(geofencingRequest, "geofencingRequest");
        Intrinsics.checkNotNullParameter(geofencePendingIntent, "geofencePendingIntent");

        try {
            // The returned Task is not observed, so the caller learns nothing about success. A
            // missing permission is swallowed.
            geofencingClient.addGeofences(geofencingRequest, geofencePendingIntent);
        } catch (SecurityException ignored) {
        }
    }

    public final Single<LocationSettingsResponse> checkLocationSettings(LocationRequest
            locationRequest) {
        Intrinsics.checkNotNullParameter(locationRequest, "locationRequest");
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // The Task is bridged to a Single by toSingle, which is also given the activity.
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        Intrinsics.checkNotNullExpressionValue(task, "task");
        return TaskExtensionsKt.toSingle(task, activity);
    }

    public final Maybe<Location> getLastLocation() {
        try {
            Task<Location> task = fusedLocationClient.getLastLocation();
            Intrinsics.checkNotNullExpressionValue(task, "task");
            // onErrorComplete turns any Task failure into an empty completion, so subscribers
            // cannot tell a failure from having no location.
            Maybe<Location> lastLocation =
                    TaskExtensionsKt.toSingle(task, activity).toMaybe().onErrorComplete();
            Intrinsics.checkNotNullExpressionValue(lastLocation, "{\n            val task = fusedLocationProviderClient.lastLocation\n            task.toSingle(activity).toMaybe().onErrorComplete()\n        }");
            return lastLocation;
        } catch (SecurityException ex) {
            Maybe<Location> f = Maybe.empty();
            Intrinsics.checkNotNullExpressionValue(f, "{\n            Maybe.empty()\n        }");
            return f;
        }
    }

    public final void removeGeofences(PendingIntent geofencePendingIntent) {
        Intrinsics.checkNotNullParameter(geofencePendingIntent, "geofencePendingIntent");

        try {
            // Unlike its siblings, this catches every Exception, not only SecurityException.
            geofencingClient.removeGeofences(geofencePendingIntent);
        } catch (Exception ignore) {
        }
    }

    public final void removeGeofencesById(List<String> geofenceIds) {
        Intrinsics.checkNotNullParameter(geofenceIds, "geofenceIds");

        try {
            // Removal by id drops the Task result in the same way, and swallows only
            // SecurityException.
            geofencingClient.removeGeofences(geofenceIds);
        } catch (SecurityException ignore) {
        }
    }

    public final Observable<Location> locationUpdates(LocationRequest
            locationRequest) {
        Intrinsics.checkNotNullParameter(locationRequest, "locationRequest");
        // The body runs once per subscription, so each subscriber registers its own callback.
        Observable<Location> o = Observable.create(it -> {
            final LocationCallback callback = new LocationCallback() {
                @Override
                public final void onLocationResult(LocationResult result) {
                    LocationResult locationResult = result;
                    Intrinsics.checkNotNullParameter(locationResult, "result");
                    // Each result batch is reduced to its last location, and only that one is
                    // emitted.
                    it.onNext(locationResult.getLastLocation());
                }
            };

            // Cancellation is set before the request, so disposal, including the disposal that
            // follows onError, always unregisters the callback.
            it.setCancellable(() -> {
                fusedLocationClient.removeLocationUpdates(callback);
            });

            try {
                fusedLocationClient.requestLocationUpdates(locationRequest, callback, null);
            } catch (SecurityException ex) {
                // A missing permission reaches the subscriber as an error instead of being thrown.
                it.onError(ex);
            }
        });
        Intrinsics.checkNotNullExpressionValue(o, "create<Location> {\n            val callback = object : LocationCallback() {\n                override fun onLocationResult(result: LocationResult) {\n                    it.onNext(result.lastLocation)\n                }\n            }\n            it.setCancellable { fusedLocationProviderClient.removeLocationUpdates(callback) }\n            try {\n                fusedLocationProviderClient.requestLocationUpdates(locationRequest, callback, null)\n            } catch (ex: SecurityException) {\n                it.onError(ex)\n            }\n        }");
        return o;
    }
}
