/*
 * Base activity that gates storage access behind a PermissionCallback and loads banner and native
 * ads. checkStoragePermission stores the callback. On Android 11 and above it either reports
 * granted at once or opens the all-files-access settings under request code 1001. On older
 * versions it either reports granted or asks for read and write access under request code 1002.
 * onActivityResult answers 1001 and onRequestPermissionsResult answers 1002, each by calling
 * onGranted or onDenied. Because the callback is a single field, a second check replaces the first
 * before its answer arrives.
 */
package com.lib.base.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.PermissionCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.allatix.cellcleaner.R;
import com.lib.base.view.TemplateView;

import contextutil.ContextHelper;

import listeners.NativeAdLoadedListener;

import task.PendingTask;

import app.util.PermissionRequester;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced by every checkStoragePermission call. When it is null, onRequestPermissionsResult
     * still shows the denial toast, but onActivityResult shows nothing.
     */
    public PermissionCallback permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array comes from an interrupted request, and nothing is reported
        // for it.
        if (requestCode == 1002 && grantResults.length > 0) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
            // permission was granted. Example: {0, -1} sums to -1 and counts as denied.
            int result = 0;
            for (int i = 0; i < grantResults.length; i++) {
                result += grantResults[i];
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onDenied();
                }
                Toast.makeText(this, getString(R.string.please_grant_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void checkStoragePermission(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        // From Android 11 (R) on, broad storage access is the all-files-access grant, which the
        // user can only give in Settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (this.permissionCallback != null) {
                    this.permissionCallback.onGranted();
                }
            } else {
                Uri uri = Uri.parse("package:" + getPackageName());
                Intent mIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                // Targets the system Settings component directly, and resolveActivity confirms it
                // exists before it is started.
                mIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppManageExternalStorageActivity"));
                PackageManager packageManager = getPackageManager();
                boolean isIntentSafe = packageManager.resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null;
                if (isIntentSafe) {
                    try {
                        startActivityForResult(mIntent, 1001);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivityForResult(intent, 1001);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivityForResult(intent, 1001);
                }
                final String permissionName = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
                Handler handler = new Handler();
                // Posts a PendingTask carrying the permission action name 300 ms after the
                // settings screen is launched.
                handler.postDelayed(new PendingTask(6, this, permissionName), 300);
            }

        } else if (ContextHelper.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (this.permissionCallback != null) {
                this.permissionCallback.onGranted();
            }
        } else {
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // The answer comes back through onRequestPermissionsResult under request code 1002.
            PermissionRequester.requestPermissions(this, permissions, 1002);
        }
    }


    public final void showCannotExitToast() {
        Toast.makeText(this, getString(R.string.can_not_exit), Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces whatever the container held with a new banner AdView and starts loading it. A null
     * container does nothing.
     */
    public final void loadBannerAd(ViewGroup containerViews, String unitId) {
        if (containerViews == null) return;
        AdView adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(unitId);
        containerViews.removeAllViews();
        containerViews.addView(adView);
        // Create an ad request.

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Initializes MobileAds on each call, then loads one native ad, which NativeAdLoadedListener
     * receives along with the target TemplateView.
     */
    public final void loadNativeAd(String unitId, TemplateView templateView) {
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, unitId)
                .forNativeAd(new NativeAdLoadedListener(templateView))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the grant is read back from
        // Environment.isExternalStorageManager. Request 1001 is only started on Android 11 and
        // above.
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }
            } else {
                if (permissionCallback != null) {
                    Toast.makeText(this, getString(R.string.please_grant_permission), Toast.LENGTH_SHORT).show();
                    permissionCallback.onDenied();
                }

            }
        }
    }


}
