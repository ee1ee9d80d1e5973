package com.lib.largefile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityFileScanBinding;
import com.bumptech.glide.AppUtils;
import com.lib.base.activity.BaseActivity;
import com.lib.emptyfile.activity.EmptyResultActivity;

import java.io.File;
import java.util.ArrayList;

import antivirus.listener.NavigationClickListener;
import app.ui.ProgressRunnable;
import callbacks.PermissionCallback;

/**
 * Walks external storage in the background: for large files, or for empty folders when started
 * with "click_button" 5, then opens the matching result screen.
 */
public class FileScanActivity extends BaseActivity implements PermissionCallback, Runnable {

    /** The smallest size the result screen's size filter offers (10 MB). */
    public static final long MIN_SIZE = 10L * 1024 * 1024;

    public ActivityFileScanBinding binding;
    public boolean emptyMode;
    public volatile boolean cancelled;
    /** Files (large-file scan) or folder paths (empty-folder scan) found so far. */
    public final ArrayList found = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        emptyMode = getIntent().getIntExtra("click_button", 4) == 5;
        binding.toolbar.setTitle(emptyMode ? R.string.empty_folder_clean : R.string.big_file_clean);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 8));
        checkStoragePermission(this);
    }

    @Override
    public void onGranted() {
        new Thread(this).start();
    }

    @Override
    public void onDenied() {
        finish();
    }

    @Override
    public void run() {
        boolean withAndroid = AppUtils.prefs.getBoolean("empty android", false);
        File[] top = Environment.getExternalStorageDirectory().listFiles();
        int count = top == null ? 0 : top.length;
        for (int i = 0; i < count; i++) {
            if (cancelled) {
                return;
            }
            if (!emptyMode) {
                collectLarge(top[i]);
            } else if (withAndroid || !top[i].getName().equals("Android")) {
                collectEmpty(top[i]);
            }
            runOnUiThread(new ProgressRunnable(this, (i + 1) * 100 / count, 2));
        }
        if (count == 0) {
            runOnUiThread(new ProgressRunnable(this, 100, 2));
        }
    }

    public final void collectLarge(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collectLarge(child);
            }
        } else if (file.isFile() && file.length() >= MIN_SIZE) {
            found.add(file);
        }
    }

    /** Adds every folder under (and including) dir that has no entries at all. */
    public final void collectEmpty(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        if (children.length == 0) {
            found.add(dir.getAbsolutePath());
        }
        for (File child : children) {
            collectEmpty(child);
        }
    }

    /** Called on the UI thread when the walk is over. */
    public final void openResult() {
        if (cancelled) {
            return;
        }
        if (emptyMode) {
            startActivity(new Intent(this, EmptyResultActivity.class).putStringArrayListExtra("list_data", found));
        } else {
            LargeFileResultActivity.largeFiles = new ArrayList(found);
            startActivity(new Intent(this, LargeFileResultActivity.class));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        cancelled = true;
        super.onDestroy();
    }
}
