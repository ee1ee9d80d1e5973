package com.lib.process.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.allatix.cellcleaner.databinding.ActivityAppProcessNoticeBinding;
import com.bumptech.glide.AppUtils;
import com.lib.base.activity.BaseActivity;

import antivirus.listener.NavigationClickListener;
import task.PendingTask;

/** Asks for usage access; once it is granted, opens AppProcessActivity in its place. */
public class AppProcessNoticeActivity extends BaseActivity {
    public ActivityAppProcessNoticeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppProcessNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 12));
        binding.btnGrant.setOnClickListener(v -> requestUsageAccess());
    }

    /** The usage access settings for this app, and 300 ms later the notice over it. */
    public final void requestUsageAccess() {
        try {
            startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                    Uri.parse("package:" + getPackageName())), 1003);
        } catch (Exception e) {
            startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1003);
        }
        new Handler().postDelayed(new PendingTask(6, this, Settings.ACTION_USAGE_ACCESS_SETTINGS), 300);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppUtils.hasUsageAccess(this)) {
            startActivity(new Intent(this, AppProcessActivity.class));
            finish();
        }
    }
}
