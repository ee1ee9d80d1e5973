/*
 * Wraps a remote binder as an IInterface and returns it unchanged from asBinder. It defines no
 * calls of its own.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetIdCallbackProxy implements IInterface {  // wraps a remote binder
    public final IBinder remote;

    public AppSetIdCallbackProxy(IBinder iBinder) {
        super();
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
