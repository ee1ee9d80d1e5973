/*
 * Passes cloud scan events to the antivirus screen, with one instance for each scan stage, chosen
 * by mode. Progress events add each scanned item to the activity's results, flagged by the stage
 * that reported it. When the folder stage finishes, a new mode 1 callback starts the quick scan on
 * the same client. When the quick scan finishes, the activity's scanning flag is set and the
 * result display is posted. An error in either stage posts the runnable that closes the screen
 * after one second and shows an error toast.
 */
package antivirus.listener;

import android.widget.Toast;

import com.allatix.cellcleaner.R;
import com.lib.antivirus.ui.activity.AntivirusMainActivity;
import com.trustlook.sdk.cloudscan.CloudScanListener;
import com.trustlook.sdk.data.AppInfo;

import java.util.List;

// Mode 0 is the folder scan, which is followed by a quick scan in mode 1.
public final class CloudScanCallback extends CloudScanListener {
    /**
     * Screen whose handler, scan client and result state these callbacks read and change.
     */
    public final AntivirusMainActivity activity;
    public final int mode;

    public CloudScanCallback(AntivirusMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override  // com.trustlook.sdk.cloudscan.CloudScanListener
    public final void onScanCanceled() {
    }

    @Override  // com.trustlook.sdk.cloudscan.CloudScanListener
    public final void onScanError(int errorCode, String errMsg) {
        int mode = this.mode;
        AntivirusMainActivity activity = this.activity;
        switch(mode) {
            case 0: {
                // Step 1 of MainActivityRunnable finishes the activity, so the screen closes one
                // second after the toast appears.
                activity.handler.postDelayed(new MainActivityRunnable(CloudScanCallback.this.activity, 1), 1000L);
                Toast.makeText(CloudScanCallback.this.activity, CloudScanCallback.this.activity.getString(R.string.trust_error), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                activity.handler.postDelayed(new MainActivityRunnable(CloudScanCallback.this.activity, 1), 1000L);
                Toast.makeText(CloudScanCallback.this.activity, CloudScanCallback.this.activity.getString(R.string.trust_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override  // com.trustlook.sdk.cloudscan.CloudScanListener
    public final void onScanFinished(List result) {
        int mode = this.mode;
        AntivirusMainActivity activity = this.activity;
        switch(mode) {
            case 0: {
                result.size();
                // If the client is null, the activity's initializer runs before the client is
                // reused for the quick scan.
                if(activity.cloudScanClient == null) {
                    activity.initCloudScanClient();
                }

                activity.cloudScanClient.startQuickScan(new CloudScanCallback(CloudScanCallback.this.activity, 1));
                return;
            }
            default: {
                result.size();
                // The flag is set before step 2 is posted. Step 2 falls into the runnable's
                // default branch and shows the results 300 ms later.
                activity.scanning = true;
                activity.handler.postDelayed(new MainActivityRunnable(activity, 2), 300L);
            }
        }
    }

    @Override  // com.trustlook.sdk.cloudscan.CloudScanListener
    public final void onScanInterrupt() {
    }

    @Override  // com.trustlook.sdk.cloudscan.CloudScanListener
    public final void onScanProgress(int progress, int total, AppInfo appInfo) {
        int mode = this.mode;
        AntivirusMainActivity activity = this.activity;
        switch(mode) {
            case 0: {
                appInfo.getAppName();
                // The final true marks items reported by the folder stage. The quick-scan branch
                // passes false.
                AntivirusMainActivity.addScanResult(CloudScanCallback.this.activity, progress, total, appInfo, true);
                return;
            }
            default: {
                appInfo.getAppName();
                AntivirusMainActivity.addScanResult(CloudScanCallback.this.activity, progress, total, appInfo, false);
            }
        }
    }

    @Override  // com.trustlook.sdk.cloudscan.CloudScanListener
    public final void onScanStarted() {
    }
}
