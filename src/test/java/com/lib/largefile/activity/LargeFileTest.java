/*
 * Tests the large-file feature. FileScanActivity, started with no extra, scans external storage
 * and fills the static LargeFileResultActivity.largeFiles. The result screen's DropDownMenu
 * filters that list by type, size and age; pick() drives the menu the way a user taps it. Clean
 * deletes the selected files and starts ResultActivity with the number removed. The last test
 * checks that a menu built in code still has its tab row first.
 */
package com.lib.largefile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.allatix.cellcleaner.R;
import com.lib.base.ScanTestSupport;
import com.lib.base.activity.ResultActivity;
import com.lib.base.view.DropDownMenu;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LargeFileTest {

    /**
     * setLength makes a sparse file of the given size without writing its data. The L suffixes
     * keep the product in long, so sizes of 2048 MB or more do not overflow int.
     */
    static File sparse(String name, int megabytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(megabytes * 1024L * 1024L);
        }
        return file;
    }

    /** Opens tab's menu and picks option position, as a user taps them. */
    static void pick(DropDownMenu menu, int tab, int position) {
        menu.tabLayout.getChildAt(tab).performClick();
        assertEquals(tab, menu.selectedPosition);
        // Tab 0's list is the container's first child itself, while the other tabs wrap theirs in
        // a layout holding R.id.listview.
        ListView list = tab == 0 ? (ListView) menu.menuContainer.getChildAt(0)
                : (ListView) menu.menuContainer.getChildAt(tab).findViewById(R.id.listview);
        list.performItemClick(null, position, position);
        // Choosing an option closes the menu, which selectedPosition shows as -1.
        assertEquals(-1, menu.selectedPosition);
    }

    static Set<File> shown(LargeFileResultActivity activity) {
        // Copying into a set makes the checks ignore the adapter's order.
        return new HashSet<File>(activity.adapter.items);
    }

    @Test
    public void scanListsLargeFilesAndTheSizeOptionLeavesOneToDelete() throws Exception {
        ScanTestSupport.grantStorage();
        // At 5, 20 and 60 MB, the scan is expected to keep the 20 and 60 MB files and skip the 5
        // MB one.
        sparse("Movies/small.mp4", 5);
        File medium = sparse("Download/medium.zip", 20);
        File big = sparse("Movies/big.mp4", 60);

        Robolectric.buildActivity(FileScanActivity.class).setup();
        Intent intent = ScanTestSupport.waitForStart(LargeFileResultActivity.class);
        assertEquals(Set.of(medium, big), new HashSet<File>(LargeFileResultActivity.largeFiles));

        LargeFileResultActivity activity = Robolectric.buildActivity(LargeFileResultActivity.class, intent).setup().get();
        // Size tab, option 1, is labelled "50 Mb" and leaves only the 60 MB file.
        pick(activity.binding.dropDownMenu, 1, 1);
        assertEquals("50 Mb", ((TextView) activity.binding.dropDownMenu.tabLayout.getChildAt(1)).getText().toString());
        assertEquals(List.of(big), activity.adapter.items);

        // Draining the main looper lets the RecyclerView lay out, so the view holder at position 0
        // exists to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.binding.btnClean.performClick();
        Intent result = ScanTestSupport.waitForStart(ResultActivity.class);

        assertFalse(big.exists());
        assertTrue(medium.exists());
        assertEquals(4, result.getIntExtra("click_button", -1));
        // junk_size here counts the files deleted, one, not their bytes.
        assertEquals(1, result.getLongExtra("junk_size", 0));
    }

    @Test
    public void typeAndAgeOptionsFilterTheList() throws Exception {
        File video = sparse("Movies/clip.mp4", 20);
        File oldVideo = sparse("Movies/old.mkv", 20);
        File document = sparse("Documents/book.pdf", 20);
        // 40 days in milliseconds: 40 × 24 × 3600 × 1000.
        oldVideo.setLastModified(System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        // Setting the static list skips the scan; the result screen reads it during setup.
        LargeFileResultActivity.largeFiles = new java.util.ArrayList(List.of(video, oldVideo, document));
        LargeFileResultActivity activity = Robolectric.buildActivity(LargeFileResultActivity.class).setup().get();

        // Type option 2 keeps both videos and drops the PDF. Age option 2 then keeps only the
        // 40-day-old video, showing that filters combine. Option 0 on each tab lifts that filter
        // again.
        pick(activity.binding.dropDownMenu, 0, 2);
        assertEquals(Set.of(video, oldVideo), shown(activity));
        pick(activity.binding.dropDownMenu, 2, 2);
        assertEquals(Set.of(oldVideo), shown(activity));
        pick(activity.binding.dropDownMenu, 0, 0);
        assertEquals(Set.of(oldVideo), shown(activity));
        pick(activity.binding.dropDownMenu, 2, 0);
        assertEquals(Set.of(video, oldVideo, document), shown(activity));
    }

    @Test
    public void aMenuBuiltInCodeHasItsTabRow() {
        DropDownMenu menu = new DropDownMenu(RuntimeEnvironment.getApplication());
        menu.setTabClickable(false);
        // Even built without XML and with tabs made unclickable, the tab row must be the menu's
        // first child.
        assertSame(menu.tabLayout, menu.getChildAt(0));
    }
}
