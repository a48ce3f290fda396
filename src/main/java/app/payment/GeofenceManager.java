/*
 * Keeps device geofences in step with the favourite locations held in the preferences store.
 * Favourites are added or removed in storage first and then registered or unregistered through the
 * LocationProvider. syncGeofences re-registers everything stored, and clearGeofences wipes both
 * storage and registrations. Each geofence is built by toGeofence and wrapped by
 * buildGeofencingRequest; all registrations share one lazily created PendingIntent that starts
 * GeofenceTransitionsIntentService, and the favourite limit comes lazily from tenant settings.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.activity.feed.PreferencesStore;
import app.menu.ShortLocation;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.services.GeofenceTransitionsIntentService;
import com.dorvono.peppersdk.model.locations.Location;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

public final class GeofenceManager {
    public final Context context;
    /**
     * Holds the boxed limit from GeofenceLimitProvider; the settings call happens only on the
     * first getFavouriteLimit().
     */
    public final Lazy favouriteLimitLazy;
    public final LocationProvider googleApiClientManager;
    /**
     * One shared PendingIntent; reusing the same instance lets clearGeofences remove by intent
     * everything that was added with it.
     */
    public final Lazy geofencePendingIntentLazy;
    public final PreferencesStore storageHelper;

    static {
        new Companion(null);
    }

    public GeofenceManager(TenantSettingsManager configDataManager, Context context, PreferencesStore storageHelper, LocationProvider googleApiClientManager) {
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(googleApiClientManager, "googleApiClientManager");
        this.context = context;
        this.storageHelper = storageHelper;
        this.googleApiClientManager = googleApiClientManager;
        this.favouriteLimitLazy = LazyKt.lazy(new GeofenceLimitProvider(configDataManager));
        this.geofencePendingIntentLazy = LazyKt.lazy(() -> {
            // With request code 0 and FLAG_UPDATE_CURRENT, repeated getService calls for an equal
            // intent resolve to the same PendingIntent, with its extras updated.
            Intent intent = new Intent(this.context, GeofenceTransitionsIntentService.class);
            return PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        });
    }

    public final PendingIntent getGeofencePendingIntent() {
        Object value = this.geofencePendingIntentLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-geofencePendingIntent>(...)");
        return (PendingIntent) value;
    }

    public final int getFavouriteLimit() {
        return ((Number) this.favouriteLimitLazy.getValue()).intValue();
    }

    public final void syncGeofences() {
        List<ShortLocation> favourites = this.storageHelper.getFavouriteLocations();
        Intrinsics.checkNotNullExpressionValue(favourites, "storageHelper.favouriteLocations");
        List<Geofence> geofences = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favourites, 10));
        for (ShortLocation shortLocation : favourites) {
            Intrinsics.checkNotNullExpressionValue(shortLocation, "it");
            geofences.add(toGeofence(shortLocation));
        }
        // An empty favourites list registers nothing, so no request is sent without geofences.
        if (!geofences.isEmpty()) {
            this.googleApiClientManager.addGeofences(buildGeofencingRequest(geofences), getGeofencePendingIntent());
        }
    }

    public final void clearGeofences() {
        // Storage is cleared before the geofences are removed, so the stored favourites are gone
        // even if the removal call throws.
        this.storageHelper.clearFavLocations();
        this.googleApiClientManager.removeGeofences(getGeofencePendingIntent());
    }

    public final boolean addFavourite(Location favouriteLocation) {
        Intrinsics.checkNotNullParameter(favouriteLocation, "favouriteLocation");
        // The limit is checked against the stored count before adding. With a limit of 5, four
        // stored favourites allow a fifth; at five the method returns false and nothing is saved
        // or registered.
        if (this.storageHelper.getFavouriteLocations().size() < getFavouriteLimit()) {
            saveFavourite(favouriteLocation);
            // Only the new location's geofence is sent, instead of re-registering the whole stored
            // list.
            this.googleApiClientManager.addGeofences(buildGeofencingRequest(CollectionsKt.listOf(toGeofence(ShortLocation.factory.fromLocation(favouriteLocation)))), getGeofencePendingIntent());
            return true;
        }
        return false;
    }

    public final void removeFavourite(Location favouriteLocation) {
        Intrinsics.checkNotNullParameter(favouriteLocation, "favouriteLocation");
        removeFavouriteFromStorage(favouriteLocation);
        // Geofences are removed by request id, here the location's _id; storage entries were
        // removed just before by the same id comparison in FavouriteIdMatcher.
        this.googleApiClientManager.removeGeofencesById(CollectionsKt.listOf(favouriteLocation.get_id()));
    }

    public final void saveFavourite(Location location) {
        List<ShortLocation> favourites = this.storageHelper.getFavouriteLocations();
        Intrinsics.checkNotNullExpressionValue(favourites, "storageHelper.favouriteLocations");
        // Copies the stored list into a mutable one before appending, then writes the whole list
        // back.
        List updated = CollectionsKt.toMutableList(favourites);
        updated.add(ShortLocation.factory.fromLocation(location));
        this.storageHelper.saveFavLocations(updated);
    }

    public final void removeFavouriteFromStorage(Location location) {
        List<ShortLocation> favourites = this.storageHelper.getFavouriteLocations();
        Intrinsics.checkNotNullExpressionValue(favourites, "storageHelper.favouriteLocations");
        List updated = CollectionsKt.toMutableList(favourites);
        // Drops every entry whose location id equals the location's _id, so repeated entries for
        // that location are all removed.
        CollectionsKt.removeAll(updated, new FavouriteIdMatcher(location));
        this.storageHelper.saveFavLocations(updated);
    }

    public final Geofence toGeofence(ShortLocation shortLocation) {
        // Builds an 80 m circular region that never expires (-1), with a 30000 ms loitering delay;
        // transition type 3 combines enter (1) and exit (2).
        Geofence build = new Geofence.Builder().setRequestId(shortLocation.getLocationId()).setCircularRegion(shortLocation.getLatitude(), shortLocation.getLongitude(), 80.0f).setExpirationDuration(-1L).setLoiteringDelay(30000).setTransitionTypes(3).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().setRequestId(location.id)\n            .setCircularRegion(\n                location.latitude, location.longitude, GEOFENCE_RADIUS_IN_METERS.toFloat()\n            )\n            .setExpirationDuration(Geofence.NEVER_EXPIRE)\n            .setLoiteringDelay(30000)\n            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)\n            .build()");
        return build;
    }

    public final GeofencingRequest buildGeofencingRequest(List<? extends Geofence> list) {
        // Initial trigger 4 is INITIAL_TRIGGER_DWELL; all the given geofences go into this one
        // request.
        GeofencingRequest build = new GeofencingRequest.Builder().setInitialTrigger(4).addGeofences((List) list).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().setInitialTrigger(\n            GeofencingRequest.INITIAL_TRIGGER_DWELL\n        ).addGeofences(geofences).build()");
        return build;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
