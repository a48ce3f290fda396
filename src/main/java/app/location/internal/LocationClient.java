/*
 * Connection to the location service, built on GmsClient. The base client binds using the start
 * action and descriptor given here. createServiceInterface turns the returned binder into a
 * GoogleLocationManagerService, which ServiceSupplierImpl hands to FusedLocationManager. The
 * client name travels to the service in the extra-arguments bundle.
 */
package app.location.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import locationapi.LocationFeatures;

public class LocationClient extends com.google.android.gms.common.internal.GmsClient {
    public final String clientName;
    public final ServiceSupplier<GoogleLocationManagerService> serviceSupplier;

    public LocationClient(Context context, Looper looper, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String clientName,
            com.google.android.gms.common.internal.ClientSettings clientSettings) {
        // 23 and the client settings are passed to the base class unchanged.
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);

        // The supplier keeps this client, so callers can both check the connection and fetch the
        // service through it.
        this.serviceSupplier = new ServiceSupplierImpl(this);
        this.clientName = clientName;
    }

    public static void disconnectClient(LocationClient client) {
        // checkConnected comes from the base client; callers use this method as a connection check
        // before each service call.
        client.checkConnected();
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null service.
        if (iBinder == null) {
            return null;
        }
        // A local object that implements the interface is used directly. A remote binder is
        // wrapped in the proxy, which marshals each call.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        if (queryLocalInterface instanceof GoogleLocationManagerService) {
            return (GoogleLocationManagerService) queryLocalInterface;
        }
        return new GoogleLocationManagerServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String getStartServiceAction() {
        // This is the intent action used to bind to the service. It is paired with the descriptor
        // returned by getServiceDescriptor.
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final int getMinApkVersion() {
        // This is returned to the base client as the minimum version it requires.
        return 11717000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // The feature list reported to the base client comes from LocationFeatures.ALL.
        return LocationFeatures.ALL;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.clientName);
        return bundle;
    }
}
