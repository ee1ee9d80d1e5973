/*
 * Wraps a context and its NotificationManager, looked up once in the constructor, alongside static
 * state shared by all instances: two lock objects, a set, a tag string and a dispatcher.
 */
package app.util;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public static NotificationDispatcher sideChannelManager;
    public final Context context;
    public final NotificationManager notificationManager;
    public static final Object lock = new Object();
    public static HashSet activeNotificationIds = new HashSet();
    public static final Object idLock = new Object();
    public static String lastTag;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
