package app.payment;

import ak.b_2;

import al.l_2;

import android.app.PendingIntent;
import android.location.Location;

import app.injection3.BaseActivity;

import c6.g_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import t5.a_2;
import t5.c_2;
import t5.e_2;
import t5.f_2;
import t5.h_2;
import t5.i_2;
import t5.j_2;
import t5.n_2;

// Wrapper class around GMS location-related APIs.
public final class LocationProvider {

    /**
     * Holds the activity so Task results from the clients below can be bound to it when turned
     * into Rx types.
     */
    public final BaseActivity<?, ?, ?> activity;
    public final a_2 fusedLocationClient;
    public final c_2 geofencingClient;
    public final n_2 settingsClient;

    public LocationProvider(BaseActivity<?, ?, ?> activity) {
        l_2.g(activity, "activity");
        this.activity = activity;
        a_2 fusedClient = h_2.a(activity);
        l_2.f(fusedClient, "getFusedLocationProviderClient(activity)");
        fusedLocationClient = fusedClient;
        c_2 geofencing = h_2.b(activity);
        l_2.f(geofencing, "getGeofencingClient(activity)");
        geofencingClient = geofencing;
        n_2 settings = h_2.c(activity);
        l_2.f(settings, "getSettingsClient(activity)");
        settingsClient = settings;
    }

    /**
     * A SecurityException, thrown when location permission is not granted, is swallowed, so the
     * call may quietly register nothing.
     */
    public final void addGeofences(e_2 geofencingRequest, PendingIntent geofencePendingIntent) {
        l_2.g(geofencingRequest, "geofencingRequest");
        l_2.g(geofencePendingIntent, "geofencePendingIntent");

        try {
            geofencingClient.o(geofencingRequest, geofencePendingIntent);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Wraps the settings check Task in a Single tied to the activity; a failed check arrives as an
     * error on the Single.
     */
    public final Single<j_2> checkLocationSettings(LocationRequest
            locationRequest) {
        l_2.g(locationRequest, "locationRequest");
        i_2.a_2 builder =
                new i_2.a_2().a(locationRequest);
        g_2<j_2> task = settingsClient.o(builder.b());
        l_2.f(task, "task");
        return b_2.c(task, activity);
    }

    /**
     * Completes empty instead of failing, both when the Task errors and when permission is
     * missing, so subscribers never see an error here.
     */
    public final Maybe<Location> getLastLocation() {
        try {
            g_2<Location> task = fusedLocationClient.o();
            l_2.f(task, "task");
            Maybe<Location> lastLocation =
                    b_2.c(task, activity).toMaybe().onErrorComplete();
            l_2.f(lastLocation, "{\n            val task = fusedLocationProviderClient.lastLocation\n            task.toSingle(activity).toMaybe().onErrorComplete()\n        }");
            return lastLocation;
        } catch (SecurityException ex) {
            Maybe<Location> f = Maybe.empty();
            l_2.f(f, "{\n            Maybe.empty()\n        }");
            return f;
        }
    }

    /**
     * Unlike the other geofence calls this swallows any Exception, not only SecurityException.
     */
    public final void removeGeofences(PendingIntent geofencePendingIntent) {
        l_2.g(geofencePendingIntent, "geofencePendingIntent");

        try {
            geofencingClient.p(geofencePendingIntent);
        } catch (Exception ignore) {
        }
    }

    /**
     * Only SecurityException is swallowed here; other failures from the client still propagate.
     */
    public final void removeGeofencesById(List<String> geofenceIds) {
        l_2.g(geofenceIds, "geofenceIds");

        try {
            geofencingClient.q(geofenceIds);
        } catch (SecurityException ignore) {
        }
    }

    /**
     * Cold stream: each subscriber registers its own callback, and disposing it removes that
     * callback from the fused client.
     */
    public final Observable<Location> locationUpdates(LocationRequest
            locationRequest) {
        l_2.g(locationRequest, "locationRequest");
        Observable<Location> o = Observable.create(it -> {
            final f_2 callback = new f_2() {
                @Override
                public final void b(LocationResult result) {
                    LocationResult locationResult = result;
                    l_2.g(locationResult, "result");
                    it.onNext(locationResult.d());
                }
            };

            // The cancellable is set before requesting updates so a later dispose always
            // unregisters, even if the request fails.
            it.setCancellable(() -> {
                fusedLocationClient.p(callback);
            });

            try {
                fusedLocationClient.q(locationRequest, callback, null);
            } catch (SecurityException ex) {
                // A missing permission ends the stream with an error rather than completing it.
                it.onError(ex);
            }
        });
        l_2.f(o, "create<Location> {\n            val callback = object : LocationCallback() {\n                override fun onLocationResult(result: LocationResult) {\n                    it.onNext(result.lastLocation)\n                }\n            }\n            it.setCancellable { fusedLocationProviderClient.removeLocationUpdates(callback) }\n            try {\n                fusedLocationProviderClient.requestLocationUpdates(locationRequest, callback, null)\n            } catch (ex: SecurityException) {\n                it.onError(ex)\n            }\n        }");
        return o;
    }
}
