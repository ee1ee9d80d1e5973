/*
 * Application class that sets up process-wide state and shows an app-open ad when the app returns
 * to the foreground. onCreate publishes the singleton, sets the shared preferences used through
 * AppUtils, registers for activity callbacks, starts a startup thread, creates an empty
 * AppOpenAdManager, observes the process lifecycle, starts a foreground service when notifications
 * may be posted, and schedules a one-time worker. onActivityStarted records the activity to use,
 * and the process-level onStart shows the ad over it. showNotificationIfDue limits reminders with
 * a timestamp kept in preferences.
 */
package com.lib.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.activity.StartupRunnable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.AppOpenAdManager;

import callback.ActivityRef;

import com.bumptech.glide.AppUtils;
import com.lib.base.activity.StartActivity;
import com.lib.base.services.ServiceManager;
import com.lib.base.utils.OneTimeWorker;

import contextutil.ContextHelper;

import feature.FeatureType;

import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import work.OneTimeRequest;
import work.OneTimeRequestBuilder;
import work.RequestBuilder;

import workimpl.WorkScheduler;

import workutils.WorkStateObserver;

public class CellCleaner extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Assigned in onCreate and null before it runs.
     */
    public static CellCleaner instance;

    /**
     * The last activity started while no app-open ad was showing; onStart uses it as the place to
     * show the ad.
     */
    public Activity currentActivity;

    /**
     * When true, onStart returns before trying to show an app-open ad.
     */
    public boolean  adDisplayed ;

    public AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Set before anything else here touches AppUtils.prefs; showNotificationIfDue and the
        // ad-interval checks in BaseInterAdActivity read from it.
        AppUtils.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        registerActivityLifecycleCallbacks(this);
        new Thread(new StartupRunnable(this, 8)).start();

        // The manager starts with no ad, not loading, not showing and a load time of zero.
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.appOpenAd = null;
        manager.isLoadingAd = false;
        manager.isShowingAd = false;
        manager.loadTime = 0L;
        adManager = manager;
        // Observing ProcessLifecycleOwner makes onStart fire once when the whole app comes to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Start foreground service only if notifications are allowed
        if (ContextHelper.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            startServiceIfNeeded();
        }
        // Scheduled on every process start, whether or not the notification permission is held.
        scheduleOneTimeWork();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e("onMoveToForeground", "onMoveToForeground");

    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        if (currentActivity != null) {
            Log.e("onMoveToForeground", currentActivity.getClass().getName());
        }

        // StartActivity is skipped. Any activity whose lower-cased class name contains
        // "adactivity" or "audiencenetworkactivity" is also skipped, so the ad is not placed over
        // another ad screen. Example: a class named com.x.AdActivity lowercases to
        // com.x.adactivity and is skipped.
        if(currentActivity != null && !( currentActivity instanceof StartActivity)) {
            if (adDisplayed) return;
            if (!currentActivity.getClass().getName().toLowerCase().contains("adactivity") && !currentActivity.getClass().getName().toLowerCase().contains("audiencenetworkactivity")) {

                AppOpenAdManager manager = adManager;
                if (manager != null) {
                    manager.showAdIfAvailable(currentActivity, new ActivityRef(manager));
                }
            }
        }
    }



    @Override
    public final void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Activities started while the app-open ad is showing are not recorded, so currentActivity
        // keeps the last one started outside the ad.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {

    }


    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Synchronized on the application, so two concurrent callers cannot both pass the interval
     * check and both show a reminder. It does nothing while notifications are disabled. The first
     * call only stores the current time, and later calls show at most one reminder per
     * AlarmManager.INTERVAL_HALF_HOUR.
     */
    public final synchronized void showNotificationIfDue() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }

        long lastTime = AppUtils.prefs.getLong("notification_time", 0L);

        if (lastTime == 0) {
            AppUtils.prefs.edit().putLong("notification_time", System.currentTimeMillis()).apply();
            return;
        }

        // Example: if the time was stored at t, a call at t+20 minutes returns, and a call at t+31
        // minutes stores the new time and shows a reminder.
        if (System.currentTimeMillis() - lastTime < AlarmManager.INTERVAL_HALF_HOUR) {
            return;
        }

        // The timestamp is written before the reminder is chosen, so the next half-hour window
        // starts now even if showing the reminder fails.
        AppUtils.prefs.edit().putLong("notification_time", System.currentTimeMillis()).apply();

        Random rand = new Random();
        // nextInt(2) yields 0 or 1, choosing the junk-files or the antivirus reminder with equal
        // chance.
        int value = rand.nextInt(2);
        if (value == 0) {
            AppUtils.showReminder(this, FeatureType.JUNK_FILES);
        } else {
            AppUtils.showReminder(this, FeatureType.ANTIVIRUS);
        }
    }

    /**
     * Runs the state observer on the scheduler's task thread first, then enqueues a single
     * OneTimeWorker run with a 30-second initial delay.
     */
    public final void scheduleOneTimeWork() {
        // Get the WorkManager instance
        WorkScheduler workManager = WorkScheduler.getInstance(this);

        WorkStateObserver stateObserver = new WorkStateObserver(workManager);
        workManager.taskExecutor.executeOnTaskThread(stateObserver);

        // Define a OneTimeWorkRequest to run your OneTimeWorker once after 30 seconds
        RequestBuilder builder = new OneTimeRequestBuilder(OneTimeWorker.class);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.workSpec.initialDelay = unit.toMillis(30L);
        // Rejects a delay that would overflow when added to the current time; 30000 ms is far
        // below that limit.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.workSpec.initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        OneTimeRequest request = builder.build();

        // Enqueue the OneTimeWorkRequest
        WorkScheduler.getInstance(this).enqueue(Collections.singletonList(request));
    }

    /**
     * Returns early when any running service reports ServiceManager's class name. If
     * ActivityManager is null, the scan is skipped and a start is attempted anyway.
     */
    public final void startServiceIfNeeded() {
        String serviceName = ServiceManager.class.getName();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceName.equals(service.service.getClassName())) {
                    return; // already running
                }
            }
        }

        Intent intent = new Intent(this, ServiceManager.class);
        // If starting fails, the app carries on without the service, and no retry is made here.
        try {
            ContextCompat.startForegroundService(getApplicationContext(), intent);
        } catch (Exception e) {
            // failures to start the service are ignored
        }
    }
}
