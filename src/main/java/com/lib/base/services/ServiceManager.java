/*
 * Keeps a foreground service running with an ongoing custom notification that holds four shortcut
 * buttons and a network speed text. onStartCommand posts that notification with "0 KB/s". It also
 * registers a receiver for screen and unlock broadcasts, records the device-wide received and sent
 * byte totals in rxBytes and txBytes, and starts a single-thread scheduler that runs AppRunnable.
 * The receiver and the scheduler are created only while their fields are null, so repeated start
 * commands reuse one of each. onDestroy unregisters and shuts them down, then clears the fields.
 */
package com.lib.base.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.TrafficStats;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.activity.AppRunnable;
import androidx.core.content.ContextCompat;

import compat.NotificationBuilder;

import com.google.android.gms.internal.ads.ForegroundStarter;
import com.allatix.cellcleaner.R;
import com.lib.base.activity.StartActivity;
import com.lib.base.receiver.AlarmReceiver;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ServiceManager extends Service {
    /**
     * Device-wide byte totals since boot, taken from TrafficStats on every start command and held
     * in public fields.
     */
    public long rxBytes = 0;
    public long txBytes = 0;
    public AlarmReceiver alarmReceiver;
    public ScheduledExecutorService speedUpdater;

    /**
     * The index becomes both the "click_button" extra and the request code. Extras do not make
     * PendingIntents distinct, so without different request codes the four buttons would share one
     * intent, and all four would carry the last extra. FLAG_IMMUTABLE stops the extra from being
     * filled in or changed later.
     */
    public final PendingIntent buildPendingIntent(int index) {
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.putExtra("click_button", index);
        return PendingIntent.getActivity(
                getApplicationContext(),
                index,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * Builds the compact and expanded layouts with the same four button targets (0, 7, 1 and 3).
     * Only the compact layout gets the speed text.
     */
    public final Notification buildNotification(String netSpeedText) {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.layout_notification_manager);
        views.setOnClickPendingIntent(R.id.llClean, buildPendingIntent(0));
        views.setOnClickPendingIntent(R.id.llAnti, buildPendingIntent(7));
        views.setOnClickPendingIntent(R.id.llApp, buildPendingIntent(1));
        views.setOnClickPendingIntent(R.id.llSimilar, buildPendingIntent(3));
        views.setTextViewText(R.id.tvNet, netSpeedText);

        RemoteViews views2 = new RemoteViews(getPackageName(), R.layout.layout_notification_manager_big);
        views2.setOnClickPendingIntent(R.id.llClean, buildPendingIntent(0));
        views2.setOnClickPendingIntent(R.id.llAnti, buildPendingIntent(7));
        views2.setOnClickPendingIntent(R.id.llApp, buildPendingIntent(1));
        views2.setOnClickPendingIntent(R.id.llSimilar, buildPendingIntent(3));

        // The builder starts on channel "toolbar", but channelId is set to "10001" before build,
        // so the notification is posted on that channel.
        NotificationBuilder builder = new NotificationBuilder(this, "toolbar");
        builder.contentView = views;
        builder.bigContentView = views2;
        builder.notification.icon = R.drawable.keep_ic_notification;
        builder.visibility = Notification.VISIBILITY_SECRET;
        builder.priority = Notification.PRIORITY_MAX;
        builder.groupKey = "toolbar";
        builder.notification.when = System.currentTimeMillis();
        builder.color = ContextCompat.getColor(this, R.color.base_color);

        // no sound for this notification
        Notification notification = builder.notification;
        notification.sound = null;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

        // On devices whose manufacturer or brand matches "samsung", the compact layout is also
        // used as the heads-up view.
        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)
                || Build.BRAND.toLowerCase().contains("samsung")) {
            builder.headsUpContentView = views;
        }

        // The channel is created again on every build. For an existing id, the platform keeps the
        // importance and other settings the channel already has. The id "10001" matches the
        // foreground notification id used in showForegroundNotification.
        String channelId = "10001";
        String mChannelName = "10001";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(channelId, mChannelName, importance);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(mChannel);
        builder.channelId = channelId;

        return builder.build();
    }

    /**
     * Any exception from building the notification or from going to the foreground is caught and
     * dropped. When that happens the call leaves no notification and reports no error.
     */
    public final void showForegroundNotification(String netSpeedText) {
        try {
            // From Android 14 the notification goes through ForegroundStarter.start instead of a
            // direct startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundStarter.start(this, buildNotification(netSpeedText));
            } else {
                startForeground(10001, buildNotification(netSpeedText));
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be used by starting it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // The fields are cleared so that the null checks in onStartCommand stay consistent with
        // what is actually registered and running.
        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }
        if (speedUpdater != null) {
            speedUpdater.shutdownNow();
            speedUpdater = null;
        }

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command reposts the notification with the starting text, even when an
        // updater from an earlier command is already running.
        showForegroundNotification("0 KB/s");
        if (alarmReceiver == null) {
            alarmReceiver = new AlarmReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Registered with RECEIVER_EXPORTED so that the system screen and unlock broadcasts
            // reach it.
            registerReceiver(alarmReceiver, filter, Context.RECEIVER_EXPORTED);
        }

        // The baselines are reset on every start command, including when the updater is already
        // running.
        rxBytes = TrafficStats.getTotalRxBytes();
        txBytes = TrafficStats.getTotalTxBytes();

        // The first run comes 2 s after start, then 2 s after each run ends (fixed delay, not
        // fixed rate); one updater per service, stopped in onDestroy.
        if (speedUpdater == null) {
            speedUpdater = Executors.newScheduledThreadPool(1);
            speedUpdater.scheduleWithFixedDelay(new AppRunnable(this, 24), 2, 2, TimeUnit.SECONDS);
        }

        // For a started Service, the default return value asks the system to recreate the service
        // after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
