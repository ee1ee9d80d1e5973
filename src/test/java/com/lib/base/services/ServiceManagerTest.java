/*
 * Checks the foreground service behind the toolbar notification. Starting it posts notification
 * 10001 and registers an alarm receiver; each of the four toolbar buttons starts StartActivity
 * with its own click_button code; destroying it clears both the speed updater and the receiver. A
 * speed task run by hand turns the shadow traffic counters into the notification's speed text.
 */
package com.lib.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.AppRunnable;

import com.allatix.cellcleaner.R;
import com.lib.base.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    @Test
    public void startedServiceShowsTheToolbarInTheForegroundWithFourFeatureButtons() {
        Application app = RuntimeEnvironment.getApplication();
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, and that start is
        // what puts the service in the foreground.
        ServiceController<ServiceManager> controller = Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);
        ServiceManager service = controller.get();

        assertEquals(10001, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertNotNull(service.alarmReceiver);

        // The RemoteViews are inflated against the application, so performClick on a button fires
        // its click intent.
        View toolbar = notification.contentView.apply(app, null);
        int[] buttons = {R.id.llClean, R.id.llAnti, R.id.llApp, R.id.llSimilar};
        // Paired by index with the ids above: llClean 0, llAnti 7, llApp 1, llSimilar 3.
        int[] codes = {0, 7, 1, 3};
        for (int i = 0; i < buttons.length; i++) {
            toolbar.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(codes[i], started.getIntExtra("click_button", -1));
        }
        // The expanded layout carries the llSimilar button too.
        assertNotNull(notification.bigContentView.apply(app, null).findViewById(R.id.llSimilar));

        controller.destroy();
        assertTrue(service.speedUpdater == null && service.alarmReceiver == null);
    }

    @Test
    public void speedTextFollowsTheTrafficSinceTheLastReading() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager service = Robolectric.buildService(ServiceManager.class).create().get();
        AppRunnable update = new AppRunnable(service, 24);

        // Worked numbers: the first reading, 1000 bytes received and 1000 sent, must read 1000
        // B/s; the second adds 4096 + 2048 = 6144 bytes and must read 3.00 KB/s.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        update.run();
        assertEquals("1000 B/s", speedText(service, app));

        ShadowTrafficStats.setTotalRxBytes(1000 + 4096);
        ShadowTrafficStats.setTotalTxBytes(1000 + 2048);
        update.run();
        assertEquals("3.00 KB/s", speedText(service, app));
    }

    /**
     * Reads tvNet from the last foreground notification, so each update has to repost the
     * notification for its new text to show here.
     */
    private static String speedText(ServiceManager service, Application app) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        return ((TextView) notification.contentView.apply(app, null).findViewById(R.id.tvNet)).getText().toString();
    }
}
