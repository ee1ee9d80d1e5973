/*
 * Runs the virus scan screen. onCreate builds the layout, spins the scan icon, attaches the result
 * adapter, adds a USB-debugging warning when developer settings are on, and posts the next step to
 * the main-thread handler 100 ms later. For each scanned item, addScanResult turns an AppInfo into
 * a VirusChild, moves the progress bar, and files risky items into danger or warning lists with
 * folder and app counts. Back either leaves through an interstitial or asks for confirmation. A
 * successful return for request 1025 removes selectedChild from the list.
 */
package com.lib.antivirus.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityAntivirusMainBinding;
import com.lib.base.activity.BaseInterAdActivity;
import com.lib.base.model.VirusChild;
import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.data.AppInfo;
import com.trustlook.sdk.data.Region;

import adapter.ScanResultAdapter;
import callback.ScanProgressListener;

import java.util.ArrayList;

import antivirus.listener.MainActivityRunnable;
import antivirus.listener.ScanCancelDialogListener;

public class AntivirusMainActivity extends BaseInterAdActivity implements ScanProgressListener {

  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Holds items scored 6 or 7, plus the USB-debugging entry when developer settings are enabled.
   */
  public final ArrayList warningChildren = new ArrayList();
  /**
   * Holds items scored 8 or above.
   */
  public final ArrayList dangerChildren = new ArrayList();
  public CloudScanClient cloudScanClient;
  /**
   * Only read by onBackPressed: when true, back leaves without the confirmation dialog.
   */
  public boolean scanning;
  /**
   * Percent shown by pbProgress: folder results fill 33 to 66, app results 66 to 100.
   */
  public int progress;
  public int folderCount;
  public int appCount;
  /**
   * Incremented once in onCreate when developer settings are enabled.
   */
  public int debugThreatCount;
  public ScanResultAdapter adapter;
  /**
   * The item dropped from the adapter when request 1025 returns RESULT_OK.
   */
  public VirusChild selectedChild;
  public ActivityAntivirusMainBinding binding;
  public ObjectAnimator scanAnimator;

  /**
   * Called once per scanned item. total must not be zero, or the progress division throws
   * ArithmeticException. Items scored below 6 still move the bar but are not listed.
   */
  public static void addScanResult(AntivirusMainActivity activity, int index, int total,
      AppInfo info, boolean isFolder) {
    VirusChild child = new VirusChild();
    child.setAppInfo(info);
    child.setType(isFolder ? VirusChild.FOLDER : VirusChild.APP);
    activity.binding.tvPath.setText(info.getApkPath());
    if (isFolder) {
      // Integer math multiplies before dividing: index 5 of 15 gives 5*33/15+33 = 44.
      activity.progress = index * 33 / total + 33;
      child.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_vector_result_risk));
    } else {
      String packageName = info.getPackageName();
      PackageManager packageManager = activity.getPackageManager();
      Drawable appIcon = null;
      // An uninstalled or unknown package leaves appIcon null, and the child is stored without an
      // icon.
      try {
        appIcon = packageManager.getApplicationIcon(packageName);
      } catch (PackageManager.NameNotFoundException e) {
        // The icon stays null when the package cannot be found.
      }
      child.setIcon(appIcon);
      // Index 10 of 20 gives 10*34/20+66 = 83; index equal to total gives 100.
      activity.progress = index * 34 / total + 66;
    }
    activity.binding.pbProgress.setProgress(activity.progress);
    // Here the folder or app count depends on whether the package name is empty, while the warning
    // branch below uses the isFolder flag.
    if (info.getScore() >= 8) {
      activity.dangerChildren.add(child);
      if (TextUtils.isEmpty(info.getPackageName())) {
        activity.folderCount++;
      } else {
        activity.appCount++;
      }
    } else if (info.getScore() >= 6) {
      activity.warningChildren.add(child);
      if (isFolder) {
        activity.folderCount++;
      } else {
        activity.appCount++;
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityAntivirusMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initCloudScanClient();
    binding.toolbar.setNavigationOnClickListener(new androidx.appcompat.app.AppClickListener(this, 10));
    binding.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
    binding.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));
    // Turns the icon through 360 degrees each second at a constant rate, repeating with no end. It
    // is kept in scanAnimator so onDestroy can cancel it.
    var objectAnimator = ObjectAnimator.ofFloat(binding.ivScanIcon, "rotation", 0f, 360f);
    objectAnimator.setDuration(1000);
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    objectAnimator.setInterpolator(new LinearInterpolator());
    objectAnimator.start();
    scanAnimator = objectAnimator;

    var scanResultAdapter = new ScanResultAdapter(this, this);
    adapter = scanResultAdapter;
    binding.listview.setAdapter(scanResultAdapter);

    // Reads the developer settings flag, which defaults to 0; any nonzero value adds the
    // USB-debugging entry.
    var usbState = Settings.Secure.getInt(getContentResolver(),
        "development_settings_enabled", 0);
    if (usbState != 0) {
      debugThreatCount++;
      var usbDebugChild = new VirusChild();
      var usbDebug = new AppInfo("");
      usbDebug.setPackageName(getString(R.string.desc_threat_usb_debugging));
      // The score of 0 plays no part: the entry goes straight into warningChildren, with no score
      // check.
      usbDebug.setScore(0);
      usbDebugChild.setType(VirusChild.PRIVACY);
      usbDebugChild.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_vector_result_risk));
      usbDebug.setAppName(getString(R.string.text_usb_debugging));
      usbDebug.setApkPath("debug_path");
      usbDebugChild.setAppInfo(usbDebug);
      warningChildren.add(usbDebugChild);
    }

    // The runnable runs on the main looper after 100 ms, once the layout and lists are set up.
    handler.postDelayed(new MainActivityRunnable(this, 0), 100L);

    var bannerMainId = "YOUR_MAIN_BANNER_AD_UNIT_ID";
    loadBannerAd(binding.adContainer, bannerMainId);
  }

  public final void initCloudScanClient() {
    cloudScanClient = new CloudScanClient.Builder(this)
        .setRegion(Region.INTL)
        .setConnectionTimeout(30000)
        .setSocketTimeout(30000)
        .build();
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onDestroy() {
    // The spin never ends by itself, so it is cancelled here to let the view go.
    scanAnimator.cancel();
    super.onDestroy();
  }

  @Override
  public final void onBackPressed() {
    if (scanning) {
      showInterAdThenFinish(false);
    } else {
      // The positive and negative buttons share one listener type, told apart by 0 for confirm and
      // 1 for cancel.
      var dialogBuilder = new AlertDialog.Builder(this);
      var title = getString(R.string.confirm);
      dialogBuilder.setTitle(title);
      var content = getString(R.string.dialog_content_confirm_exit_scan_virus);
      dialogBuilder.setMessage(content);
      var ok = getString(R.string.confirm);
      var confirmClickListener = new ScanCancelDialogListener(this, 0);
      dialogBuilder.setPositiveButton(ok, confirmClickListener);
      var cancel = getString(android.R.string.cancel);
      var scanCancelDialogListener = new ScanCancelDialogListener(this, 1);
      dialogBuilder.setNegativeButton(cancel, scanCancelDialogListener);
      var alertDialog = dialogBuilder.create();
      alertDialog.show();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 1025 with RESULT_OK counts. It always decrements appCount, then refreshes the
    // list without selectedChild.
    if (requestCode == 1025 && resultCode == RESULT_OK) {
      appCount--;
      adapter.items.remove(selectedChild);
      adapter.notifyDataSetChanged();
    }
  }
}
