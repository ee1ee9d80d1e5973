package android.support.v4.media;

import android.os.Parcel;

import wrapped.LocalHandle;
import wrapped.RemoteHandle;

/** Shared string-building and reply-reading helpers. */
public final class c_2 {
    private c_2() {}

    public static String g(String text, int value) {
        return text + value;
    }

    public static String o(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder p(String text) {
        return new StringBuilder(text);
    }

    /** Reads the handle a binder call returned, then recycles the reply. */
    public static RemoteHandle w(Parcel reply) {
        RemoteHandle handle = LocalHandle.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }
}
