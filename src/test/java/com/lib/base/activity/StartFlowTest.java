/*
 * Follows the launcher's start screen to home: the first-launch permission dialog and its link
 * text, a click_button code forwarded through home to a feature screen, the usage-access check in
 * front of the process screens, and the toolbar's drawer toggle. setUp grants notification
 * permission before each test. launch builds StartActivity from an intent and runs two seconds of
 * main looper time so delayed work has happened before the test looks at dialogs or started
 * activities.
 */
package com.lib.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.allatix.cellcleaner.R;
import com.lib.main.activity.MainActivity;
import com.lib.process.activity.AppProcessActivity;
import com.lib.process.activity.AppProcessNoticeActivity;
import com.lib.similar.activity.SimilarPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.ClickableLinkSpan;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private StartActivity launch(Intent intent) {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * The intent a launcher would use, resolved from the manifest's LAUNCHER entry for this
     * package.
     */
    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstLaunchAsksOnceThenReachesHome() {
        // The manifest must name StartActivity as launcher; on first launch the dialog is up and
        // nothing is started until it is answered.
        assertEquals(StartActivity.class.getName(), launcherIntent().getComponent().getClassName());
        StartActivity first = launch(launcherIntent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission request", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertNull(Shadows.shadowOf(first).getNextStartedActivity());

        // Confirm closes the dialog, starts MainActivity and finishes the start screen.
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        ShadowDialog.reset();
        // With the earlier dialog cleared from ShadowDialog, a second launch must go straight to
        // MainActivity with no dialog, so the first launch's answer has to persist.
        StartActivity second = launch(launcherIntent());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogLinkDropsTheBrackets() {
        launch(launcherIntent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence text = ((TextView) dialog.findViewById(R.id.tvContent)).getText();
        // The content must show no '[' and carry exactly one ClickableLinkSpan, covering the words
        // Privacy Policy.
        assertFalse(text.toString().contains("["));
        Spanned spanned = (Spanned) text;
        ClickableLinkSpan[] spans = spanned.getSpans(0, text.length(), ClickableLinkSpan.class);
        assertEquals(1, spans.length);
        assertEquals("Privacy Policy", text.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void clickButtonCodeOpensItsScreen() {
        // Code 3 passes through: cancelling the dialog still starts home with click_button 3, and
        // MainActivity built from that intent starts SimilarPhotoActivity with the same code.
        Intent intent = launcherIntent().putExtra("click_button", 3);
        StartActivity start = launch(intent);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnCancel).performClick();
        Intent home = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(3, home.getIntExtra("click_button", -1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Intent feature = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SimilarPhotoActivity.class.getName(), feature.getComponent().getClassName());
        assertEquals(3, feature.getIntExtra("click_button", -1));
    }

    @Test
    public void processesNeedUsageAccessFirst() {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // With the usage-stats op ignored, feature 6 opens the notice screen; once the op is
        // allowed, it opens the process screen itself.
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openFeature(6);
        assertEquals(AppProcessNoticeActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        main.openFeature(6);
        assertEquals(AppProcessActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Takes the first ImageButton among the toolbar's children as the navigation icon, and fails
     * the test if there is none.
     */
    private static View navigationButton(MainActivity main) {
        for (int i = 0; i < main.binding.toolbar.getChildCount(); i++) {
            if (main.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                return main.binding.toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The drawer slides in computeScroll, which only drawing calls: run its frames. */
    private static void settle(MainActivity main) {
        // Forty frames of 16 ms, about 640 ms in all, give the slide time to complete in either
        // direction.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.binding.drawerLayout.computeScroll();
        }
    }

    @Test
    public void toolbarTogglesTheDrawer() {
        // visible() beyond setup() attaches and lays out the window, so the drawer has sizes to
        // slide.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        navigationButton(main).performClick();
        settle(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        navigationButton(main).performClick();
        settle(main);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
