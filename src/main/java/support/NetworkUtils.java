package support;

import android.content.Context;

import network.ConnectivityHelper;

/** Whether the device has a network now: the same check as network.ConnectivityHelper. */
public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        // Only delegates, so changes to the check belong in ConnectivityHelper.
        return ConnectivityHelper.isConnected(context);
    }
}
