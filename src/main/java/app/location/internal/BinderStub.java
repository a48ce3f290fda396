/*
 * The base for callback objects handed to the location service. onTransact checks the interface
 * token of each incoming call, then passes the call to the subclass's dispatchTransaction.
 */
package app.location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a callback that the location service calls: checks the interface token of
 * each call and hands it to dispatchTransaction.
 */
public abstract class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        // attachInterface makes queryLocalInterface return this object for the same descriptor, so
        // an in-process caller reaches it without parcels.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; returns false for a code this callback does not know. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System transactions (interface queries, dumps) are answered by Binder itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the token the caller wrote does not
            // match this object's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A system code that Binder did not answer also reaches the subclass here.
        return dispatchTransaction(code, data, reply, flags);
    }
}
