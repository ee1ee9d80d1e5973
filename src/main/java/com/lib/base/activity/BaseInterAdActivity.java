/*
 * Base activity that may show an interstitial ad before a feature screen is left. The ad is tried
 * only when the device is online and the stored "last time" is at least two minutes old. onCreate
 * starts loading the interstitial into an InterstitialAdHolder. showInterAdThenFinish either shows
 * a progress dialog and posts an AppRunnable for two seconds later, or leaves at once. Leaving
 * goes through openResultOrFinish, which opens ResultActivity with data chosen by the concrete
 * subclass, or just finishes. onInterAdFinished clears the dialog and holder, and onInterAdClosed
 * continues the exit.
 */
package com.lib.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.AppRunnable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.allatix.cellcleaner.R;
import com.lib.antivirus.ui.activity.AntivirusMainActivity;
import com.lib.appmanager.activity.AppManagerActivity;
import com.lib.bat.activity.BatActivity;
import com.lib.emptyfile.activity.EmptyResultActivity;
import com.lib.junkclean.activity.JunkActivity;
import com.lib.largefile.activity.LargeFileResultActivity;
import com.lib.main.activity.MainActivity;
import com.lib.process.activity.AppProcessActivity;
import com.lib.similar.activity.SimilarPhotoActivity;

import ads.AdActivityHolder;

import app.ads.InterstitialAdHolder;
import app.ads.InterstitialLoadCallback;

import network.ConnectivityHelper;

public class BaseInterAdActivity extends BaseActivity {
    public AlertDialog progressDialog;
    public InterstitialAdHolder interstitialHelper;
    /**
     * Kept by showInterAdThenFinish so that openResultOrFinish, which may run only after the ad,
     * knows which way to leave.
     */
    public boolean finishWithResult = false;

    /**
     * 2 * 60 * 1000 = 120000 ms, the minimum age of the "last time" preference before an ad is
     * tried.
     */
    public final long adIntervalMillis = 2 * 60 * 1000L;
    /**
     * Set by subclasses and sent as junk_size to ResultActivity from the junk, similar-photo,
     * large-file and empty-folder screens.
     */
    public long junkSize;


    public final void showInterAdThenFinish(boolean openResult) {
        finishWithResult = openResult;
        // A missing "last time" reads as 0, so the first check passes. Example: if "last time" is
        // 90 seconds old, the screen leaves at once; at 150 seconds, and online, the dialog is
        // shown.
        if (ConnectivityHelper.isConnected(this) && System.currentTimeMillis() - AppUtils.prefs.getLong("last time", 0) >= adIntervalMillis) {
            // Any exception while building or showing the dialog is ignored, so the delayed step
            // below is still posted.
            try {

                if (progressDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(R.layout.dialog_progress);
                    progressDialog = builder.create();
                }
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } catch (Exception ignored) {
            }
            // Posted on the main looper with a 2000 ms delay, whether or not the dialog appeared.
            new Handler(Looper.getMainLooper()).postDelayed(new AppRunnable(this, 22), 2000);
        } else {
            openResultOrFinish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same interval and connectivity test as showInterAdThenFinish, in the opposite order.
        // When it fails, interstitialHelper stays null.
        if (System.currentTimeMillis() - AppUtils.prefs.getLong("last time", 0) >= adIntervalMillis && ConnectivityHelper.isConnected(this)) {
            AdActivityHolder activityHolder = new AdActivityHolder(this, 29);
            InterstitialAdHolder adHolder = new InterstitialAdHolder();
            adHolder.activity = this;
            adHolder.adActivityHolder = activityHolder;
            // The load is asynchronous, and InterstitialLoadCallback receives its outcome for
            // adHolder.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(adHolder));
            interstitialHelper = adHolder;
        }
    }

    /**
     * The dialog is nulled after dismissal, so the next showInterAdThenFinish builds a fresh one.
     * A dialog that exists but is not showing is kept.
     */
    public final void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** The interstitial is over (closed, failed to show or failed to load): nothing is left to show. */
    public void onInterAdFinished() {
        dismissDialog();
        interstitialHelper = null;
    }

    /** A shown interstitial was closed: the flow goes on. */
    public void onInterAdClosed() {
        openResultOrFinish();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }


    /**
     * Each subclass maps to a click_button code that ResultActivity uses to choose its message and
     * to leave that feature out of the suggestions: junk 0, app manager 1, battery 2, similar
     * photos 3, large files 4, empty folders 5, process 6, antivirus 7. Any other subclass sends
     * -1 with the clean_finished title.
     */
    public final void openResultOrFinish() {

        if (finishWithResult) {
            int clickButton = -1;
            String title = getString(R.string.clean_finished);
            Intent intent = new Intent(this, ResultActivity.class);

            if(this instanceof JunkActivity) {
                clickButton = 0;
                intent.putExtra("junk_size", junkSize);

                title = getString(R.string.junk_clean);
                clickButton = 0;
            } else if(this instanceof SimilarPhotoActivity) {
                clickButton = 3;
                intent.putExtra("junk_size" , junkSize);
                title = getString(R.string.similar_photos);



            } else if(this instanceof AppProcessActivity) {
                clickButton = 6;
                title = getString(R.string.app_process);
            } else if(this instanceof AppManagerActivity) {
                clickButton = 1;
                title = getString(R.string.app_manager);

            } else if(this instanceof BatActivity) {
                clickButton = 2;
                title = getString(R.string.battery_info);

            }  else if(this instanceof LargeFileResultActivity) {
                clickButton = 4;
                intent.putExtra("junk_size", junkSize);

                title = getString(R.string.big_file_clean);
            } else if(this instanceof EmptyResultActivity) {
                clickButton = 5;
                intent.putExtra("junk_size", junkSize);

                title = getString(R.string.empty_folder_clean);
            } else if(this instanceof AntivirusMainActivity) {
                clickButton = 7;
                title = getString(R.string.antivirus);
            }

            intent.putExtra("click_button",clickButton);
            intent.putExtra("title", title);

            startActivity(intent);
            finish();
        } else {
            // Without a result, leaving the junk screen opens MainActivity before finishing; other
            // screens only finish.
            if (this instanceof JunkActivity) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always takes the ad path with no result, so it never opens ResultActivity.
        showInterAdThenFinish(false);
    }
}
