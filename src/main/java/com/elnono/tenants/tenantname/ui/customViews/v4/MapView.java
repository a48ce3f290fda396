/*
 * Wraps the Google Maps view so callers can queue map work before the GoogleMap exists and have it
 * run once the map arrives. getMapAsync runs a callback at once against the stored map, or queues
 * it and asks the base view for the map. The base view's reply goes through onMapReady to
 * attachGoogleMap, which stores the map, wires clicks, sets touch handling and drains the queue.
 * bind must run first: it drives the base view's lifecycle, sets a default camera and stores the
 * event bus. The bus is registered on attach and unregistered on detach, and its nearby-location
 * and user-position events become markers and camera moves through the same queued path.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.maps.model.LatLng;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.ModuleProperties;
import com.dorvono.peppersdk.model.view.Region;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AppEvents;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import kotlin.Unit;

import app.util2.MapMarkerKt;

public final class MapView extends com.google.android.gms.maps.MapView {

    public EventBus eventBus;
    public boolean registered = false;
    /**
     * When true, dispatchTouchEvent keeps the parent from taking gestures; attachGoogleMap sets it
     * from whether the map's scroll gestures are enabled.
     */
    public boolean interceptTouches = true;
    public View.OnClickListener mapClickListener;
    /**
     * Null until attachGoogleMap runs; once set, getMapAsync calls callbacks synchronously instead
     * of queuing them.
     */
    public GoogleMap googleMap;

    public final Paint linePaint;
    /**
     * Built once in the constructor and handed to the map in attachGoogleMap, so map taps reach
     * mapClickListener with this view passed as the clicked view.
     */
    public final GoogleMap.OnMapClickListener googleMapClickListener;
    // Callbacks requested before the map was ready; run once it is attached
    public final List<OnMapReadyCallback> pendingMapReadyCallbacks = new LinkedList<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.RED);
        googleMapClickListener = latLng -> dispatchMapClick(this, latLng);
    }

    public static final void moveCameraToRegion(Region region, GoogleMap googleMap) {
        // moveCamera jumps without animation, centring on the region at zoom 12, the same zoom
        // moveCameraToLocation uses.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(region.getLatitude(), region.getLongitude()), 12));
    }

    @Override
    public void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        GoogleMap googleMap = this.googleMap;
        Unit unit = null;
        // Map already attached: the callback runs now on the calling thread, and unit only records
        // that this branch ran.
        if (googleMap != null) {
            onMapReadyCallback.onMapReady(googleMap);
            unit = Unit.INSTANCE;
        }
        // Each queued callback also adds its own base request, but the first delivery drains the
        // whole list in attachGoogleMap, so later deliveries find it empty.
        if (unit == null) {
            synchronized (MapView.class) {
                pendingMapReadyCallbacks.add(onMapReadyCallback);
            }

            super.getMapAsync(map -> onMapReady(this, map));
        }
    }

    // Stops the parent from intercepting gestures between touch down and up
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptTouches) {
            Integer action = ev == null ? null : ev.getAction();
            // Only DOWN and UP act here: a down asks the parent not to intercept, so drags on the
            // map are not taken by a scrolling container, and an up hands interception back.
            if (action == null || action != MotionEvent.ACTION_DOWN) {
                if (action != null && action == MotionEvent.ACTION_UP) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
            } else {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        // The event always reaches the base view, whatever the flag says.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The list is raw and cast unchecked, so every element must be a LocationSummary or the loop
     * throws ClassCastException.
     */
    public static final void addMarkers(List locations, MapView mapView, GoogleMap map) {
        @SuppressWarnings("unchecked")
        Iterator<LocationSummary> iterator = locations.iterator();

        while (iterator.hasNext()) {
            LocationSummary location = iterator.next();
            mapView.addMarker(map, location);
        }
    }

    public final void addMarker(GoogleMap googleMap, LocationSummary location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Marker options come from the shared marker helper, built from the location's title and
        // coordinates.
        googleMap.addMarker(MapMarkerKt.createMapMarker(getContext(), location.getTitle(), latitude, longitude));
    }

    public static final void moveCameraToLocation(MapView mapView, double latitude, double longitude, GoogleMap map) {
        // The user's position is shown only when location permission is granted
        if (ContextCompat.checkSelfPermission(mapView.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            map.setMyLocationEnabled(true);
        }

        // The camera moves whether or not permission was granted; only the my-location layer
        // depends on it.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12));
    }

    public static final void dispatchMapClick(MapView mapView, LatLng latLng) {
        View.OnClickListener mapClickListener = mapView.mapClickListener;
        if (mapClickListener != null) {
            mapClickListener.onClick(mapView);
        }
    }

    public final void refresh() {
        // Stopping and then starting cycles the base map view through its lifecycle without
        // creating it again.
        onStop();
        onStart();
    }

    public final void bind(Module module, EventBus eventBus) {
        // The base view needs onCreate and onResume forwarded before it renders; the null bundle
        // means no saved state is restored.
        onCreate(null);
        onResume();
        if (module != null) {
            ModuleProperties properties = module.getProperties();
            if (properties != null) {
                Region defaultRegion = properties.getDefaultRegion();
                if (defaultRegion != null) {
                    getMapAsync(googleMap -> moveCameraToRegion(defaultRegion, googleMap));
                }
            }
        }
        setWillNotDraw(false);

        // The bus is only stored here; registration waits for onAttachedToWindow, so bind must
        // come before attach for events to arrive.
        this.eventBus = eventBus;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (eventBus != null) {
            registered = true;
            eventBus.register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // registered keeps a bus that was never registered, for example when bind ran after
        // attach, from being unregistered.
        if (registered && eventBus != null) {
            registered = false;
            eventBus.unregister(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, canvas.getWidth(), canvas.getHeight(), linePaint);
    }

    @Subscribe
    public final void onNearbyLocationsUpdated(AppEvents.NearbyLocationsEvent event) {
        this.showNearbyLocations(event.locations);
    }

    @Subscribe
    public final void onUserLocationUpdated(AppEvents.LocationEvent event) {
        this.moveCameraToUserLocation(event.location);
    }

    public final void showNearbyLocations(List<? extends LocationSummary> locations) {
        // Null or empty lists return before touching the map, so no base map request is made.
        if (locations == null || locations.isEmpty()) {
            return;
        }
        getMapAsync(googleMap -> addMarkers(locations, this, googleMap));
    }

    public final void attachGoogleMap(GoogleMap googleMapLocal) {
        synchronized (MapView.class) {
            googleMap = googleMapLocal;
            googleMapLocal.setOnMapClickListener(googleMapClickListener);
            // A map with scrolling disabled lets the parent intercept, so a static map inside a
            // scrolling container still lets the container scroll.
            interceptTouches = googleMapLocal.getUiSettings().isScrollGesturesEnabled();

            // Pending callbacks run with the new map in the order they were queued, and each one
            // is removed after it runs.
            Iterator<OnMapReadyCallback> pendingMapReadyCallbackIterator = pendingMapReadyCallbacks.iterator();
            while (pendingMapReadyCallbackIterator.hasNext()) {
                pendingMapReadyCallbackIterator.next().onMapReady(googleMapLocal);
                pendingMapReadyCallbackIterator.remove();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void setOnMapClickListener(View.OnClickListener listener) {
        mapClickListener = listener;
    }

    public void moveCameraToUserLocation(Location location) {
        // A null fix is ignored; the coordinates are copied out now, so the queued lambda captures
        // two doubles rather than the Location.
        if (location == null) {
            return;
        }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        getMapAsync(googleMap -> moveCameraToLocation(this, latitude, longitude, googleMap));
    }

    public static final void onMapReady(MapView mapView, GoogleMap googleMap) {
        mapView.attachGoogleMap(googleMap);
    }

    public static final class Defaults {}
}
