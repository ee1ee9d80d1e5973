/*
 * Drives the antivirus screen through steps posted on the activity's handler. Step 0 reposts
 * itself to raise the progress bar one point at a time up to 33. It then tints the scan images if
 * results already exist and starts a folder scan of external storage with a mode 0
 * CloudScanCallback. Other steps add up the threat counters and set the threat text. If nothing
 * was found, the screen then shows an ad and finishes; otherwise the warning and danger items go
 * into the adapter and the flipper moves on.
 */
package antivirus.listener;

import android.os.Environment;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.allatix.cellcleaner.R;
import com.lib.antivirus.ui.activity.AntivirusMainActivity;

import java.util.ArrayList;

import paths.PathLists;
import adapter.ScanResultAdapter;

public final class MainActivityRunnable implements Runnable {
    public final AntivirusMainActivity activity;
    public final int step;

    public MainActivityRunnable(AntivirusMainActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AntivirusMainActivity activity = this.activity;
        // Step 0 advances the progress and starts the scan, step 1 closes the screen, any other step shows the result.
        switch(this.step) {
            case 0: {
                // Reposting this same runnable keeps the step at 0. Starting from 0, the bar takes
                // 33 posts of 100 ms each, about 3.3 s, to reach 33.
                if(activity.progress < 33) {
                    ++activity.progress;
                    activity.binding.pbProgress.setProgress(activity.progress);
                    activity.handler.postDelayed(this, 100L);
                    return;
                }

                // Tinting happens only when some warning or danger item is already listed. The red
                // set is used when debugThreatCount is positive, the normal set otherwise.
                if(!activity.warningChildren.isEmpty() || !activity.dangerChildren.isEmpty()) {
                    if(activity.debugThreatCount > 0) {
                        activity.binding.ivScan.setImageResource(R.drawable.ic_anti_scan_front_red);
                        activity.binding.ivScanIcon.setImageResource(R.drawable.ic_anti_scan_round_red);
                        activity.binding.pbProgress.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.antivirus_progress_danger_indicator));
                    }
                    else {
                        activity.binding.ivScan.setImageResource(R.drawable.ic_anti_scan_front);
                        activity.binding.ivScanIcon.setImageResource(R.drawable.ic_anti_scan_round);
                        activity.binding.pbProgress.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.antivirus_progress_indicator));
                    }
                }

                if(activity.cloudScanClient == null) {
                    activity.initCloudScanClient();
                }

                activity.cloudScanClient.startFolderScan(PathLists.of(Environment.getExternalStorageDirectory().getAbsolutePath()), new CloudScanCallback(activity, 0));
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            default: {
                break;
            }
        }

        // For example, 1 debug threat, 2 folders and 0 apps give 3. That value picks the plural
        // form for 3 and is also formatted into the text.
        int threatCount = activity.debugThreatCount + (activity.folderCount + activity.appCount);
        if(threatCount > 0) {
            activity.binding.tvThreatState.setTextColor(ContextCompat.getColor(activity, R.color.red));
            activity.binding.tvThreatState.setText(R.string.text_threat_danger);
            activity.binding.tvThreatsDetails.setText(Html.fromHtml(activity.getResources().getQuantityString(R.plurals.desc_threats_found, threatCount, new Object[]{threatCount})));
        }
        else {
            activity.binding.tvThreatState.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            activity.binding.tvThreatState.setText(R.string.text_threat_safe);
            activity.binding.tvThreatsDetails.setVisibility(View.GONE);
        }

        activity.binding.ivScan.setVisibility(View.GONE);
        activity.binding.ivScanIcon.setVisibility(View.GONE);
        // This is the same sum as threatCount. When it is zero there is nothing to list, so the
        // screen goes through showInterAdThenFinish(true) instead of the result list.
        if(activity.folderCount + activity.appCount + activity.debugThreatCount == 0) {
            activity.showInterAdThenFinish(true);
        }
        else {
            // Warning items are placed ahead of danger items in the list handed to the adapter.
            ArrayList adapterList = new ArrayList();
            adapterList.addAll(activity.warningChildren);
            adapterList.addAll(activity.dangerChildren);
            ScanResultAdapter adapter = activity.adapter;
            int result = adapter.type;
            switch(result) {
                case 0: {
                    adapter.items = adapterList;
                    adapter.refresh();
                    break;
                }
                default: {
                    adapter.items = adapterList;
                    adapter.refresh();
                }
            }

            // The flipper advances to its next child only after the adapter holds the new list.
            activity.binding.flipper.showNext();
        }

    }
}
