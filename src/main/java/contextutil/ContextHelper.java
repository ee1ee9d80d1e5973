package contextutil;

import android.content.Context;
import android.os.Process;

/** Context helpers shared by the screens and services. */
public class ContextHelper {
    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, so the answer covers only what this app
        // holds.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
