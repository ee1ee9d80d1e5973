package app.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.os.BuildCompat;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionRequester extends contextutil.ContextHelper {
    public static final int flags = 0;

    public static void requestPermissions(Activity activity, String[] permissions, int i) {
        HashSet hashSet = new HashSet();
        // Every entry is checked before anything is requested, so one null or empty entry rejects
        // the whole call.
        for (int iLoad = 0; iLoad < permissions.length; iLoad++) {
            if (TextUtils.isEmpty(permissions[iLoad])) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            // POST_NOTIFICATIONS entries are dropped below Android 13.
            if (!BuildCompat.isAtLeastT() && TextUtils.equals(permissions[iLoad], "android.permission.POST_NOTIFICATIONS")) {
                hashSet.add(Integer.valueOf(iLoad));
            }
        }
        int iSize = hashSet.size();
        String[] strArr = iSize > 0 ? new String[permissions.length - iSize] : permissions;
        if (iSize > 0) {
            // When every entry was dropped, nothing is requested.
            if (iSize == permissions.length) {
                return;
            }
            int next = 0;
            for (int iLoad2 = 0; iLoad2 < permissions.length; iLoad2++) {
                if (!hashSet.contains(Integer.valueOf(iLoad2))) {
                    strArr[next] = permissions[iLoad2];
                    next++;
                }
            }
        }
        if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(i);
        }
        activity.requestPermissions(strArr, i);
    }
}
