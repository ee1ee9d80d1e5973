/*
 * Every button of the first-launch permission dialog closes it, then routes by kind to the
 * PermissionHelper: decline for Cancel, request for Confirm.
 */
package launch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import permission.PermissionHelper;

/** The first-launch permission dialog's buttons: kind 0 Cancel, 1 Confirm. */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final PermissionHelper helper;
    public final AlertDialog dialog;
    public final int kind;

    public PermissionDialogClickListener(PermissionHelper helper, AlertDialog dialog, int kind) {
        this.helper = helper;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before the switch, so it is closed even when an unknown kind
        // makes the switch throw.
        dialog.dismiss();
        switch (kind) {
            case 0:
                helper.decline();
                return;
            case 1:
                helper.request();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
