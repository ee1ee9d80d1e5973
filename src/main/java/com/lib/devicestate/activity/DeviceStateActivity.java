/*
 * Gathers a one-time device report in onCreate and sends the user on to the junk scan or screen
 * check. The report covers the Android version, model, battery capacity, SD or USB storage use,
 * CPU details and maximum frequency, sensor support, display metrics and multitouch support. Two
 * ComputeTasks run in the background and hand their results to ResultCallback. updateRunnable is
 * posted on the main-thread handler, and a battery receiver is registered. onDestroy removes the
 * runnable and unregisters the receiver, so both are tied to the activity's life.
 */
package com.lib.devicestate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.AppRunnable;
import androidx.appcompat.app.AppClickListener;
import androidx.appcompat.app.BatteryReceiver;

import com.bumptech.glide.AppUtils;
import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityDeviceStateBinding;
import com.lib.base.activity.BaseInterAdActivity;
import com.lib.junkclean.activity.JunkScanActivity;

import task.ComputeTask;

import devicecheck.ResultCallback;

import hardware.HardwareInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class DeviceStateActivity extends BaseInterAdActivity implements
		View.OnClickListener {

	public ActivityDeviceStateBinding deviceStateBinding;
	public BatteryManager batteryManager;
	public BatteryReceiver batteryReceiver;
	public SensorManager sensorManager;
	public static final int DEFAULT_VALUE7 = 0x1DB38 - 0x1DB38;

	public String pendingText = "";
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the activity,
	 * which is the main thread.
	 */
	public final Handler handler = new Handler();

	public final AppRunnable updateRunnable = new AppRunnable(this, 25);


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		deviceStateBinding = ActivityDeviceStateBinding
				.inflate(getLayoutInflater());
		setContentView(deviceStateBinding.getRoot());
		// The activity itself handles these three clicks, and onClick tells them apart by view id.
		deviceStateBinding.btnClean.setOnClickListener(this);
		deviceStateBinding.btnCheck.setOnClickListener(this);
		deviceStateBinding.tvClean.setOnClickListener(this);

		// The runnable is posted once at creation. onDestroy removes it so that it cannot run
		// after the activity is gone.
		handler.post(updateRunnable);

		deviceStateBinding.toolbar
                .setNavigationOnClickListener(new AppClickListener(this, 14));

		deviceStateBinding.tvAndroid
				.setText(getString(R.string.android) + " " + Build.VERSION.RELEASE);

		String modelName = Build.MANUFACTURER + " " + Build.MODEL;
		deviceStateBinding.tvModel.setText(modelName);

		batteryReceiver = new BatteryReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);
		
		batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
		int battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
		// The charge counter is the charge left, in microampere-hours; scaled up by the percentage
		// left it gives the full capacity in mAh (/ 1000 * 100 = / 10), with the remainder dropped.
		int capacity = batteryManager
				.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 10 / Math.max(battery, 1);
		deviceStateBinding.allCapacity.setText(capacity  + getString(R.string.mah));

		// Remaining charge from the level and full capacity: 50 % of 3001 mAh gives 50 * 3001 /
		// 100 = 1500.
		int current = battery * capacity / 100;
		deviceStateBinding.currentCapacity.setText(current + getString(R.string.mah));

		// THREAD_POOL_EXECUTOR lets the two tasks run in parallel instead of one after another on
		// the default serial executor. The same index is passed to each task and its callback.
		new ComputeTask(new ResultCallback(this, 0), 0).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
		new ComputeTask(new ResultCallback(this, 1), 1).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);

		ArrayList<String> externalStorageDirectories = new ArrayList<>();

		// listFiles returns null if /storage cannot be listed, which the null check below covers.
		File externalStorage = new File("/storage");
		File[] files = externalStorage.listFiles();
		if (files != null) {
			for (File file : files) {
				// Only readable directories whose names contain "sd" or "udisk" count as removable
				// storage, and only the first match is measured.
				if (file.isDirectory() && file.canRead() && (file.getName().contains("sd")|| file.getName().contains("udisk"))) {
					String absolutePath = file.getAbsolutePath();
					externalStorageDirectories.add(absolutePath);
				}
			}
		}

		if (!externalStorageDirectories.isEmpty()) {
			StatFs statFs = new StatFs(externalStorageDirectories.get(0));
			long blockSize = statFs.getBlockSizeLong();
			long AvailableBlocks = statFs.getAvailableBlocksLong();
			long TotalBlocks = statFs.getBlockCountLong();

			// The block counts are multiplied as longs, which keeps large volumes from
			// overflowing. For example, 4096-byte blocks with 1,000,000 total and 250,000 free
			// give 4,096,000,000 bytes in total and 3,072,000,000 bytes used.
			long available = AvailableBlocks * blockSize;
			long total = TotalBlocks * blockSize;
			long used = total - available;

			String sdText = AppUtils.formatSize(used) + "/" + AppUtils.formatSize(total);
			deviceStateBinding.sd.setText(sdText);
		} else {
			// With no matching directory, a disabled message replaces the usage text.
			deviceStateBinding.sd.setText(R.string.is_disabled);
		}

		// HardwareInfo is queried with indexes 0, 1 and 2 for the hardware, CPU model and core
		// count labels, in that order.
		String hardware = HardwareInfo.getInfo(0);
		String cpuModel = HardwareInfo.getInfo(1);
		String cpuCore = HardwareInfo.getInfo(2);

		deviceStateBinding.hardware.setText(hardware);
		deviceStateBinding.cpuModel.setText(cpuModel);
		deviceStateBinding.cpuCores.setText(cpuCore);

		// If reading the frequency file throws an IOException, this initial value is what gets
		// shown.
		String cpuFreq = "";

				try {
					BufferedReader reader = new BufferedReader(new FileReader(
							"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
					String maxfreqline = reader.readLine();
					reader.close();
					double maxfreq = Double.parseDouble(maxfreqline);

					// The file holds kHz. A value of 1804800 becomes 1804.8MHz, while a value of
					// 1000 or less keeps the KHz label.
					if (maxfreq > 1000) {
						cpuFreq = (maxfreq / 1000) + "MHz";
					} else {
						cpuFreq = maxfreq + "KHz";
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
		deviceStateBinding.cpuFreq.setText(cpuFreq);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// getDefaultSensor returns null when the device has no sensor of that type, so each block
		// below maps presence to support or not supported.
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
			deviceStateBinding.speed.setText(R.string.support);
		} else {
			deviceStateBinding.speed.setText(R.string.not_support);
		}

		if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null) {
			deviceStateBinding.orientation.setText(R.string.support);
		} else {
			deviceStateBinding.orientation.setText(R.string.not_support);
		}

		if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
			deviceStateBinding.magnetic.setText(R.string.support);
		} else {
			deviceStateBinding.magnetic.setText(R.string.not_support);
		}

		if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
			deviceStateBinding.gyroscope.setText(R.string.support);
		} else {
			deviceStateBinding.gyroscope.setText(R.string.not_support);
		}

		if (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null) {
			deviceStateBinding.light.setText(R.string.support);
		} else {
			deviceStateBinding.light.setText(R.string.not_support);
		}

		if (sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null) {
			deviceStateBinding.distance.setText(R.string.support);
		} else {
			deviceStateBinding.distance.setText(R.string.not_support);
		}

		if (sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE) != null) {
			deviceStateBinding.temperatureSensor.setText(R.string.support);
		} else {
			deviceStateBinding.temperatureSensor.setText(R.string.not_support);
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;
		// densityDpi is an int widened to float, so the text reads, for example, "440.0" followed
		// by the dpi label.
		float densityDpi = displayMetrics.densityDpi;
		String resolution = screenWidth + " x " + screenHeight;
		String density = densityDpi + " " + getString(R.string.dpi);
		deviceStateBinding.resolution.setText(resolution);
		deviceStateBinding.density.setText(density);

		boolean isMultiTouchSupported = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
		if(isMultiTouchSupported) {
			deviceStateBinding.multiple.setText(R.string.support);
		} else {
			deviceStateBinding.multiple.setText(R.string.not_support);
		}

		// The base class loads a native ad into templateView.
		loadNativeAd("YOUR_NATIVE_AD_UNIT_ID", deviceStateBinding.templateView);
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();

		if (handler != null && updateRunnable != null) {
			handler.removeCallbacks(updateRunnable);
		}
		// The receiver is nulled after unregistering, so it is never unregistered twice.
		if (batteryReceiver != null) {
			unregisterReceiver(batteryReceiver);
			batteryReceiver = null;
		}
	}

	@Override
	public void onClick(View view) {
		// The clean button and the clean text both open the junk scan, while the check button
		// opens the full-screen display check.
		if (view.getId() == R.id.btnClean || view.getId() == R.id.tvClean) {
			startActivity(new Intent(this, JunkScanActivity.class));
		} else if (view.getId() == R.id.btnCheck) {
			startActivity(new Intent(this, CheckScreenActivity.class));
		}
	}
}
