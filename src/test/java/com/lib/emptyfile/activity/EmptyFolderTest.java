/*
 * Builds a small tree under external storage and runs the empty-folder scan from FileScanActivity
 * with click_button 5. The scan's list is handed to the result screen, which can open the detail
 * and settings screens. Cleaning must delete only the listed folders and report through
 * ResultActivity. A second test turns on the setting that includes folders under Android and
 * expects the third empty folder.
 */
package com.lib.emptyfile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.lib.base.ScanTestSupport;
import com.lib.base.activity.ResultActivity;
import com.lib.largefile.activity.FileScanActivity;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyFolderTest {
    /**
     * These are shared by both tests: two empty folders outside Android, one folder holding a
     * file, and one empty folder under Android/data.
     */
    File empty1, empty2, full, androidEmpty;

    @Before
    public void folders() throws Exception {
        ScanTestSupport.grantStorage();
        File root = Environment.getExternalStorageDirectory();
        empty1 = new File(root, "Empty1");
        empty2 = new File(root, "Pictures/Empty2");
        full = new File(root, "Full");
        androidEmpty = new File(root, "Android/data/empty3");
        // mkdirs returns false if a folder already exists, so this also catches leftovers between
        // runs.
        for (File dir : new File[]{empty1, empty2, full, androidEmpty}) assertTrue(dir.mkdirs());
        // The file keeps this folder non-empty, so the scan must skip it.
        assertTrue(new File(full, "note.txt").createNewFile());
    }

    static List<String> scan() throws Exception {
        // click_button 5 sends FileScanActivity down its empty-folder path. setup() alone starts
        // the scan, and the result is caught as the next started activity.
        Robolectric.buildActivity(FileScanActivity.class, new Intent().putExtra("click_button", 5)).setup();
        return ScanTestSupport.waitForStart(EmptyResultActivity.class).getStringArrayListExtra("list_data");
    }

    @Test
    public void scanFindsTwoOutsideAndroidAndCleaningRemovesThem() throws Exception {
        List<String> found = scan();
        // Comparing as sets ignores scan order; the full folder and the Android/data folder must
        // both be absent.
        assertEquals(Set.of(empty1.getPath(), empty2.getPath()), new HashSet<>(found));

        EmptyResultActivity result = Robolectric.buildActivity(EmptyResultActivity.class,
                new Intent().putStringArrayListExtra("list_data", new java.util.ArrayList<>(found))).setup().get();
        assertEquals("2 empty folders", result.emptyResultBinding.tvCount.getText().toString());
        // More opens the detail list, and its settings icon opens the settings screen; each start
        // is awaited before going on.
        result.emptyResultBinding.tvMore.performClick();
        Intent detail = ScanTestSupport.waitForStart(EmptyDetailActivity.class);
        EmptyDetailActivity detailActivity = Robolectric.buildActivity(EmptyDetailActivity.class, detail).setup().get();
        assertEquals(2, detailActivity.emptyDetailBinding.list.getAdapter().getCount());
        detailActivity.emptyDetailBinding.ivSetting.performClick();
        ScanTestSupport.waitForStart(EmptySettingActivity.class);

        result.emptyResultBinding.btnClean.performClick();
        Intent done = ScanTestSupport.waitForStart(ResultActivity.class);
        // Only the two listed folders go; the folder with the file and the Android one are left.
        assertFalse(empty1.exists() || empty2.exists());
        assertTrue(full.exists() && androidEmpty.exists());
        assertEquals(5, done.getIntExtra("click_button", -1));
        // The junk_size extra carries the number of folders removed, here 2, not a byte count.
        assertEquals(2, done.getLongExtra("junk_size", 0));
    }

    @Test
    public void withTheAndroidSettingOnTheScanFindsThree() throws Exception {
        EmptySettingActivity settings = Robolectric.buildActivity(EmptySettingActivity.class).setup().get();
        // One click flips the setting on; scan() then runs in the same test, so it sees the new
        // value.
        settings.emptySettingBinding.switchWidget.performClick();
        assertEquals(Set.of(empty1.getPath(), empty2.getPath(), androidEmpty.getPath()), new HashSet<>(scan()));
    }
}
