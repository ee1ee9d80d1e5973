/*
 * Turns each battery-changed broadcast into a percentage, degrees and volts. Its owner picks the
 * output: BatActivity gets separate fields plus a status text from statusText, and any other owner
 * is treated as DeviceStateActivity and gets one summary line.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityBatteryBinding;
import com.allatix.cellcleaner.databinding.ActivityDeviceStateBinding;
import com.lib.bat.activity.BatActivity;
import com.lib.devicestate.activity.DeviceStateActivity;

/** ACTION_BATTERY_CHANGED receiver of BatActivity and DeviceStateActivity: shows the broadcast's figures. */
public final class BatteryReceiver extends BroadcastReceiver {
    public final Object activity;

    public BatteryReceiver(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Missing extras fall back to level 0 and scale 100, so a broadcast without them shows 0%.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division: level 45 of scale 50 gives 4500 / 50 = 90. A scale of zero or less
        // shows the raw level, which avoids dividing by zero.
        int percent = scale > 0 ? level * 100 / scale : level;
        // Tenths of a degree and millivolts.
        float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        // Example: a temperature of 305 gives 30.5 and a voltage of 4120 gives 4.12.
        float voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f;
        if (activity instanceof BatActivity) {
            BatActivity bat = (BatActivity) activity;
            ActivityBatteryBinding binding = bat.batteryBinding;
            binding.tvPercent.setText(percent + "%");
            binding.tvTemp.setText(temperature + bat.tempLabel);
            binding.tvVoltage.setText(voltage + bat.voltageUnit);
            binding.tvStatus.setText(statusText(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)));
        } else {
            DeviceStateActivity state = (DeviceStateActivity) activity;
            ActivityDeviceStateBinding binding = state.deviceStateBinding;
            binding.battery.setText(percent + "%  " + temperature + state.getString(R.string.temp) + "  " + voltage + "V");
        }
    }

    /**
     * Returns a string resource id. Discharging and not-charging share one text, and any other
     * status, including the missing-extra default of 0, maps to the unknown text.
     */
    public static int statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return R.string.bat_charging;
            case BatteryManager.BATTERY_STATUS_FULL:
                return R.string.bat_full;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return R.string.bat_not_charging;
            default:
                return R.string.state_unknown;
        }
    }
}
