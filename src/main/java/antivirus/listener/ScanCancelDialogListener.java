/*
 * Answers the two buttons of the scan-cancel dialog. Action 0 stops any running cloud scan,
 * dismisses the dialog and leaves through showInterAdThenFinish(false). Any other action only
 * dismisses the dialog, so the scan keeps running.
 */
package antivirus.listener;

import android.content.DialogInterface;

import com.lib.antivirus.ui.activity.AntivirusMainActivity;
import com.trustlook.sdk.cloudscan.CloudScanClient;

public final class ScanCancelDialogListener implements DialogInterface.OnClickListener {
    public final AntivirusMainActivity activity;
    public final int action;

    public ScanCancelDialogListener(AntivirusMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        switch(action) {
            case 0: {
                AntivirusMainActivity activity = this.activity;
                CloudScanClient client = activity.cloudScanClient;
                // A null client means there is nothing to cancel, so cancelScan is skipped.
                if(client != null) {
                    client.cancelScan();
                }

                dialog.dismiss();
                activity.showInterAdThenFinish(false);
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
