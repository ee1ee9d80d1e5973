/*
 * Tests the running-apps screen and its permission notice. Faked usage events, a faked memory
 * reading and an inline AsyncTask executor let AppProcessActivity build its list during setup. The
 * list must hold only apps used in the last day, with launch and session counts, plus the RAM line
 * and a percentage. Stop opens ResultActivity with click_button 6. The notice screen opens the
 * usage-access settings with a follow-up hint, then goes on to the list once access is granted and
 * it resumes.
 */
package com.lib.process.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.bumptech.glide.AppUtils;
import com.lib.base.activity.ResultActivity;
import com.lib.base.model.AppProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppProcessActivityTest {

    @Test
    public void listsTheAppsUsedTodayWithTheirCountsShowsMemoryAndStopEndsOnResultCode6() {
        Context app = RuntimeEnvironment.getApplication();
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // mail, maps, mail again in the last hour (each resumed then paused), and an app used two days ago
        String[] turns = {"com.example.mail", "com.example.maps", "com.example.mail"};
        for (int i = 0; i < turns.length; i++) {
            // With i = 0, 1, 2, each app resumes at 60, 40 and 20 minutes ago and pauses one
            // minute later. That gives mail two separate sessions and maps one.
            addEvent(usage, turns[i], now - (60 - 20 * i) * 60_000L, UsageEvents.Event.ACTIVITY_RESUMED);
            addEvent(usage, turns[i], now - (59 - 20 * i) * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED);
        }
        // Used 48 hours ago, so this app must not be listed.
        addEvent(usage, "com.example.old", now - 48 * 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Shifts give 8 GiB total and 2 GiB free, so 6 GiB are in use.
        memory.totalMem = 8L << 30;
        memory.availMem = 2L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // A "last time" of now keeps an ad screen out of the way of the Stop click.
        AppUtils.prefs.edit().putLong("last time", System.currentTimeMillis()).commit();
        // Runs AsyncTask work inline, so the list is filled before the looper is drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        AppProcessActivity activity = Robolectric.buildActivity(AppProcessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, AppProcess> listed = new HashMap<>();
        for (AppProcess process : activity.processes) {
            listed.put(process.getPackageName(), process);
        }
        assertEquals(2, listed.size());
        assertEquals(2, listed.get("com.example.mail").getLaunchCount());
        assertEquals(2, listed.get("com.example.mail").getSessionCount());
        assertEquals(1, listed.get("com.example.maps").getLaunchCount());
        assertEquals(1, listed.get("com.example.maps").getSessionCount());
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());

        // Used over total: 6.00 GB of 8.00 GB, and 6 / 8 = 75%, shown both as text and as the
        // progress bar.
        assertEquals("6.00 GB/8.00 GB", activity.binding.tvRam.getText().toString());
        assertEquals("75", activity.binding.tvPercent.getText().toString());
        assertEquals(75, activity.binding.progressbar.getProgress());

        activity.binding.btnStop.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(6, result.getIntExtra("click_button", -1));
    }

    @Test
    public void noticeAsksForUsageAccessAndOpensTheListOnceGranted() {
        Context app = RuntimeEnvironment.getApplication();
        // The controller is kept so the activity can later be paused and resumed, which makes it
        // check the permission again.
        ActivityController<AppProcessNoticeActivity> controller =
                Robolectric.buildActivity(AppProcessNoticeActivity.class).setup();
        AppProcessNoticeActivity notice = controller.get();
        notice.binding.btnGrant.performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(notice).getNextStartedActivity().getAction());
        // After 300 ms the notice starts a second screen, whose extra names the settings action
        // being asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(notice).getNextStartedActivity().getStringExtra("permission name"));

        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Resuming after access is granted makes the notice open AppProcessActivity.
        controller.pause().resume();
        assertEquals(AppProcessActivity.class.getName(),
                shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Adds one usage event with the given package, time and type to the shadow UsageStatsManager
     * that the activity queries.
     */
    private static void addEvent(UsageStatsManager usage, String packageName, long time, int type) {
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName).setTimeStamp(time).setEventType(type).build());
    }
}
