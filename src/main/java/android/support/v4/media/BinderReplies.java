package android.support.v4.media;

import android.os.Parcel;

import wrapped.LocalHandle;
import wrapped.RemoteHandle;

/** Reads the replies of binder calls. */
public final class BinderReplies {
    private BinderReplies() {}

    /** Reads the handle a binder call returned, then recycles the reply. */
    public static RemoteHandle readHandle(Parcel reply) {
        RemoteHandle handle = LocalHandle.asInterface(reply.readStrongBinder());
        // The handle is read before the reply is recycled; once recycled, the Parcel must not be
        // read.
        reply.recycle();
        return handle;
    }
}
