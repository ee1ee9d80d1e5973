/*
 * Handles the engine-ready screen's buttons. Action 0 acts as back. Any other action opens the
 * main antivirus screen and finishes this one, but only while a network is available. Without a
 * network it shows a short no-network toast and stays on this screen.
 */
package antivirus.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.allatix.cellcleaner.R;
import com.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import com.lib.antivirus.ui.activity.AntivirusMainActivity;

import support.NetworkUtils;

public final class EngineReadyClickListener implements View.OnClickListener {
    public final AntivirusEngineReadyActivity activity;
    public final int action;

    public EngineReadyClickListener(AntivirusEngineReadyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        AntivirusEngineReadyActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            default: {
                if(NetworkUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, AntivirusMainActivity.class));
                    // Finishing right after starting the next activity takes this screen off the
                    // back stack.
                    activity.finish();
                    return;
                }

                Toast.makeText(activity, R.string.no_net_work, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
