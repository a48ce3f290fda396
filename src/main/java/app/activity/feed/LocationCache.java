/*
 * Keeps the latest GPS and network locations in two BehaviorSubjects, each seeded with an empty
 * Optional. GPS is preferred over network both in the synchronous reads and in the combined stream
 * from observeLocation. The setters push new values, while clear resets only the GPS value, so
 * later reads fall back to the last network location.
 */
package app.activity.feed;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import app.util.Optional;

public class LocationCache {
    public final BehaviorSubject<Optional<Location>> gpsSubject = BehaviorSubject.createDefault(Optional.empty());
    public final BehaviorSubject<Optional<Location>> networkSubject = BehaviorSubject.createDefault(Optional.empty());

    /**
     * Example: an empty GPS value with a present network value returns the network value; two
     * empty values return the empty network Optional.
     */
    public static Optional preferValid(Optional<Location> gps, Optional<Location> network) {
        return gps.isPresent() ? gps : network;
    }

    public double getLatitude2() {
        // Falls back to 0.0 when neither source has a location.
        return getLocation() == null ? 0.0 : getLocation().getLatitude();
    }

    public double getLongitude2() {
        return getLocation() == null ? 0.0 : getLocation().getLongitude();
    }

    public Location getLocation() {
        Optional<Location> gps = gpsSubject.getValue();
        // getValue is null-checked before the Optional is inspected.
        if (gps != null && gps.isPresent()) {
            return gps.get();
        }
        Optional<Location> network = networkSubject.getValue();
        if (network != null && network.isPresent()) {
            return network.get();
        }
        return null;
    }

    public Observable<Optional<Location>> observeLocation() {
        // Because both subjects start with a default, the stream emits as soon as it is
        // subscribed, and again on every later update from either source.
        return Observable.combineLatest(gpsSubject, networkSubject, LocationCache::preferValid);
    }

    public void clear() {
        gpsSubject.onNext(Optional.empty());
    }

    public void setNetworkLocation(Location location) {
        networkSubject.onNext(Optional.of(location));
    }

    public void setGpsLocation(Location location) {
        gpsSubject.onNext(Optional.of(location));
    }
}
