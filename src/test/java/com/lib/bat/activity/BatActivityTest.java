/*
 * Drives the battery screen with faked BatteryManager properties and a sticky battery broadcast,
 * then checks the derived text. Capacity rows are built from the charge counter and percentage
 * when the activity is set up. Percent, temperature, voltage and status follow the broadcast. The
 * button must open ResultActivity with click_button 2.
 */
package com.lib.bat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.bumptech.glide.AppUtils;
import com.lib.base.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatActivityTest {

    @Test
    public void batteryBroadcastUpdatesTheScreenAndTheButtonEndsOnResultCode2() {
        // An ad was shown just now, so no interstitial comes in between.
        AppUtils.prefs.edit().putLong("last time", System.currentTimeMillis()).commit();
        BatteryManager manager = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // The charge counter is in microampere-hours, so 1,500,000 is read as 1500 mAh of charge
        // left.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1_500_000);
        // At 50% capacity, 1500 mAh left implies a full capacity of 1500 / 0.50 = 3000 mAh, which
        // the first assertion expects.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50);
        BatActivity activity = Robolectric.buildActivity(BatActivity.class).setup().get();
        assertEquals("3000mAh", activity.batteryBinding.tvCap.getText().toString());
        assertEquals("1500mAh", activity.batteryBinding.textCount.getText().toString());

        // Level is reported against scale, so 21 of 50 must show as 42%. Temperature is in tenths
        // of a degree, so 315 gives 31.5°C, and voltage in millivolts, so 3900 gives 3.9V.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        // The receiver runs on the main looper, so the queue is drained before the text views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("42%", activity.batteryBinding.tvPercent.getText().toString());
        assertEquals("31.5°C", activity.batteryBinding.tvTemp.getText().toString());
        assertEquals("3.9V", activity.batteryBinding.tvVoltage.getText().toString());
        assertEquals("Charging", activity.batteryBinding.tvStatus.getText().toString());

        // Because the "last time" preference was set to now, the click goes straight to the result
        // screen, and no ad screen comes first.
        activity.batteryBinding.btnBat.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("click_button", -1));
    }
}
