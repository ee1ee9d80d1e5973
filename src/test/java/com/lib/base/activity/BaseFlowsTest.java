/*
 * Exercises the shared screen flows: the all-files storage permission path through settings and a
 * notice screen, how permission results become one granted or denied callback, interstitial and
 * app-open ads with their time spacing, the result screen's title and suggestion list, back held
 * until the result animation ends, and banner and native ads. setUp gives the shadow connectivity
 * manager an internet-capable active network and adds an external dir before each test.
 * setAllFilesAccess flips the app op behind the storage check, and result builds a ResultActivity
 * from a code and a size.
 */
package com.lib.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.airbnb.lottie.LottieTask;
import com.allatix.cellcleaner.R;
import com.bumptech.glide.AppUtils;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.lib.bat.activity.BatActivity;
import com.lib.devicestate.activity.DeviceStateActivity;
import com.lib.main.activity.MainActivity;
import com.lib.similar.activity.SimilarPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import adapter.ScanResultAdapter;
import callbacks.PermissionCallback;
import com.lib.base.CellCleaner;
import feature.FeatureType;

@RunWith(RobolectricTestRunner.class)
public class BaseFlowsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // The active network is given NET_CAPABILITY_INTERNET, so code that checks connectivity
        // sees a connected device.
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Environment.isExternalStorageManager() reads the first external dir, which Robolectric leaves unset.
        ShadowEnvironment.addExternalDir("external");
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package; MODE_ALLOWED reads
     * as granted, MODE_ERRORED as not granted.
     */
    private void setAllFilesAccess(int mode) {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void storagePermissionGoesThroughSettingsAndNotice() throws Exception {
        // Without the grant, creating the screen starts the all-files settings page for a result,
        // and after 300 ms of main looper time the notice screen is started as well.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        SimilarPhotoActivity screen = Robolectric.buildActivity(SimilarPhotoActivity.class).setup().get();
        Intent settings = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent notice = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PerNoticeActivity.class.getName(), notice.getComponent().getClassName());

        PerNoticeActivity noticeScreen = Robolectric.buildActivity(PerNoticeActivity.class, notice).setup().get();
        // The notice text is find_and_grant filled with the app name and the write-setting label;
        // its banner must lay out with a height above zero but below the window's, so it is not
        // full screen.
        assertEquals(app.getString(R.string.find_and_grant, app.getString(R.string.app_name), app.getString(R.string.write_setting_per)),
                noticeScreen.binding.tvContent.getText().toString());
        View banner = (View) noticeScreen.binding.tvContent.getParent();
        assertTrue(banner.getHeight() > 0 && banner.getHeight() < noticeScreen.getWindow().getDecorView().getHeight());
        noticeScreen.binding.icClose.performClick();
        assertTrue(noticeScreen.isFinishing());

        // Back from settings without the grant: the toast, and the screen's onDenied closes it.
        Shadows.shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.please_grant_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // With the op allowed the screen starts its scan at once; get() blocks on that task so no
        // background work outlives the test.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        SimilarPhotoActivity granted = Robolectric.buildActivity(SimilarPhotoActivity.class).setup().get();
        assertNotNull(granted.scanTask);
        granted.scanTask.get();   // let the scan end before the test does
    }

    @Test
    public void permissionResultsAreSummed() {
        SimilarPhotoActivity screen = Robolectric.buildActivity(SimilarPhotoActivity.class).setup().get();
        List<String> outcomes = new ArrayList<>();
        screen.permissionCallback = new PermissionCallback() {
            public void onGranted() {
                outcomes.add("granted");
            }

            public void onDenied() {
                outcomes.add("denied");
            }
        };
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Traced: code 1002 with {0, -1} holds one PERMISSION_DENIED and gives denied; 1002 with
        // {0, 0} gives granted; an empty result array and the other code 1001 add nothing, so
        // exactly two outcomes are recorded.
        screen.onRequestPermissionsResult(1002, permissions, new int[]{0, -1});
        screen.onRequestPermissionsResult(1002, permissions, new int[]{0, 0});
        screen.onRequestPermissionsResult(1002, permissions, new int[0]);
        screen.onRequestPermissionsResult(1001, permissions, new int[]{0, 0});
        assertEquals(List.of("denied", "granted"), outcomes);
    }

    @Test
    public void interstitialIsShownThenResultOpensAndIntervalHolds() {
        BatActivity bat = Robolectric.buildActivity(BatActivity.class).setup().get();
        // Idling lets the interstitial finish loading before it is asked to show.
        ShadowLooper.idleMainLooper();
        assertNotNull(bat.interstitialHelper.interstitialAd);

        // With true, a dialog shows first; two seconds later the last time pref holds a time
        // within the last minute, adDisplayed is false, the result screen is started with
        // click_button 2, and BatActivity is finishing.
        bat.showInterAdThenFinish(true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(System.currentTimeMillis() - AppUtils.prefs.getLong("last time", 0) < 60_000);
        assertFalse(CellCleaner.instance.adDisplayed);
        Intent result = Shadows.shadowOf(bat).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("click_button", -1));
        assertTrue(bat.isFinishing());

        // Within two minutes of the last ad: nothing is loaded and the flow goes straight on.
        ShadowDialog.reset();
        // ShadowDialog was reset so the null check below sees only this screen's dialogs; with no
        // helper, the call finishes the screen without any dialog.
        BatActivity next = Robolectric.buildActivity(BatActivity.class).setup().get();
        assertNull(next.interstitialHelper);
        next.showInterAdThenFinish(false);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(next.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnReturnUntilAnAdWasDisplayed() {
        CellCleaner cleaner = CellCleaner.instance;
        Robolectric.buildActivity(MainActivity.class).setup();
        // onStart is called by hand with the process owner, as a return to the foreground would;
        // the first call loads the app-open ad.
        cleaner.onStart(ProcessLifecycleOwner.get());
        ShadowLooper.idleMainLooper();
        assertNotNull(cleaner.adManager.appOpenAd);

        // With adDisplayed set no ad shows; once it is cleared the ad shows, and after the looper
        // runs isShowingAd is false again.
        cleaner.adDisplayed = true;
        cleaner.onStart(ProcessLifecycleOwner.get());
        assertFalse(cleaner.adManager.isShowingAd);

        cleaner.adDisplayed = false;
        cleaner.onStart(ProcessLifecycleOwner.get());
        assertTrue(cleaner.adManager.isShowingAd);
        ShadowLooper.idleMainLooper();
        assertFalse(cleaner.adManager.isShowingAd);
    }

    /**
     * Builds the result screen for a feature code and a size, passed as the click_button and
     * junk_size extras.
     */
    private ResultActivity result(int code, long size) {
        Intent intent = new Intent(app, ResultActivity.class).putExtra("click_button", code).putExtra("junk_size", size);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private String title(int code, long size) {
        return result(code, size).binding.tvTitle.getText().toString();
    }

    @Test
    public void resultTextFollowsTheCode() {
        // Per the expected titles, codes 0 and 3 read the size as bytes (1536 gives 1.50 KB, 2 *
        // 1024 * 1024 gives 2.00 MB), codes 4 and 5 as a count, a zero for codes 0, 3 and 7 gives
        // a No ... found text, and code 6 just reads Done.
        assertEquals("No junk found", title(0, 0));
        assertEquals("1.50 KB of junk cleaned", title(0, 1536));
        assertEquals("No similar photo found", title(3, 0));
        assertEquals("2.00 MB of similar photos cleaned", title(3, 2 * 1024 * 1024));
        assertEquals("3 large files cleaned", title(4, 3));
        assertEquals("2 empty folders cleaned", title(5, 2));
        assertEquals("No risk found", title(7, 0));
        assertEquals("Done", title(6, 0));
    }

    @Test
    public void suggestionsLeaveOutTheCodeThatRanAndOpenTheHome() {
        // Code 4 leaves BIG_FILE out of the suggestions, so seven rows remain; tapping the
        // ANTIVIRUS row starts an activity whose click_button extra is 7.
        ResultActivity screen = result(4, 1);
        ScanResultAdapter adapter = (ScanResultAdapter) screen.binding.rcvFuntionSuggest.getAdapter();
        assertEquals(7, adapter.getItemCount());
        assertFalse(adapter.items.contains(FeatureType.BIG_FILE));
        adapter.onRowClick(adapter.items.indexOf(FeatureType.ANTIVIRUS));
        Intent home = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(7, home.getIntExtra("click_button", -1));
    }

    @Test
    public void backWaitsForTheResultAnimation() {
        Executor lottieExecutor = LottieTask.EXECUTOR;
        // The static executor is swapped for a same-thread runner so the animation's loading
        // finishes inside the test, and it is restored in finally so later tests get the normal
        // executor back.
        LottieTask.EXECUTOR = Runnable::run;
        try {
            ResultActivity screen = result(2, 0);
            screen.onBackPressed();
            // Before the animation has run, back is ignored.
            assertFalse(screen.isFinishing());
            // Robolectric leaves the window hidden, which holds Lottie back: show it as the system would.
            screen.binding.imgDone.onVisibilityAggregated(true);
            // Five seconds of looper time let the animation end, which sets canExit; only then
            // does back finish the screen.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertTrue(screen.canExit);
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        } finally {
            LottieTask.EXECUTOR = lottieExecutor;
        }
    }

    @Test
    public void bannerAndNativeAdsFillTheirViews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's ad container must hold an AdView as its first child.
        assertTrue(main.binding.adContainer.getChildAt(0) instanceof AdView);

        DeviceStateActivity state = Robolectric.buildActivity(DeviceStateActivity.class).setup().get();
        // Idling lets the native ad load; the template then becomes visible with the headline Ad.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, state.deviceStateBinding.templateView.getVisibility());
        assertEquals("Ad", state.deviceStateBinding.templateView.headlineView.getText().toString());
    }
}
