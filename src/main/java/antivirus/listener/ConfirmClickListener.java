package antivirus.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.AppUtils;
import com.lib.antivirus.ui.activity.AntivirusPrepareActivity;

/** Confirm of the antivirus disclosure (mode 0). */
public final class ConfirmClickListener implements View.OnClickListener {
    public final AntivirusPrepareActivity activity;
    public final int mode;
    public final CheckBox checkBox;
    public final Dialog dialog;

    public ConfirmClickListener(AntivirusPrepareActivity activity, int mode, CheckBox checkBox, Dialog dialog) {
        this.activity = activity;
        this.mode = mode;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 is the only handled mode. Any other value throws when the view is clicked, not
        // when the listener is built.
        switch (mode) {
            case 0: {
                // A checked box ("do not show again") clears is_antivirus, so later visits skip
                // the disclosure; either way the screen goes on.
                AppUtils.prefs.edit().putBoolean("is_antivirus", !checkBox.isChecked()).apply();
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // later reads already see the new value.
                dialog.dismiss();
                activity.setupViews();
                return;
            }
            default:
                throw new IllegalArgumentException("mode " + mode);
        }
    }
}
