package com.elnono.tenants.tenantname.services;

import android.content.Intent;

import com.elnono.tenants.tenantname.managers.AutoCheckInManager;

import java.util.List;

import javax.inject.Inject;

import t5.b_2;

import xj.d_2;

public class GeofenceTransitionsIntentService extends d_2 {

    public static final String TAG = GeofenceTransitionsIntentService.class.getSimpleName();
    @Inject public AutoCheckInManager geofenceManager;

    public GeofenceTransitionsIntentService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // An event that reports an error is dropped before its transition type or geofences are
        // read.
        t5.d_2 geoEvent = t5.d_2.a(intent);
        if (geoEvent.d()) {
            return;
        }
        int geofenceTransition = geoEvent.b();
        List<b_2> triggeringGeofences = geoEvent.c();
        // Transition 1 is enter and 2 is exit; any other value is ignored.
        switch (geofenceTransition) {
            case 1: // enter
                // Only the first triggering geofence is used to pick the location to check in at.
                geofenceManager.checkInAtLocationId(triggeringGeofences.get(0).b());
                break;
            case 2: // exit
                geofenceManager.checkOutIfAutoCheckIn(AutoCheckInManager.CheckInTrigger.TRIGGER_GEO);
                break;
        }
    }
}
