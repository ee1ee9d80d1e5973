/*
 * Tests the junk-clean flow. JunkScanActivity scans external storage and fills the static
 * JunkActivity.groupItems with four groups: APKs, temp files, logs and downloads. JunkActivity
 * then shows them in an expandable list whose checkboxes keep children, group boxes and junkSize
 * in step. Clean deletes the checked files and starts ResultActivity with the byte total. Other
 * tests cover refusing back during a scan and the usage-access row, which asks for the permission
 * and rescans once it is granted.
 */
package com.lib.junkclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import com.allatix.cellcleaner.R;
import com.lib.base.ScanTestSupport;
import com.lib.base.activity.ResultActivity;
import com.lib.base.model.ChildItem;
import com.lib.base.model.GroupItem;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Before
    public void storage() {
        // Environment.isExternalStorageManager() reads the first external dir, which Robolectric
        // lists only once one is added.
        ShadowEnvironment.addExternalDir("external");
    }

    /**
     * setLength gives each file an exact byte size without writing content, so group totals are
     * predictable.
     */
    static File file(File dir, String path, int size) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /**
     * Checks that a group's stored total and the sum of its children's sizes agree with the
     * expected size, and returns the group for further checks.
     */
    static GroupItem group(GroupItem group, long size) {
        assertEquals(size, group.getTotal());
        long sum = 0;
        for (ChildItem item : group.getItems()) sum += item.getCacheSize();
        assertEquals(size, sum);
        return group;
    }

    /**
     * Converts a group index to its list row: the packed position becomes a flat position, and
     * subtracting the first visible position gives the child index among the views on screen. It
     * only finds headers that are laid out.
     */
    static View header(JunkActivity activity, int group) {
        return activity.binding.listview.getChildAt(activity.binding.listview.getFlatListPosition(
                android.widget.ExpandableListView.getPackedPositionForGroup(group)) - activity.binding.listview.getFirstVisiblePosition());
    }

    @Test
    public void scanListsTheFourGroupsAndCleanDeletesTheCheckedFiles() throws Exception {
        ScanTestSupport.grantStorage();
        File apk = file(Environment.getExternalStorageDirectory(), "Old/app.apk", 3000);
        File tmp = file(Environment.getExternalStorageDirectory(), "Cache/a.tmp", 1000);
        File log = file(Environment.getExternalStorageDirectory(), "Logs/run.log", 500);
        // This one is made in the public Download folder; the other four are at the storage root.
        File download = file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "movie.pdf", 2000);
        File other = file(Environment.getExternalStorageDirectory(), "Docs/keep.txt", 100);
        // An APK in Download is neither listed nor counted.
        file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "setup.apk", 700);

        // click_button 0 starts the junk scan, and once it finishes, JunkActivity is started with
        // the results.
        Robolectric.buildActivity(JunkScanActivity.class, new Intent().putExtra("click_button", 0)).setup();
        Intent open = ScanTestSupport.waitForStart(JunkActivity.class);

        // The scan hands its groups over through this static list, not the intent, so the activity
        // built next reads the same objects.
        List<Object> groups = JunkActivity.groupItems;
        // Groups come in a fixed order: APK 3000, temp 1000, log 500, Download 2000. keep.txt
        // falls in none, and the Download APK is left out of both list and total.
        assertEquals(4, groups.size());
        GroupItem apkGroup = group((GroupItem) groups.get(0), 3000);
        assertEquals(apk.getPath(), apkGroup.getItems().get(0).getPath());
        assertEquals(tmp.getPath(), group((GroupItem) groups.get(1), 1000).getItems().get(0).getPath());
        assertEquals(log.getPath(), group((GroupItem) groups.get(2), 500).getItems().get(0).getPath());
        assertEquals(download.getPath(), group((GroupItem) groups.get(3), 2000).getItems().get(0).getPath());

        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class, open).setup().get();
        // A temp row shows its file icon.
        View tmpRow = activity.adapter.getChildView(1, 0, null, activity.binding.listview);
        assertNotNull(((android.widget.ImageView) tmpRow.findViewById(R.id.imgFileApk)).getDrawable());
        // Only the APKs start checked; the log group's box adds the log file.
        assertEquals(3000, activity.junkSize);
        header(activity, 2).findViewById(R.id.ckHeader).performClick();
        assertEquals(3500, activity.junkSize);
        // 3500 bytes / 1024 = 3.418 KB, which is shown to two places as "3.42" with the unit in
        // its own view.
        assertEquals("3.42", activity.binding.totalCache.getText().toString());
        assertEquals("KB", activity.binding.tvType.getText().toString());

        activity.binding.btnClean.performClick();
        Intent result = ScanTestSupport.waitForStart(ResultActivity.class);
        assertEquals(0, result.getIntExtra("click_button", -1));
        // The result carries the bytes actually checked, 3000 + 500, not the whole scan.
        assertEquals(3500, result.getLongExtra("junk_size", 0));
        assertFalse(apk.exists() || log.exists());
        // Unchecked groups keep their files, and files the scan never listed are untouched.
        assertTrue(tmp.exists() && download.exists() && other.exists());
    }

    @Test
    public void checkBoxesKeepGroupsChildrenAndTotalInStep() {
        // A hand-built group of 1 KB and 1.5 MB children is placed in the static list, so the
        // activity can be tested without a scan. The paths do not exist.
        GroupItem group = new GroupItem();
        group.setTitle("logs");
        List<ChildItem> items = new ArrayList<>();
        items.add(new ChildItem("a.log", "a.log", null, 1024, 5, "/none/a.log", false));
        items.add(new ChildItem("b.log", "b.log", null, 1572864, 5, "/none/b.log", false));
        group.setItems(items);
        group.setTotal(1573888);
        JunkActivity.groupItems = new ArrayList<>(List.of(group));
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        // With nothing checked the total reads 0.0, while the unit already shows MB.
        assertEquals("0.0", activity.binding.totalCache.getText().toString());
        assertEquals("MB", activity.binding.tvType.getText().toString());

        // The header expands its group; each checked child adds its size, and the group box is
        // checked only once all children are.
        header(activity, 0).performClick();
        assertTrue(activity.binding.listview.isGroupExpanded(0));
        // getChildView builds a fresh row bound to child 1, so clicking its box acts on that item.
        View second = activity.adapter.getChildView(0, 1, null, activity.binding.listview);
        ((CheckBox) second.findViewById(R.id.ckItem)).performClick();
        assertEquals(1572864, activity.junkSize);
        // 1572864 bytes / 1048576 = 1.5 MB.
        assertEquals("1.5", activity.binding.totalCache.getText().toString());
        assertFalse(group.isCheck());
        View first = activity.adapter.getChildView(0, 0, null, activity.binding.listview);
        ((CheckBox) first.findViewById(R.id.ckItem)).performClick();
        // The group box turns on only after the second child, the last one still unchecked, is
        // checked.
        assertTrue(group.isCheck());
        // 1024 + 1572864 = 1573888, the group's whole total.
        assertEquals(1573888, activity.junkSize);

        // Unchecking the group unchecks every child and takes the whole group off the total.
        View groupView = activity.adapter.getGroupView(0, true, null, activity.binding.listview);
        ((CheckBox) groupView.findViewById(R.id.ckHeader)).performClick();
        assertFalse(items.get(0).isCheck() || items.get(1).isCheck());
        assertEquals(0, activity.junkSize);
    }

    @Test
    public void backIsRefusedUntilTheScanHasRun() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // All-files access is denied here, the case in which the home button is expected to open
        // the scan in its scanning view.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // The home's clean ring opens the scan in its scanning mode.
        com.lib.main.activity.MainActivity home = Robolectric.buildActivity(com.lib.main.activity.MainActivity.class).setup().get();
        home.binding.cleanButton.getRoot().performClick();
        JunkScanActivity scan = Robolectric.buildActivity(JunkScanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, scan.binding.clScan.getVisibility());
        // Back is refused while scanning: the activity stays open and shows the can_not_exit
        // toast.
        scan.onBackPressed();
        assertFalse(scan.isFinishing());
        assertEquals(scan.getString(R.string.can_not_exit), ShadowToast.getTextOfLatestToast());
        // The scanning view's toolbar stops the scan and leaves.
        for (int i = 0; i < scan.binding.toolbar.getChildCount(); i++) {
            if (scan.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                scan.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theUsageAccessRowAsksForAccessAndItsReturnScansAgain() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Usage access is denied, so the cache group's permission row must be shown.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        GroupItem caches = new GroupItem();
        // A type-1 group is the one whose header carries the usage-access row.
        caches.setType(1);
        JunkActivity.groupItems = new ArrayList<>(List.of(caches));
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();

        View row = header(activity, 0).findViewById(R.id.llPer);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        // 1003 is the request code whose result triggers the rescan below.
        assertEquals(1003, settings.requestCode);
        // After 300 ms the activity also starts PerNoticeActivity, which explains the permission
        // named in its extra.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lib.base.activity.PerNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, notice.getStringExtra("permission name"));

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once access is granted, the returned result makes the activity start JunkScanActivity
        // again and finish itself.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(JunkScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
