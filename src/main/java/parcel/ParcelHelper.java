package parcel;

import android.os.IInterface;
import android.os.Parcel;

/** Writes binder arguments the way the remote stubs read them. */
public final class ParcelHelper {
    private ParcelHelper() {}

    /** A null interface travels as a null binder. */
    public static void writeBinder(Parcel data, IInterface value) {
        // Lets callers pass no interface without a NullPointerException.
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
