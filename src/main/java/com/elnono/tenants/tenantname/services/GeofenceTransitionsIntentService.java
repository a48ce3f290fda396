/*
 * Turns geofence transitions from Google Play location services into automatic check-ins and
 * check-outs through AutoCheckInManager. Each intent is handled on the IntentService worker
 * thread. Errored events are dropped. An enter checks in at the location whose id is the first
 * triggering geofence's request id, and an exit checks out with the geo trigger.
 */
package com.elnono.tenants.tenantname.services;

import android.content.Intent;

import com.elnono.tenants.tenantname.managers.AutoCheckInManager;

import java.util.List;

import javax.inject.Inject;

import com.google.android.gms.location.Geofence;

import dagger.android.DaggerIntentService;
import com.google.android.gms.location.GeofencingEvent;

public class GeofenceTransitionsIntentService extends DaggerIntentService {

    public static final String TAG = GeofenceTransitionsIntentService.class.getSimpleName();
    @Inject public AutoCheckInManager geofenceManager;

    public GeofenceTransitionsIntentService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        GeofencingEvent geoEvent = GeofencingEvent.fromIntent(intent);
        // Errored events return silently, with no check-in or check-out.
        if (geoEvent.hasError()) {
            return;
        }
        int geofenceTransition = geoEvent.getGeofenceTransition();
        // Only the first triggering geofence is used; when several are entered together, the rest
        // are ignored.
        List<Geofence> triggeringGeofences = geoEvent.getTriggeringGeofences();
        // Any other transition code matches no case and does nothing.
        switch (geofenceTransition) {
            case 1: // enter
                geofenceManager.checkInAtLocationId(triggeringGeofences.get(0).getRequestId());
                break;
            case 2: // exit
                geofenceManager.checkOutIfAutoCheckIn(AutoCheckInManager.CheckInTrigger.TRIGGER_GEO);
                break;
        }
    }
}
