package com.lib.antivirus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.lib.base.activity.ResultActivity;
import com.lib.base.model.VirusChild;
import com.trustlook.sdk.cloudscan.CloudScanClient;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scan through the cloud-scan replacement, from the screen's own start to its end. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusScanTest {
    private File storage;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                "development_settings_enabled", 0);
        storage = Environment.getExternalStorageDirectory();
        new File(storage, "Download").mkdirs();
        Files.write(new File(storage, "Download/notes.txt").toPath(), "shopping list".getBytes());
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void eicarFileInStorageEndsInTheDangerList() throws Exception {
        File eicar = new File(storage, "Download/sub/eicar.com");
        eicar.getParentFile().mkdirs();
        Files.write(eicar.toPath(), CloudScanClient.EICAR);

        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        idleUntil(() -> activity.binding.flipper.getDisplayedChild() == 1);

        assertEquals(1, activity.dangerChildren.size());
        VirusChild child = (VirusChild) activity.dangerChildren.get(0);
        assertEquals(eicar.getAbsolutePath(), child.getAppInfo().getApkPath());
        assertEquals(VirusChild.FOLDER, child.getApp());
        assertTrue(activity.warningChildren.isEmpty());
        assertEquals(1, activity.folderCount);
        assertEquals(100, activity.progress);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("1 threat found", activity.binding.tvThreatsDetails.getText().toString());

        // Its row's action removes the file and the row.
        activity.binding.listview.measure(0, 0);
        activity.binding.listview.layout(0, 0, 1000, 1000);
        activity.binding.listview.getChildAt(0).findViewById(com.allatix.cellcleaner.R.id.btnAction).performClick();
        assertTrue(!eicar.exists());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void cleanTreeEndsOnResultCode7() throws Exception {
        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("click_button", -1));
        assertTrue(activity.dangerChildren.isEmpty() && activity.warningChildren.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheScanConfirmsThenCancelsAndLeaves() throws Exception {
        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        activity.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
