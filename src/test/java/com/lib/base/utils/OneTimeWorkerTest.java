/*
 * Tests the reminder worker through WorkManager's test driver. The worker is started once and then
 * run one pending request at a time. Each run must enqueue a fresh request under the worker's
 * class-name tag. The test expects nothing to be posted until the stored "notification_time"
 * preference is more than half an hour old. Only then does one notification appear, and its tap
 * intent carries one of two click_button codes.
 */
package com.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.bumptech.glide.AppUtils;
import com.lib.base.CellCleaner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneTimeWorkerTest {
    private Application app;
    /**
     * Robolectric's shadow of this manager records every notification posted, so posts can be
     * counted without a device.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A SynchronousExecutor makes each worker run on the calling thread, so the worker has
        // finished before setInitialDelayMet returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void workerPostsTheReminderOnlyAfterHalfAnHourAndReschedulesItself() throws Exception {
        CellCleaner.instance.scheduleOneTimeWork();

        runPendingWorker();   // first run only stores the time
        runPendingWorker();   // within the half hour: nothing
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // Back-dating the stored time by 31 minutes puts it past the half-hour threshold, so the
        // next run must post.
        AppUtils.prefs.edit().putLong("notification_time", System.currentTimeMillis() - 31 * 60 * 1000L).commit();
        runPendingWorker();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // The pending intent's saved Intent shows which screen the notification opens and with
        // which click_button code.
        Intent opened = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        int code = opened.getIntExtra("click_button", -1);
        assertTrue("junk or antivirus, was " + code, code == 0 || code == 7);
    }

    /** Runs the one enqueued OneTimeWorker as if its delay had passed. */
    private void runPendingWorker() throws Exception {
        // Exactly one request is expected to be waiting; get() throws if none is enqueued, which
        // fails the test.
        WorkInfo pending = workers().stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED)
                .findFirst().get();
        // Marks only the initial delay as met, so the worker runs now, and with the synchronous
        // executor it runs at once.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(pending.getId());
        // it ran and enqueued the next run
        List<WorkInfo> next = workers().stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).toList();
        assertEquals(1, next.size());
        // A new id proves the worker enqueued a fresh request, rather than the old one simply
        // staying queued.
        assertNotEquals(pending.getId(), next.get(0).getId());
    }

    private List<WorkInfo> workers() throws Exception {
        // WorkManager tags each request with its worker class name, so this finds every run,
        // whether finished or waiting.
        return WorkManager.getInstance(app).getWorkInfosByTag(OneTimeWorker.class.getName()).get();
    }
}
