package permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lib.base.activity.StartActivity;

import app.util.PermissionRequester;
import contextutil.ContextHelper;

/** Asks for the notification permission the toolbar service needs, then lets the start screen go on. */
public final class PermissionHelper {
    /** Request code of the notification permission; StartActivity proceeds when its result comes. */
    public static final int REQUEST_NOTIFICATIONS = 1004;

    public final StartActivity activity;

    public PermissionHelper(StartActivity activity) {
        this.activity = activity;
    }

    /** Confirm: request the permission where the system needs one, else go on at once. */
    public final void request() {
        // Before Android 13 there is no runtime notification permission to ask for, so the screen
        // goes on at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextHelper.checkPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Proceeding waits until the result reaches StartActivity under REQUEST_NOTIFICATIONS.
            PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATIONS);
        } else {
            // true here means the permission is already granted or not needed.
            activity.proceed(true);
        }
    }

    /** Cancel: go on without asking. */
    public final void decline() {
        // false tells the activity the user chose not to be asked.
        activity.proceed(false);
    }
}
