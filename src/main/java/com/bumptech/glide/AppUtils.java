package com.bumptech.glide;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.allatix.cellcleaner.R;
import com.lib.base.activity.StartActivity;

import feature.FeatureType;

import java.util.Locale;

/** The app's shared helpers: its preferences and small static utilities. */
public final class AppUtils {
    /** The app's preferences, opened by CellCleaner.onCreate. */
    public static SharedPreferences prefs;

    /** A byte count as text in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.50 KB". */
    public static String formatSize(long size) {
        // All negative sizes also land here, e.g. -5 gives "-5 B".
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Runs at least once because size is 1024 or more here; it stops at TB, so 1024^5 bytes
        // gives "1024.00 TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as the decimal point; rounding can show 1048575 as "1024.00 KB".
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /** Whether the app has been granted usage access (the GET_USAGE_STATS app op). */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT and MODE_IGNORED both return false.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /** Posts the reminder for a feature; tapping it opens StartActivity with that feature's code. */
    public static void showReminder(Context context, FeatureType feature) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating an existing channel again leaves its importance as it was, so calling this on
        // every reminder is harmless.
        manager.createNotificationChannel(new NotificationChannel("reminder",
                context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("click_button", feature.getId());
        // The feature id as request code keeps one PendingIntent per feature; FLAG_UPDATE_CURRENT
        // refreshes its extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, feature.getId(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String title = context.getString(feature.getTitleRes());
        Notification notification = new Notification.Builder(context, "reminder")
                .setSmallIcon(R.drawable.keep_ic_notification)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.reminder_text, title))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // A fixed id means each new reminder replaces the one still showing.
        manager.notify(10002, notification);
    }
}
