/*
 * Runs the storage junk scan screen. It sets up four result groups (obsolete APKs, temp files,
 * logs and downloader files), picks one of two layouts from the click_button extra, and then asks
 * for storage permission, with the result going to ScanPermissionCallback built on this activity.
 * scanDirectory walks folders recursively, sorts matching files into the per-group item lists and
 * adds their lengths to the matching size fields. The scanFinished flag is shared between the walk
 * and the back button: once it is set, the walk stops taking files and back exits normally.
 */
package com.lib.junkclean.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.activity.AppRunnable;
import androidx.core.content.ContextCompat;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityStartScanBinding;
import com.lib.base.activity.BaseActivity;
import com.lib.base.model.ChildItem;
import com.lib.base.model.GroupItem;

import java.io.File;
import java.util.ArrayList;

import junk.JunkScanClickListener;
import junk.ScanPermissionCallback;

public class JunkScanActivity extends BaseActivity {


    public ActivityStartScanBinding binding;

    public static final int MODE_DEFAULT = 0;

    /**
     * Holds the click_button extra, which is 0 when the extra is absent; it picks which layout is
     * shown.
     */
    public int clickButton;

    public long totalSize;

    public final ArrayList allItems = new ArrayList();

    public final GroupItem apkGroup = new GroupItem();
    public final GroupItem tmpGroup = new GroupItem();
    public final GroupItem logGroup = new GroupItem();
    public final GroupItem downloaderGroup = new GroupItem();

    /**
     * Filled by scanDirectory; each list pairs with the size field below that sums the lengths of
     * its files.
     */
    public final ArrayList apkItems = new ArrayList();
    public final ArrayList downloaderItems = new ArrayList();
    public final ArrayList tmpItems = new ArrayList();
    public final ArrayList logItems = new ArrayList();

    public long apkSize = 0, downloaderSize = 0, tmpSize = 0, logSize = 0;
    /**
     * Read by scanDirectory before each file and by onBackPressed.
     */
    public boolean scanFinished = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the APK group starts checked, which matches the APK items that scanDirectory
        // creates with their final flag true.
        apkGroup.setTitle(getString(R.string.obsolete_apk));
        apkGroup.setIsCheck(true);
        apkGroup.setType(MODE_DEFAULT);

        tmpGroup.setTitle(getString(R.string.tmp_junk));
        tmpGroup.setIsCheck(false);
        tmpGroup.setType(MODE_DEFAULT);

        logGroup.setTitle(getString(R.string.log_junk));
        logGroup.setIsCheck(false);
        logGroup.setType(MODE_DEFAULT);

        downloaderGroup.setTitle(getString(R.string.downloader_files));
        downloaderGroup.setIsCheck(false);
        downloaderGroup.setType(MODE_DEFAULT);

        clickButton = getIntent().getIntExtra("click_button", 0);

        // 0 shows the junk overview, any other value shows the scanning screen
        if (clickButton == 0) {
            binding.clJunk.setVisibility(View.VISIBLE);
            binding.clScan.setVisibility(View.GONE);
            binding.clScanResult.setVisibility(View.GONE);

            loadBannerAd(binding.adContainer, "ca-app-pub-0000000000000000/0000000000");

            binding.toolbar.setNavigationOnClickListener(new JunkScanClickListener(this, 0));
            // Three images pulse between 20% and full opacity, taking one second each way and
            // reversing without end while the overview is shown.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.ivClean1, "alpha", 0.2f, 1f);
            animator1.setDuration(1000);
            animator1.setRepeatCount(ObjectAnimator.INFINITE);
            animator1.setRepeatMode(ObjectAnimator.REVERSE);
            animator1.start();

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.ivClean2, "alpha", 0.2f, 1f);
            animator2.setDuration(1000);
            animator2.setRepeatCount(ObjectAnimator.INFINITE);
            animator2.setRepeatMode(ObjectAnimator.REVERSE);
            animator2.start();

            ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.ivClean3, "alpha", 0.2f, 1f);
            animator3.setDuration(1000);
            animator3.setRepeatCount(ObjectAnimator.INFINITE);
            animator3.setRepeatMode(ObjectAnimator.REVERSE);
            animator3.start();

            binding.animationView.setImageAssetsFolder("lottie/junk_clean/scan/images");
            binding.animationView.setAnimation("lottie/junk_clean/scan/data.json");
            binding.animationView.playAnimation();
        } else {
            binding.clJunk.setVisibility(View.GONE);
            binding.clScan.setVisibility(View.VISIBLE);
            binding.clScanResult.setVisibility(View.GONE);


            binding.toolbar.setNavigationOnClickListener(new JunkScanClickListener(this, 1));

            // Posted to the view's message queue, so it runs after onCreate returns rather than
            // inline.
            binding.preparingScanView.post(new AppRunnable(binding.preparingScanView, 23));
        }
        // Runs in both layouts; the permission result goes to ScanPermissionCallback, which holds
        // this activity.
        checkStoragePermission(new ScanPermissionCallback(this));
    }

    // Downloader folders collect every non-APK file; other folders collect APK, temp and log files
    public final void scanDirectory(File directory, boolean isDownloaderFolder) {
        // Subfolders are walked depth-first in the same mode, so every nested file under a
        // downloader folder is treated as a downloader file. listFiles returns null for unreadable
        // paths and non-directories, and those are skipped.
        File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            for (File file1 : listFiles) {
                if (file1.isDirectory()) {
                    scanDirectory(file1, isDownloaderFolder);
                } else {
                    // The flag is checked only for files. Returning leaves just the current folder
                    // level; each parent level stops at its own next file, but subfolders reached
                    // before that file are still entered.
                    if (scanFinished) {
                        return;
                    } else if (isDownloaderFolder) {
                        // Only non-APK files are listed and counted in downloaderSize.
                        if (!file1.getAbsolutePath().toLowerCase().endsWith(".apk")) {
                            // Downloader items use type code 2 and start unchecked. For example, a
                            // 4,096-byte song.mp3 adds one item and 4,096 to downloaderSize, while
                            // setup.APK is skipped because the path is lowercased first.
                            ChildItem childItem = new ChildItem(file1.getName(), file1.getName(), ContextCompat.getDrawable(this, R.drawable.ic_download), file1.length(), 2, file1.getPath(), false);
                            downloaderItems.add(childItem);
                            downloaderSize += file1.length();
                        }
                    } else {
                        if (file1.getName().toLowerCase().endsWith(".apk")) {
                            ChildItem childItem = new ChildItem(file1.getName(), file1.getName(), ContextCompat.getDrawable(this, R.drawable.ic_vector_apk), file1.length(), 0, file1.getPath(), true);
                            apkItems.add(childItem);
                            apkSize += file1.length();
                        }
                        // The second test has no dot, so any name ending in temp, such as
                        // cachetemp, also counts. The three tests are separate ifs, but their
                        // endings cannot overlap, so each file lands in at most one list.
                        if (file1.getName().toLowerCase().endsWith(".tmp") || file1.getName().toLowerCase().endsWith("temp")) {
                            ChildItem childItem = new ChildItem(file1.getName(), file1.getName(), ContextCompat.getDrawable(this, R.drawable.ic_vector_file), file1.length(), 4, file1.getPath(), false);
                            tmpItems.add(childItem);
                            tmpSize += file1.length();
                        }
                        if (file1.getName().toLowerCase().endsWith(".log")) {
                            ChildItem childItem = new ChildItem(file1.getName(), file1.getName(), ContextCompat.getDrawable(this, R.drawable.ic_vector_file), file1.length(), 5, file1.getPath(), false);
                            logItems.add(childItem);
                            logSize += file1.length();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Until scanFinished is set, back only shows a toast.
        if (scanFinished) {
            super.onBackPressed();
        } else {
            showCannotExitToast();
        }

    }
}
