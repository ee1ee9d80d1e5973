/*
 * Shows the battery's charge level and its capacity in mAh, derived from the battery service, and
 * listens for battery-changed broadcasts while the screen is open. onCreate reads the charge
 * percentage and the charge counter once and derives the full and remaining capacity from them. It
 * writes the results into the bound layout and stores the remaining capacity and average current
 * in public fields. It registers a receiver that onDestroy must unregister, and onDestroy also
 * drops the binding.
 */
package com.lib.bat.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppClickListener;
import androidx.appcompat.app.BatteryReceiver;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityBatteryBinding;
import com.lib.base.activity.BaseInterAdActivity;

import antivirus.listener.NavigationClickListener;

public class BatActivity extends BaseInterAdActivity implements
		View.OnClickListener {

	public ActivityBatteryBinding batteryBinding;
	public static final int DEFAULT_VALUE5 = 0;
	public String capacityUnit;
	public String voltageUnit;
	public String tempLabel;
	public BatteryManager batteryManager;
	public int averageCurrent;
	public int remainingCapacity;
	public BatteryReceiver batteryReceiver;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		batteryBinding = ActivityBatteryBinding.inflate(getLayoutInflater());
		setContentView(batteryBinding.getRoot());

		tempLabel = getString(R.string.temp);
		capacityUnit = "mAh";
		voltageUnit = "V";

		batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
		batteryBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 5));

		// BATTERY_PROPERTY_CAPACITY is the charge level as a whole percentage, 0 to 100, so it can
		// be appended to "%" directly.
		int battery = batteryManager
				.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
		batteryBinding.tvPercent.setText(battery + "%");

		// The charge counter is the charge left, in microampere-hours. Scaled up by the percentage
		// left it gives the full capacity in mAh, dropping the remainder: 1,500,500 at 50 % is 3001.
		int capacity = batteryManager
				.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 10 / Math.max(battery, 1);
		batteryBinding.tvCap.setText(capacity + capacityUnit);

		// This turns the full capacity back into the charge left. For example, 3001 mAh at 50 %
		// gives 3001 * 50 / 100 = 1500, with integer division dropping the fraction.
		remainingCapacity = capacity * battery / 100;
		batteryBinding.textCount.setText(remainingCapacity + capacityUnit);

		// The average battery current is kept in a field rather than shown by this method.
		averageCurrent = batteryManager
				.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);

		batteryBinding.btnBat.setOnClickListener(new AppClickListener(this, 13));

		// The receiver is given this activity. Registering for the sticky ACTION_BATTERY_CHANGED
		// broadcast also delivers the current battery state at once.
		batteryReceiver = new BatteryReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Nulling the receiver after unregistering it keeps a second call from unregistering it
		// again, which would throw IllegalArgumentException.
		if (batteryReceiver != null) {
			unregisterReceiver(batteryReceiver);
			batteryReceiver = null; 
		}
		// Releasing the binding stops the destroyed activity's view tree from being held through
		// this field.
		batteryBinding = null; 
	}

}
