package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a binder interface: each call is one parcel sent under its transaction code. */
public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    /**
     * Used for every transact, e.g. 0 for a two-way call.
     */
    public final int flags;

    public RemoteProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token, as the remote side's enforceInterface expects. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data (and recycles it) and returns the reply, past its exception header, for the caller to read and recycle. */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, flags);
            // Rethrows here an exception the remote side wrote into the reply header.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            // The reply is recycled only on failure. On success the caller owns it.
            reply.recycle();
            throw e;
        } finally {
            // data is recycled in every case, so callers must not touch it afterwards.
            data.recycle();
        }
    }
}
