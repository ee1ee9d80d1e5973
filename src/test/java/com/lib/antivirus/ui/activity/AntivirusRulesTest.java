/*
 * Tests the scan screen's rules by feeding results straight into the static addScanResult with
 * hand-built AppInfo items, without a real scan. A last argument of true counts toward folderCount
 * and false toward appCount. screen writes development_settings_enabled into secure settings
 * before building the activity, and start-up reads it to decide on a USB debugging warning.
 * Progress is checked in three bands: a timer up to 33, folder results up to 66 and app results up
 * to 100.
 */
package com.lib.antivirus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.lib.base.model.VirusChild;
import com.trustlook.sdk.data.AppInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score bands, the progress arithmetic and the USB-debugging entry of the scan screen. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusRulesTest {

    /**
     * Builds a minimal AppInfo; only the package name and the score change between calls.
     */
    static AppInfo item(String packageName, int score) {
        AppInfo info = new AppInfo(packageName);
        info.setAppName("x");
        info.setApkPath("/x");
        info.setScore(score);
        return info;
    }

    static AntivirusMainActivity screen(int developerSettings) {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                "development_settings_enabled", developerSettings);
        return Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
    }

    @Test
    public void scoresBelow6AreSafe6And7Warn8AndUpAreDanger() {
        AntivirusMainActivity activity = screen(0);
        // Folder results with scores 5, 6, 7 and 8: 5 lands in neither list, 6 and 7 are expected
        // as warnings, and 8 as danger.
        AntivirusMainActivity.addScanResult(activity, 1, 5, item("", 5), true);
        AntivirusMainActivity.addScanResult(activity, 2, 5, item("", 6), true);
        AntivirusMainActivity.addScanResult(activity, 3, 5, item("", 7), true);
        AntivirusMainActivity.addScanResult(activity, 4, 5, item("", 8), true);
        // An app result with score 10 adds a second danger entry, expected to be of type APP.
        AntivirusMainActivity.addScanResult(activity, 1, 1, item("com.bad.app", 10), false);

        assertEquals(2, activity.warningChildren.size());
        assertEquals(2, activity.dangerChildren.size());
        assertEquals(3, activity.folderCount);
        assertEquals(1, activity.appCount);
        assertEquals(VirusChild.APP, ((VirusChild) activity.dangerChildren.get(1)).getType());
    }

    @Test
    public void progressClimbsTo33ThenFoldersFillTo66AndAppsTo100() {
        AntivirusMainActivity activity = screen(0);
        // One step every 100 ms; start-up may already have run some.
        int start = activity.progress;
        // One 100 ms step is expected to add exactly one point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(start + 1, activity.progress);
        // Idling 32 - start more steps brings progress exactly to 33, and the bar shows the same
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((32 - start) * 100L));
        assertEquals(33, activity.progress);
        assertEquals(33, activity.binding.pbProgress.getProgress());

        // Folder results map the second and third arguments onto 33 to 66. For 5 of 10: 33 + 33 *
        // 5 / 10 = 33 + 16 = 49 with integer division, and 10 of 10 gives 66.
        AntivirusMainActivity.addScanResult(activity, 5, 10, item("", 0), true);
        assertEquals(49, activity.progress);
        AntivirusMainActivity.addScanResult(activity, 10, 10, item("", 0), true);
        assertEquals(66, activity.progress);
        // App results map onto 66 to 100. For 1 of 3: 66 + 34 / 3 = 66 + 11 = 77, and 3 of 3 gives
        // 100.
        AntivirusMainActivity.addScanResult(activity, 1, 3, item("com.some.app", 0), false);
        assertEquals(77, activity.progress);
        AntivirusMainActivity.addScanResult(activity, 3, 3, item("com.some.app", 0), false);
        assertEquals(100, activity.binding.pbProgress.getProgress());
    }

    @Test
    public void developerSettingsOnAddTheUsbDebuggingWarning() {
        // With developer settings on, one PRIVACY warning named USB debugging is expected, and it
        // is counted in debugThreatCount.
        AntivirusMainActivity activity = screen(1);
        assertEquals(1, activity.debugThreatCount);
        assertEquals(1, activity.warningChildren.size());
        VirusChild child = (VirusChild) activity.warningChildren.get(0);
        assertEquals(VirusChild.PRIVACY, child.getType());
        assertEquals("USB debugging", child.getAppInfo().getAppName());
        // With the setting off, no warning is expected.
        assertTrue(screen(0).warningChildren.isEmpty());
    }
}
