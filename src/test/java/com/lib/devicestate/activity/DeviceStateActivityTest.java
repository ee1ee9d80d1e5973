/*
 * Checks three screens of the device-state feature under Robolectric. The sensor rows must say
 * "support" or "not support" according to what SensorManager returns. The battery rows must show
 * full capacity and charge left, both derived from the BatteryManager properties. The screen-check
 * activity must step its background through a fixed colour cycle and hide or show its controls on
 * taps.
 */
package com.lib.devicestate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.allatix.cellcleaner.databinding.ActivityCheckScreenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class DeviceStateActivityTest {

    @Test
    public void sensorsShowSupportOnlyForThoseTheSensorManagerHas() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Only a light sensor is added, so the loop below checks both "support" and "not support"
        // texts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        assertNull(sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE));   // so both texts are seen

        DeviceStateActivity activity = Robolectric.buildActivity(DeviceStateActivity.class).setup().get();

        // The two arrays are parallel: index i pairs a sensor type with the row that reports it,
        // so both must keep the same order.
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD,
                Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LIGHT, Sensor.TYPE_PROXIMITY, Sensor.TYPE_AMBIENT_TEMPERATURE};
        TextView[] rows = {activity.deviceStateBinding.speed, activity.deviceStateBinding.orientation,
                activity.deviceStateBinding.magnetic, activity.deviceStateBinding.gyroscope,
                activity.deviceStateBinding.light, activity.deviceStateBinding.distance,
                activity.deviceStateBinding.temperatureSensor};
        for (int i = 0; i < types.length; i++) {
            // The expectation comes from the same SensorManager the activity queries, so the test
            // follows whatever default sensors the shadow holds.
            String expected = sensors.getDefaultSensor(types[i]) != null ? "support" : "not support";
            assertEquals("sensor type " + types[i], expected, rows[i].getText().toString());
        }
    }

    @Test
    public void batteryRowsShowTheFullCapacityAndTheChargeLeft() {
        BatteryManager battery = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // 1,500,000 µAh left at 50% gives 1500 mAh now and 3000 mAh in full.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1_500_000);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50);

        DeviceStateActivity activity = Robolectric.buildActivity(DeviceStateActivity.class).setup().get();

        assertEquals("3000mAh", activity.deviceStateBinding.allCapacity.getText().toString());
        assertEquals("1500mAh", activity.deviceStateBinding.currentCapacity.getText().toString());
    }

    @Test
    public void checkScreenCyclesItsColoursAndTogglesTheControls() {
        CheckScreenActivity activity = Robolectric.buildActivity(CheckScreenActivity.class).setup().get();
        ActivityCheckScreenBinding binding = activity.checkScreenBinding;
        // Expected backgrounds after each tap on the colour button: green, blue, white, black,
        // then back to red.
        int[] cycle = {0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF, 0xFF000000, 0xFFFF0000};
        // The screen opens red, so five taps cover the whole cycle and wrap back to the start.
        assertEquals(0xFFFF0000, ((ColorDrawable) binding.flContainer.getBackground()).getColor());
        for (int colour : cycle) {
            binding.ivColor.performClick();
            assertEquals(colour, ((ColorDrawable) binding.flContainer.getBackground()).getColor());
        }

        // Tapping the coloured area hides the colour button, and a second tap shows it again.
        binding.flContainer.performClick();
        assertEquals(View.GONE, binding.ivColor.getVisibility());
        binding.flContainer.performClick();
        assertEquals(View.VISIBLE, binding.ivColor.getVisibility());
    }
}
