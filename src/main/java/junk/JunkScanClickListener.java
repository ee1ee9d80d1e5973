package junk;

import android.view.View;

import com.lib.junkclean.activity.JunkScanActivity;

/**
 * Toolbar of JunkScanActivity: 0 (overview) is back, which waits for the scan; 1 (scanning view)
 * stops the scan and leaves.
 */
public final class JunkScanClickListener implements View.OnClickListener {
    public final JunkScanActivity activity;
    public final int action;

    public JunkScanClickListener(JunkScanActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // The scan thread may still be running. showResult then sees the screen finishing
                // and stops.
                activity.scanFinished = true;
                activity.finish();
                break;
        }
    }
}
