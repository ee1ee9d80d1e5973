/*
 * Shows one switch bound to the boolean preference "empty android", which defaults to false, and a
 * toolbar back action. The switch is set from the stored value before SwitchChangeListener is
 * attached to handle later changes.
 */
package com.lib.emptyfile.activity;

import android.os.Bundle;

import com.bumptech.glide.AppUtils;
import com.allatix.cellcleaner.databinding.ActivityEmptySettingBinding;
import com.lib.base.activity.BaseActivity;

import antivirus.listener.NavigationClickListener;

import emptyaction.SwitchChangeListener;

public class EmptySettingActivity extends BaseActivity {

	public ActivityEmptySettingBinding emptySettingBinding;
	public static final int DEFAULT_VALUE10 = 0x66CB3 - 0x66CB3;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		emptySettingBinding = ActivityEmptySettingBinding.inflate(getLayoutInflater());
		setContentView(emptySettingBinding.getRoot());

		// The stored state is applied before the listener is attached, so loading it does not fire
		// the change listener.
		emptySettingBinding.switchWidget.setChecked(AppUtils.prefs.getBoolean(
				"empty android", false));
		emptySettingBinding.switchWidget.setOnCheckedChangeListener(new SwitchChangeListener());
		emptySettingBinding.toolbar
				.setNavigationOnClickListener(new NavigationClickListener(this, 6));
	}

}
