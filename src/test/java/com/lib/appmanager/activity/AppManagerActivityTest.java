/*
 * Checks the app manager screen against a package manager holding two fake packages. install
 * writes a temp APK of a chosen byte length and registers it with Robolectric's shadow package
 * manager. The activity is built and polled through ScanTestSupport.waitFor until its background
 * listing fills appInfos, and indexOf finds a package inside a group. The test then reads rows
 * from the expandable adapter, checks sizes and button visibility, and drives the details and
 * uninstall intents, feeding a RESULT_OK back to see the row go.
 */
package com.lib.appmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.allatix.cellcleaner.R;
import com.lib.base.ScanTestSupport;
import com.lib.base.model.AppInfo;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * Registers a package whose APK exists on disk with exactly size bytes, so the size the screen
     * shows can be compared with formatSize of the same number. The test expects FLAG_SYSTEM to
     * put a package in the second group and 0 to put it in the first.
     */
    public static void install(String name, int flags, int size) throws Exception {
        File apk = File.createTempFile(name, ".apk");
        try (RandomAccessFile out = new RandomAccessFile(apk, "rw")) {
            // setLength grows the empty temp file to the requested length without writing any
            // content, e.g. 5 * 1024 * 1024 bytes for the game.
            out.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        // Both source paths name the same temp file, so either one leads to the same size.
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Linear search by package name within one group, returning -1 when absent; the test uses -1
     * to prove a package sits in one group only, or is gone after the uninstall.
     */
    static int indexOf(AppInfo group, String name) {
        List<ApplicationInfo> items = group.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).packageName)) return i;
        }
        return -1;
    }

    @Test
    public void installedAppsAreListedInTheirGroupsAndAnUninstallRemovesTheRow() throws Exception {
        install("com.example.game", 0, 5 * 1024 * 1024);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, 2048);

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // The listing fills on another thread, so the main looper is turned until appInfos has
        // entries; the hidden progress bar then shows loading ended.
        ScanTestSupport.waitFor(() -> !activity.appInfos.isEmpty());
        assertEquals(View.GONE, activity.binding.progressbar.getVisibility());

        // The user apps are expected first and the system apps second, and the user group's total
        // must equal its item count.
        AppInfo user = activity.appInfos.get(0);
        AppInfo system = activity.appInfos.get(1);
        assertEquals(activity.getString(R.string.user_apps), user.getTitle());
        assertEquals(user.getItems().size(), user.getTotal());
        int game = indexOf(user, "com.example.game");
        assertTrue(game >= 0 && indexOf(system, "com.example.game") < 0);
        assertTrue(indexOf(system, "com.example.system") >= 0 && indexOf(user, "com.example.system") < 0);

        // A null convertView makes the adapter inflate a fresh row; group 0 is the user group.
        View row = activity.adapter.getChildView(0, game, null, activity.binding.listview);
        assertEquals(com.bumptech.glide.AppUtils.formatSize(5 * 1024 * 1024), ((TextView) row.findViewById(R.id.tvSize)).getText().toString());
        View systemRow = activity.adapter.getChildView(1, indexOf(system, "com.example.system"), null, activity.binding.listview);
        assertEquals(com.bumptech.glide.AppUtils.formatSize(2048), ((TextView) systemRow.findViewById(R.id.tvSize)).getText().toString());
        // System apps get no uninstall button.
        assertEquals(View.GONE, systemRow.findViewById(R.id.btnUninstall).getVisibility());

        // A row opens the app's details; its uninstall button asks the system, and a RESULT_OK
        // removes the row.
        row.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadow.getNextStartedActivity().getAction());
        row.findViewById(R.id.btnUninstall).performClick();
        ShadowActivity.IntentForResult uninstall = shadow.getNextStartedActivityForResult();
        // The uninstall is started for a result with request code 1025 and a package: URI naming
        // the tapped row's package.
        assertEquals(1025, uninstall.requestCode);
        assertEquals("package:com.example.game", uninstall.intent.getDataString());
        // Feeding RESULT_OK back for that intent must shrink the user group by exactly one row.
        int before = user.getItems().size();
        shadow.receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertEquals(before - 1, user.getItems().size());
        assertEquals(-1, indexOf(user, "com.example.game"));
    }
}
