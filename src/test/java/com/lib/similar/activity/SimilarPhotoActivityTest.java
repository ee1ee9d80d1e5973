/*
 * Puts three generated JPEGs in DCIM, lists their paths in a fake media provider, launches
 * SimilarPhotoActivity and waits for its scan to finish. The two half-split photos differ only in
 * a tiny corner spot, so they should form the single group, with the second one checked. The
 * checkerboard photo should be left out of every group. Cleaning, once the dialog is confirmed,
 * should delete only the checked file and its provider row. It should then start ResultActivity
 * with click_button 3 and junk_size equal to that file's length.
 */
package com.lib.similar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.lib.base.ScanTestSupport;
import com.lib.base.activity.ResultActivity;
import com.lib.base.model.DataModel;
import com.lib.base.model.SimilarPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Runs in the graphics mode the start uses, so the photos are really decoded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPhotoActivityTest {

    /** MediaStore's image rows: the "_data" paths the app queries and deletes. */
    public static class Media extends ContentProvider {
        /**
         * Paths in insertion order; query reports them all and delete removes one, so the list
         * mirrors what the activity still sees.
         */
        final List<String> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Uri, projection, selection and sort are all ignored: every query gets every row under
         * the one "_data" column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            for (String row : rows) cursor.addRow(new Object[]{row});
            return cursor;
        }
        /**
         * Removes the first entry equal to args[0] and reports 1, or 0 when that path is absent;
         * args must hold at least one element or this throws.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return rows.remove(args[0]) ? 1 : 0; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A 64x64 JPEG: dark left half and light right half, or (other) a dark and light checkerboard. */
    static File photo(String name, boolean other, int spot, String time) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // With other false, a pixel is light when x is 32 or more; with other true,
                // 16-pixel squares alternate, e.g. (0,0) light and (16,0) dark.
                boolean light = other ? ((x / 16) + (y / 16)) % 2 == 0 : x >= 32;
                // The top-left spot-by-spot square is painted gray over the pattern; spot 0 paints
                // nothing, so photo b differs from a only in its 3x3 corner.
                bitmap.setPixel(x, y, x < spot && y < spot ? 0xff808080 : light ? 0xffe0e0e0 : 0xff202020);
            }
        }
        // mkdirs returns false when DCIM already exists, which is harmless here.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // EXIF is edited in the saved JPEG, so it must follow compression; the three times are one
        // second apart.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_DATETIME, time);
        exif.saveAttributes();
        return file;
    }

    @Test
    public void groupsTheTwoNearIdenticalPhotosAndDeletesTheCheckedOne() throws Exception {
        ScanTestSupport.grantStorage();
        // Registered under the "media" authority, which is MediaStore's, so the activity's queries
        // and deletes reach this provider.
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        File first = photo("a.jpg", false, 0, "2024:05:01 10:00:00");
        File second = photo("b.jpg", false, 3, "2024:05:01 10:00:01");
        File different = photo("c.jpg", true, 0, "2024:05:01 10:00:02");
        for (File file : new File[]{first, second, different}) media.rows.add(file.getPath());
        // Taken before cleaning, since length() gives 0 once the file is deleted.
        long size = second.length();

        SimilarPhotoActivity activity = Robolectric.buildActivity(SimilarPhotoActivity.class).setup().get();
        // The scan does not finish on the test thread, so this polls until the flag turns true.
        ScanTestSupport.waitFor(() -> activity.isScanFinished);

        assertEquals(1, activity.listDataModel.size());
        List group = ((DataModel) activity.listDataModel.get(0)).getListDuplicate();
        assertEquals(2, group.size());
        assertFalse(((SimilarPhoto) group.get(0)).isChecked());
        // Within the group the first photo stays unchecked as the keeper and the second is marked
        // for deletion.
        assertTrue(((SimilarPhoto) group.get(1)).isChecked());
        assertEquals(3, activity.binding.recyclerView.getAdapter().getItemCount());

        // The click only opens a confirmation dialog; nothing is deleted until its positive button
        // is pressed.
        activity.binding.btnClean.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ScanTestSupport.waitForStart(ResultActivity.class);

        assertFalse(second.exists());
        assertTrue(first.exists() && different.exists());
        // Only b's row is gone, and the other two keep their insertion order.
        assertEquals(List.of(first.getPath(), different.getPath()), media.rows);
        assertEquals(3, result.getIntExtra("click_button", -1));
        // The reported junk size equals the length of the single deleted file.
        assertEquals(size, result.getLongExtra("junk_size", 0));
    }
}
