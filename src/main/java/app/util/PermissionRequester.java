/*
 * Requests runtime permissions from an activity after rejecting null or empty names and removing
 * POST_NOTIFICATIONS on releases before Android 13, where it is not a runtime permission.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.os.BuildCompat;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionRequester extends contextutil.ContextHelper {
    public static final int flags = 0;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Holds the indices to drop, so each duplicate POST_NOTIFICATIONS entry is removed
        // separately.
        HashSet dropped = new HashSet();
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            // POST_NOTIFICATIONS entries are dropped below Android 13.
            if (!BuildCompat.isAtLeastT() && TextUtils.equals(permissions[i], Manifest.permission.POST_NOTIFICATIONS)) {
                dropped.add(i);
            }
        }
        int droppedCount = dropped.size();
        // For example, CAMERA and POST_NOTIFICATIONS on Android 12 give one dropped index and a
        // new array holding only CAMERA.
        String[] requested = droppedCount > 0 ? new String[permissions.length - droppedCount] : permissions;
        if (droppedCount > 0) {
            // If every entry was dropped, no request is made, so the activity gets no result for
            // this request code.
            if (droppedCount == permissions.length) {
                return;
            }
            int next = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (!dropped.contains(i)) {
                    requested[next] = permissions[i];
                    next++;
                }
            }
        }
        // Lets an activity that implements the validator check the request code before the request
        // is sent.
        if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        activity.requestPermissions(requested, requestCode);
    }
}
