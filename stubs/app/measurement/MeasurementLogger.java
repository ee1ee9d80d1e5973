package app.measurement;

import android.util.Log;

/**
 * Stand-in for Play services measurement's logger (not served): LevelLogger's sink, writing
 * "message: arg, arg" to android.util.Log at the level's priority. App ids print as their value.
 */
public final class MeasurementLogger {
    public final LevelLogger error = new LevelLogger(this, Log.ERROR, false, false);

    public static AppIdKey forAppId(String appId) {
        return appId == null ? null : new AppIdKey(appId);
    }

    public void log(int level, boolean remote, boolean debug, String message, Object first, Object second, Object third) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : new Object[]{first, second, third}) {
            if (arg != null) {
                text.append(separator).append(arg instanceof AppIdKey ? ((AppIdKey) arg).value : String.valueOf(arg));
                separator = ", ";
            }
        }
        Log.println(level, "FA", text.toString());
    }
}
