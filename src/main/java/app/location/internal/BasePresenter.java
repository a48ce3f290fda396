/*
 * Wraps a remote binder for the calling side. A subclass starts each call with obtainData and
 * writes its arguments. It then passes the parcel to transactAndReply when it needs a result, or
 * to transactVoid when it does not. Both methods recycle the data parcel themselves, so the caller
 * must not touch it after the call.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of the location service: each call's data starts with the interface token, goes
 * to the remote binder under its transaction code, and an exception the service reports is thrown
 * here.
 */
public abstract class BasePresenter implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    protected BasePresenter(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token goes first, before any argument the subclass writes after this returns.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply, which the caller reads and recycles. */
    protected final Parcel transactAndReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous, so the reply is filled when transact returns.
            remote.transact(code, data, reply, 0);
            // Throws the exception the service wrote into the reply. On that path the reply is
            // recycled in the RuntimeException branch instead of being returned.
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            // rethrowFromSystemServer wraps the binder failure in an unchecked exception, so
            // callers need not declare RemoteException.
            throw e.rethrowFromSystemServer();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Sends the call and waits for it to be done. */
    protected final void transactVoid(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowFromSystemServer();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
