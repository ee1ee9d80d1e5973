/*
 * Tells the user which permission to grant, based on the "permission name" extra. All-files access
 * and usage access each get their own text. An empty or missing extra finishes the screen, and any
 * other value leaves the layout's text unchanged. Back presses are ignored, so the close icon's
 * listener is the way out.
 */
package com.lib.base.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import antivirus.listener.NavigationClickListener;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityPerNoticeBinding;

public class PerNoticeActivity extends BaseActivity {

    public static final int DEFAULT_VALUE3 = 0;

    public ActivityPerNoticeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPerNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icClose.setOnClickListener(new NavigationClickListener(this, 2));
        String permissionName = getIntent().getStringExtra("permission name");
        // After finish() the method runs to its end but sets no text.
        if (TextUtils.isEmpty(permissionName)) finish();
        else if (permissionName.equals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)) {
            binding.tvContent.setText(getString(R.string.find_and_grant, getString(R.string.app_name), getString(R.string.write_setting_per)));
        } else if (permissionName.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
            binding.tvContent.setText(getString(R.string.find_and_grant, getString(R.string.app_name), getString(R.string.usage_access_permission)));
        }
    }

    @Override
    public final void onBackPressed() {
    }
}
