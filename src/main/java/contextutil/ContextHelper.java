package contextutil;

import android.content.Context;
import android.os.Process;

/** Context helpers shared by the screens and services (content.ContextHelper is the same class). */
public class ContextHelper {
    /** Guards the app-wide context work, such as starting the toolbar service. */
    public static final Object lock = new Object();

    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
