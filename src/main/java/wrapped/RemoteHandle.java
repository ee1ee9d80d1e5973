package wrapped;

import android.os.IInterface;

/** An object handed across a binder call as an opaque handle. */
public interface RemoteHandle extends IInterface {
    /**
     * Both ends of a binder call must use this same descriptor for the local lookup to match.
     */
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
