package com.google.android.gms.internal.ads;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Foreground start with the service type the manifest declares (needed from Android 14). */
public final class ForegroundStarter {
    public static void start(Service service, Notification notification) {
        // Id 10001 differs from the reminder's 10002, so neither notification replaces the other.
        service.startForeground(10001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
