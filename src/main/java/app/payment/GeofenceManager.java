package app.payment;

import al.l_2;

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

import pk.f_2;
import pk.h_2;

import qk.j_2;
import qk.p_2;
import qk.s_2;

import t5.b_2;
import t5.e_2;

/**
 * Keeps the stored favourite locations and the registered geofences in step, one geofence per
 * favourite, keyed by location id.
 */
public final class GeofenceManager {
    public final Context context;
    public final f_2 favouriteLimitLazy;
    public final GoogleApiClientManager googleApiClientManager;
    public final f_2 geofencePendingIntentLazy;
    public final PreferencesStore storageHelper;

    static {
        new Companion(null);
    }

    public GeofenceManager(TenantSettingsManager configDataManager, Context context, PreferencesStore storageHelper, GoogleApiClientManager googleApiClientManager) {
        l_2.g(configDataManager, "configDataManager");
        l_2.g(context, "context");
        l_2.g(storageHelper, "storageHelper");
        l_2.g(googleApiClientManager, "googleApiClientManager");
        this.context = context;
        this.storageHelper = storageHelper;
        this.googleApiClientManager = googleApiClientManager;
        // The favourite limit is read from settings once, on first use, and then kept for the life
        // of this manager.
        this.favouriteLimitLazy = h_2.b(new GeofenceLimitProvider(configDataManager));
        this.geofencePendingIntentLazy = h_2.b(() -> {
            Intent intent = new Intent(this.context, GeofenceTransitionsIntentService.class);
            // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent each time, so
            // add and remove calls refer to the same registration.
            return PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        });
    }

    public final PendingIntent getGeofencePendingIntent() {
        Object value = this.geofencePendingIntentLazy.getValue();
        l_2.f(value, "<get-geofencePendingIntent>(...)");
        return (PendingIntent) value;
    }

    public final int getFavouriteLimit() {
        return ((Number) this.favouriteLimitLazy.getValue()).intValue();
    }

    public final void syncGeofences() {
        List<ShortLocation> favourites = this.storageHelper.getFavouriteLocations();
        l_2.f(favourites, "storageHelper.favouriteLocations");
        List<b_2> geofences = new ArrayList<>(qk.l_2.o(favourites, 10));
        for (ShortLocation shortLocation : favourites) {
            l_2.f(shortLocation, "it");
            geofences.add(toGeofence(shortLocation));
        }
        // An empty list is not sent, since a geofencing request needs at least one geofence.
        if (!geofences.isEmpty()) {
            this.googleApiClientManager.addGeofences(buildGeofencingRequest(geofences), getGeofencePendingIntent());
        }
    }

    /**
     * Storage is cleared before the geofences are removed; both happen even when nothing was
     * stored.
     */
    public final void clearGeofences() {
        this.storageHelper.clearFavLocations();
        this.googleApiClientManager.removeAllGeofences(getGeofencePendingIntent());
    }

    public final boolean addFavourite(Location favouriteLocation) {
        l_2.g(favouriteLocation, "favouriteLocation");
        // The limit is checked against the stored count, so at the limit nothing is saved or
        // registered and false is returned.
        if (this.storageHelper.getFavouriteLocations().size() < getFavouriteLimit()) {
            saveFavourite(favouriteLocation);
            this.googleApiClientManager.addGeofences(buildGeofencingRequest(j_2.b(toGeofence(ShortLocation.factory.fromLocation(favouriteLocation)))), getGeofencePendingIntent());
            return true;
        }
        return false;
    }

    public final void removeFavourite(Location favouriteLocation) {
        l_2.g(favouriteLocation, "favouriteLocation");
        removeFavouriteFromStorage(favouriteLocation);
        // Removal is by request id, which is the location id used in toGeofence.
        this.googleApiClientManager.removeGeofences(j_2.b(favouriteLocation.get_id()));
    }

    public final void saveFavourite(Location location) {
        List<ShortLocation> favourites = this.storageHelper.getFavouriteLocations();
        l_2.f(favourites, "storageHelper.favouriteLocations");
        // Works on a copy of the stored list and writes back the whole list; duplicates are not
        // checked.
        List updated = s_2.G0(favourites);
        updated.add(ShortLocation.factory.fromLocation(location));
        this.storageHelper.saveFavLocations(updated);
    }

    public final void removeFavouriteFromStorage(Location location) {
        List<ShortLocation> favourites = this.storageHelper.getFavouriteLocations();
        l_2.f(favourites, "storageHelper.favouriteLocations");
        List updated = s_2.G0(favourites);
        // Removes every entry whose id equals the location's id.
        p_2.y(updated, new FavouriteIdMatcher(location));
        this.storageHelper.saveFavLocations(updated);
    }

    public final b_2 toGeofence(ShortLocation shortLocation) {
        // 80 m radius, never expires, 30000 ms loitering delay, and transition mask 3, which is
        // enter plus exit (1 + 2).
        b_2 build = new b_2.a_2().e(shortLocation.getLocationId()).b(shortLocation.getLatitude(), shortLocation.getLongitude(), 80.0f).c(-1L).d(30000).f(3).a();
        l_2.f(build, "Builder().setRequestId(location.id)\n            .setCircularRegion(\n                location.latitude, location.longitude, GEOFENCE_RADIUS_IN_METERS.toFloat()\n            )\n            .setExpirationDuration(Geofence.NEVER_EXPIRE)\n            .setLoiteringDelay(30000)\n            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)\n            .build()");
        return build;
    }

    public final e_2 buildGeofencingRequest(List<? extends b_2> list) {
        // Initial trigger 4 is dwell, so a device already inside fires only after the loitering
        // delay.
        e_2 build = new e_2.a_2().d(4).b((List) list).c();
        l_2.f(build, "Builder().setInitialTrigger(\n            GeofencingRequest.INITIAL_TRIGGER_DWELL\n        ).addGeofences(geofences).build()");
        return build;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(al.g_2 constructorMarker) {
            this();
        }
    }
}
