package com.lib.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allatix.cellcleaner.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;

/**
 * Starts the app the way a phone does: the manifest's LAUNCHER activity in the created CellCleaner,
 * then every screen it hands off to. -Dclick_button=N passes a code the way the notification buttons
 * do; -Dpng=path names the screenshot. Not a test: run by main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Set before JUnitCore builds the Robolectric runner, so the runner sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 only when start passed, so scripts can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A user who taps Confirm on the first-launch dialog also allows notifications.
        // ... and all-files access when a feature asks for it (Robolectric has no external dir until one is added).
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        // A phone's memory and storage: 4 GiB of RAM, 1.5 GiB free; 32 GiB of storage, 12 GiB free.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB. 3L << 29 is 1.5 GiB.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Counts are in 4096-byte blocks: 8 << 20 blocks is 32 GiB total, 3 << 20 blocks is 12 GiB
        // free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8 << 20, 3 << 20, 3 << 20);
        // Its battery: 76 % of 4000 mAh, 30.5 °C, 4.01 V, discharging (Robolectric reports none).
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        Shadows.shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        // The charge counter is in µAh: 3,040,000 µAh is 3040 mAh, 76 % of 4000 mAh.
        Shadows.shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_040_000);
        // Temperature is in tenths of °C (305 is 30.5 °C) and voltage in mV (4010 is 4.01 V).
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 76)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4010).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String code = System.getProperty("click_button", "");
        if (!code.isEmpty()) {
            // A value that is not a number throws here and fails the run.
            intent.putExtra("click_button", Integer.parseInt(code));
        }
        Activity activity = null;
        // Follows each hand-off. It stops when no activity was started or the intent names no
        // component, such as a settings action.
        while (intent != null && intent.getComponent() != null) {
            // Throws if the named class is missing or is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Three seconds, on the main looper's clock and in real time, for work on other threads.
            for (int step = 0; step < 30; step++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            // Only a showing dialog with a Confirm button is answered. The cast fails if the
            // latest dialog is not an AlertDialog.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnConfirm) != null) {
                System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
                dialog.findViewById(R.id.btnConfirm).performClick();
                ShadowLooper.idleMainLooper();
            }
            // Only what this screen started counts, and null ends the loop.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Foreground activity: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        System.out.println("Texts: " + texts(decor, new StringBuilder()));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * Depth-first walk. A view that is not VISIBLE hides its whole subtree, and empty texts are
     * skipped.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
