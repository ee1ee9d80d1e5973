package contextutil;

import android.content.Context;
import android.content.Intent;

/** Starts a service that will call startForeground (startForegroundService from Android 8). */
public final class ServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
