/*
 * Client-side bookkeeping for fused location requests made through the location service. Most
 * calls first verify the connection through LocationClient.disconnectClient, then fetch the
 * service from ServiceSupplierImpl and send it a request. Callback adapters are kept in maps keyed
 * by ListenerHolder keys, and each map is guarded by synchronizing on itself. This lets a later
 * remove call find the adapter that was registered and tell the service to drop it.
 */
package app.location.internal;

import android.content.Context;
import android.location.Location;
import android.os.IBinder;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationCallback;

public final class FusedLocationManager {
    /**
     * Maps a LocationCallback key to its adapter. requestLocationUpdates fills this map;
     * removeLocationUpdates and removeAllUpdates empty it.
     */
    public final Map<ListenerHolder.ListenerKey<LocationCallback>, FusedLocationCallbackAdapter> listenerHolders = new HashMap();

    /**
     * This is cast to ServiceSupplierImpl at every use, so the supplier passed in must be that
     * class or each call throws ClassCastException.
     */
    public final ServiceSupplier<GoogleLocationManagerService> serviceSupplier;
    public final Map<ListenerHolder.ListenerKey, PendingIntentListener> pendingIntentCallbacks;
    public final Map<ListenerHolder.ListenerKey<LocationListener>, LocationCallbackRelay> locationListenerHolders;

    public FusedLocationManager(Context context, ServiceSupplier<GoogleLocationManagerService> serviceSupplier) {
        this.serviceSupplier = serviceSupplier;

        this.locationListenerHolders = new HashMap();
        this.pendingIntentCallbacks = new HashMap();
    }

    public final void setMockMode(boolean enabled) throws android.os.RemoteException {
        // disconnectClient only calls checkConnected on the client, so this verifies a connection
        // before the service is fetched.
        LocationClient.disconnectClient(((ServiceSupplierImpl) this.serviceSupplier).client);
        ((ServiceSupplierImpl) this.serviceSupplier).getService().setMockMode(enabled);
        // The flag is set only after the service call returns, so a thrown RemoteException leaves
        // the recorded mode unchanged.
        this.mocking = enabled;
    }

    /**
     * Lets disableMockMode skip the service call when this manager never turned mock mode on.
     */
    public boolean mocking = false;

    public final void disableMockMode() throws android.os.RemoteException {
        if (this.mocking) {
            setMockMode(false);
        }
    }

    public final void removeAllUpdates() throws android.os.RemoteException {
        // The maps are handled one after another, each under its own lock. Every non-null entry is
        // sent a removal request, then the map is cleared. If a remote call throws, that map keeps
        // its entries and the maps after it are left untouched.
        synchronized (this.locationListenerHolders) {
            for (LocationCallbackRelay relay : this.locationListenerHolders.values()) {
                if (relay != null) {
                    ((ServiceSupplierImpl) this.serviceSupplier).getService().applyLocationRequestUpdate(GeofenceServiceSubcomponentImpl.removeLocationListener(relay, null));
                }
            }
            this.locationListenerHolders.clear();
        }
        synchronized (this.listenerHolders) {
            for (FusedLocationCallbackAdapter adapter : this.listenerHolders.values()) {
                if (adapter != null) {
                    ((ServiceSupplierImpl) this.serviceSupplier).getService().applyLocationRequestUpdate(GeofenceServiceSubcomponentImpl.removeLocationCallback(adapter, null));
                }
            }
            this.listenerHolders.clear();
        }
        synchronized (this.pendingIntentCallbacks) {
            for (PendingIntentListener listener : this.pendingIntentCallbacks.values()) {
                // Pending-intent listeners are removed with a version 2 FusedLocationUpdateRequest
                // that carries the listener as its binder and has no request or callback.
                if (listener != null) {
                    ((ServiceSupplierImpl) this.serviceSupplier).getService().requestFusedLocationUpdates(new FusedLocationUpdateRequest(2, null, listener, null));
                }
            }
            this.pendingIntentCallbacks.clear();
        }
    }

    public final Location getLastLocation(String provider) throws android.os.RemoteException {
        LocationClient.disconnectClient(((ServiceSupplierImpl) this.serviceSupplier).client);
        return ((ServiceSupplierImpl) this.serviceSupplier).getService().getCurrentLocation(provider);
    }

    @Deprecated
    public final Location getLastLocationLegacy() throws android.os.RemoteException {
        LocationClient.disconnectClient(((ServiceSupplierImpl) this.serviceSupplier).client);
        return ((ServiceSupplierImpl) this.serviceSupplier).getService().getLastLocation();
    }

    public final void requestLocationUpdates(DeepLinkCatcherActivitySubcomponentImpl request, ListenerHolder<LocationCallback> listenerHolder, FusedLocationProviderCallback callback) throws android.os.RemoteException {
        LocationClient.disconnectClient(((ServiceSupplierImpl) this.serviceSupplier).client);
        // If the holder has no key, no adapter is made and the method returns without contacting
        // the service.
        ListenerHolder.ListenerKey<LocationCallback> key = listenerHolder.getListenerKey();
        FusedLocationCallbackAdapter listener;
        if (key == null) {
            listener = null;
        } else {
            synchronized (this.listenerHolders) {
                // An adapter already stored for this key is reused, so repeated requests for one
                // listener share one adapter, and that adapter keeps the holder from the first
                // call. The put then simply stores it again.
                FusedLocationCallbackAdapter adapter = this.listenerHolders.get(key);
                if (adapter == null) {
                    adapter = new FusedLocationCallbackAdapter(listenerHolder);
                }
                this.listenerHolders.put(key, adapter);
                listener = adapter;
            }
        }

        // The service receives a GeofenceServiceSubcomponentImpl built from 1, the caller's
        // request, this adapter and the callback cast to IBinder.
        if (listener == null) {
            return;
        }
        ((ServiceSupplierImpl) this.serviceSupplier).getService().applyLocationRequestUpdate(new GeofenceServiceSubcomponentImpl(1, request, null, null, listener, (IBinder) callback));
    }

    public final void removeLocationUpdates(ListenerHolder.ListenerKey<LocationCallback> key, FusedLocationProviderCallback callback) throws android.os.RemoteException {
        LocationClient.disconnectClient(((ServiceSupplierImpl) this.serviceSupplier).client);
        // A null key throws NullPointerException with this message before any map is changed.
        Preconditions.checkNotNull(key, "Invalid null listener key");
        synchronized (this.listenerHolders) {
            // Removing the entry and calling the service both happen under the map lock. A
            // concurrent requestLocationUpdates for the same key therefore waits until the service
            // has been told. An unknown key does nothing further.
            FusedLocationCallbackAdapter adapter = this.listenerHolders.remove(key);
            if (adapter != null) {
                // Clearing the holder first means events still in flight for this adapter reach no
                // listener.
                adapter.clearListener();
                ((ServiceSupplierImpl) this.serviceSupplier).getService().applyLocationRequestUpdate(GeofenceServiceSubcomponentImpl.removeLocationCallback(adapter, callback));
            }
        }
    }
}
