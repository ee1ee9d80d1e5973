package contextutil;

import android.content.Context;
import android.os.Process;

/** Context helpers shared by the screens and services (content.ContextHelper is the same class). */
public class ContextHelper {
    /** Guards the app-wide context work, such as starting the toolbar service. */
    public static final Object lock = new Object();

    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process; a null permission is an error. */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
