package junk;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.AppUtils;
import com.lib.junkclean.activity.JunkActivity;
import com.lib.junkclean.activity.JunkScanActivity;

import java.io.File;

import callbacks.PermissionCallback;

/**
 * Storage permission outcome of JunkScanActivity. On grant it scans external storage on its own
 * thread (the download folder for downloader files, every other folder for APK, temp and log
 * files), then fills the groups on the UI thread and opens JunkActivity with them.
 */
public final class ScanPermissionCallback implements PermissionCallback, Runnable {
    public final JunkScanActivity activity;

    public ScanPermissionCallback(JunkScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // The plain thread holds the activity until the scan returns.
        new Thread(this).start();
    }

    @Override
    public final void onDenied() {
        // A denial closes the screen without scanning.
        activity.scanFinished = true;
        activity.finish();
    }

    @Override
    public final void run() {
        File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // listFiles returns null when the folder cannot be listed. Then only the download folder
        // is scanned.
        File[] folders = Environment.getExternalStorageDirectory().listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // The download folder is skipped here and scanned once below with true. equals
                // compares paths, so both must resolve to the same form.
                if (folder.isDirectory() && !folder.equals(download)) {
                    activity.scanDirectory(folder, false);
                }
            }
        }
        activity.scanDirectory(download, true);
        // The group fields and views are touched only on the UI thread.
        activity.runOnUiThread(this::showResult);
    }

    public final void showResult() {
        // A scan stopped by the toolbar ends here, with the screen already closing.
        if (activity.isFinishing()) {
            return;
        }
        activity.scanFinished = true;
        activity.apkGroup.setItems(activity.apkItems);
        activity.apkGroup.setTotal(activity.apkSize);
        activity.tmpGroup.setItems(activity.tmpItems);
        activity.tmpGroup.setTotal(activity.tmpSize);
        activity.logGroup.setItems(activity.logItems);
        activity.logGroup.setTotal(activity.logSize);
        activity.downloaderGroup.setItems(activity.downloaderItems);
        activity.downloaderGroup.setTotal(activity.downloaderSize);
        // The sum of the four group totals.
        activity.totalSize = activity.apkSize + activity.tmpSize + activity.logSize + activity.downloaderSize;
        // Cleared first, so a repeat call does not add the groups twice. The adds set the order
        // JunkActivity shows.
        activity.allItems.clear();
        activity.allItems.add(activity.apkGroup);
        activity.allItems.add(activity.tmpGroup);
        activity.allItems.add(activity.logGroup);
        activity.allItems.add(activity.downloaderGroup);
        // Passed by reference through the static field, not the intent, so JunkActivity works on
        // this same list.
        JunkActivity.groupItems = activity.allItems;

        // The looping animator is stopped before its view is hidden.
        if (activity.binding.preparingScanView.loopAnimator != null) {
            activity.binding.preparingScanView.loopAnimator.cancel();
        }
        activity.binding.clJunk.setVisibility(View.GONE);
        activity.binding.clScan.setVisibility(View.GONE);
        activity.binding.clScanResult.setVisibility(View.VISIBLE);
        activity.binding.tvJunkSize.setText(AppUtils.formatSize(activity.totalSize));
        // The result stays in view for a second before the list opens in place of this screen.
        activity.binding.clScanResult.postDelayed(() -> {
            // Checked again, since the screen may have closed during the second.
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity, JunkActivity.class));
                activity.finish();
            }
        }, 1000);
    }
}
