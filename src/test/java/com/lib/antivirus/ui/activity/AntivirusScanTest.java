/*
 * Runs the scan screen end to end against the cloud-scan client and Robolectric's external
 * storage. setUp turns developer settings off so the warning list holds only scan results. It also
 * writes a harmless text file under Download so the folder walk has something clean to pass. The
 * tests cover a tree holding an EICAR test file plus an app whose APK holds EICAR bytes, a clean
 * tree, and backing out mid-scan.
 */
package com.lib.antivirus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.lib.appmanager.activity.AppManagerActivityTest;
import com.lib.base.ScanTestSupport;
import com.lib.base.activity.ResultActivity;
import com.lib.base.model.VirusChild;
import com.trustlook.sdk.cloudscan.CloudScanClient;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    @Test
    public void eicarFileAndAppEndInTheDangerListAndTheAppIsUninstalled() throws Exception {
        // Placed in a subfolder, so the scan has to recurse to find it.
        File eicar = new File(storage, "Download/sub/eicar.com");
        eicar.getParentFile().mkdirs();
        Files.write(eicar.toPath(), CloudScanClient.EICAR);
        // Installs a package, then overwrites its sourceDir file with the EICAR bytes so the app
        // scan flags it too.
        AppManagerActivityTest.install("com.example.bad", 0, 0);
        Files.write(new File(RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("com.example.bad", 0).sourceDir).toPath(), CloudScanClient.EICAR);

        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        // The wait ends once the flipper shows child 1, the results view.
        ScanTestSupport.waitFor(() -> activity.binding.flipper.getDisplayedChild() == 1);

        // The file is expected first in the danger list, ahead of the app.
        assertEquals(2, activity.dangerChildren.size());
        VirusChild file = (VirusChild) activity.dangerChildren.get(0);
        assertEquals(eicar.getAbsolutePath(), file.getAppInfo().getApkPath());
        assertEquals(VirusChild.FOLDER, file.getType());
        VirusChild app = (VirusChild) activity.dangerChildren.get(1);
        assertEquals(VirusChild.APP, app.getType());
        assertTrue(activity.warningChildren.isEmpty());
        assertEquals(1, activity.folderCount);
        assertEquals(1, activity.appCount);
        // One folder result and one app result bring progress to the full 100.
        assertEquals(100, activity.progress);
        assertEquals("2 threats found", activity.binding.tvThreatsDetails.getText().toString());

        // The app's row asks for its uninstall (1025); RESULT_OK takes the row away.
        activity.binding.listview.measure(0, 0);
        activity.binding.listview.layout(0, 0, 1000, 1000);
        activity.binding.listview.getChildAt(1).findViewById(com.allatix.cellcleaner.R.id.btnAction).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1025, uninstall.requestCode);
        assertEquals("package:com.example.bad", uninstall.intent.getDataString());
        // Delivering RESULT_OK for the uninstall request is expected to drop the app row, leaving
        // the file row alone.
        shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(file, activity.adapter.items.get(0));
        // The file's row deletes it.
        activity.binding.listview.measure(0, 0);
        activity.binding.listview.layout(0, 0, 1000, 1000);
        activity.binding.listview.getChildAt(0).findViewById(com.allatix.cellcleaner.R.id.btnAction).performClick();
        // The file row's action is expected to delete the file on disk and empty the list.
        assertTrue(!eicar.exists());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void cleanTreeEndsOnResultCode7() throws Exception {
        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        // A clean tree is expected to skip the results view and start another screen, so the wait
        // looks for a started activity.
        ScanTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen is expected to receive 7 under click_button.
        assertEquals(7, next.getIntExtra("click_button", -1));
        assertTrue(activity.dangerChildren.isEmpty() && activity.warningChildren.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheScanConfirmsThenCancelsAndLeaves() throws Exception {
        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class).setup().get();
        // Back mid-scan is expected to show a confirmation dialog rather than leave at once.
        activity.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Three seconds of looper time lets the cancel finish and the screen close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
