package com.lib.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityMainBinding;
import com.bumptech.glide.AppUtils;
import com.lib.antivirus.ui.activity.AntivirusPrepareActivity;
import com.lib.appmanager.activity.AppManagerActivity;
import com.lib.base.activity.BaseActivity;
import com.lib.bat.activity.BatActivity;
import com.lib.devicestate.activity.DeviceStateActivity;
import com.lib.junkclean.activity.JunkScanActivity;
import com.lib.largefile.activity.FileScanActivity;
import com.lib.privacy.PrivacyActivity;
import com.lib.process.activity.AppProcessActivity;
import com.lib.process.activity.AppProcessNoticeActivity;
import com.lib.similar.activity.SimilarPhotoActivity;

import antivirus.listener.NavigationClickListener;
import app.util.CallbackDispatcher;
import feature.FeatureType;
import ui.InfoDialog;

/**
 * The home: storage use, one entry per feature and the drawer. A "click_button" extra (a FeatureType
 * id) opens that feature's first screen at once.
 */
public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 10));
        // The clean ring opens the junk scan in its scanning mode (a code other than 0).
        binding.cleanButton.getRoot().setOnClickListener(v -> startActivity(new Intent(this, JunkScanActivity.class).putExtra("click_button", 1)));
        LayoutInflater inflater = getLayoutInflater();
        for (FeatureType type : FeatureType.values()) {
            TextView entry = (TextView) inflater.inflate(R.layout.item_feature, binding.llFeatures, false);
            entry.setText(type.getTitleRes());
            entry.setOnClickListener(v -> openFeature(type.getId()));
            binding.llFeatures.addView(entry);
        }
        binding.tvDeviceState.setOnClickListener(v -> openFromDrawer(new Intent(this, DeviceStateActivity.class)));
        binding.tvPrivacy.setOnClickListener(v -> openFromDrawer(new Intent(this, PrivacyActivity.class)));
        binding.tvAbout.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            new InfoDialog(this).show();
        });
        loadBannerAd(binding.adContainer, "YOUR_BANNER_AD_UNIT_ID");
        openFeature(getIntent().getIntExtra("click_button", -1));
    }

    @Override
    public void onResume() {
        super.onResume();
        showStorage();
    }

    /** Used and total bytes of the shared storage, as text and on the clean button's ring. */
    public final void showStorage() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        binding.tvStorage.setText(getString(R.string.storage_used, AppUtils.formatSize(used), AppUtils.formatSize(total)));
        if (total > 0) {
            new CallbackDispatcher(this, 31).onProgress(used, total);
        }
    }

    /** Opens the first screen of the feature with this id; an unknown id opens nothing. */
    public final void openFeature(int code) {
        Class<?> screen;
        switch (code) {
            case 0:
                screen = JunkScanActivity.class;
                break;
            case 1:
                screen = AppManagerActivity.class;
                break;
            case 2:
                screen = BatActivity.class;
                break;
            case 3:
                screen = SimilarPhotoActivity.class;
                break;
            case 4:
            case 5:
                // FileScanActivity scans for empty folders when click_button is 5.
                screen = FileScanActivity.class;
                break;
            case 6:
                screen = AppUtils.hasUsageAccess(this) ? AppProcessActivity.class : AppProcessNoticeActivity.class;
                break;
            case 7:
                screen = AntivirusPrepareActivity.class;
                break;
            default:
                return;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("click_button", code);
        startActivity(intent);
    }

    public final void openFromDrawer(Intent intent) {
        binding.drawerLayout.closeDrawers();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
