package com.lib.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.allatix.cellcleaner.R;
import com.lib.base.CellCleaner;
import com.lib.main.activity.MainActivity;

import app.util.CallbackDispatcher;
import contextutil.ContextHelper;
import launch.StartController;
import permission.PermissionHelper;

/**
 * The launcher screen: on the first launch the permission dialog, then the home. A "click_button"
 * extra (from the toolbar notification or a reminder) is passed on to MainActivity.
 */
public class StartActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        StartController controller = new StartController(this);
        controller.start(new CallbackDispatcher(controller, 30));
    }

    /**
     * Opens the home and closes this screen. confirmed: the user accepted the permission dialog, so
     * the toolbar service starts here if notifications were allowed.
     */
    public final void proceed(boolean confirmed) {
        if (confirmed && ContextHelper.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            ((CellCleaner) getApplication()).startServiceIfNeeded();
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().hasExtra("click_button")) {
            intent.putExtra("click_button", getIntent().getIntExtra("click_button", -1));
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.REQUEST_NOTIFICATIONS) {
            proceed(true);
        }
    }
}
