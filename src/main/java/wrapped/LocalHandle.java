package wrapped;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Wraps a local object in a binder so it can be passed as a RemoteHandle. */
public final class LocalHandle extends Binder implements RemoteHandle {
    public final Object value;

    public LocalHandle(Object value) {
        this.value = value;
        // After this, queryLocalInterface(DESCRIPTOR) returns this object, so same-process callers
        // get it back directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The same-process handle itself when the binder is local, else a handle on the remote binder; null for null. */
    public static RemoteHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // Only a RemoteHandle is returned directly; any other local interface is wrapped like a
        // remote binder.
        if (local instanceof RemoteHandle) {
            return (RemoteHandle) local;
        }
        // The lambda is asBinder, handing out the remote binder unchanged.
        return () -> binder;
    }
}
