package logging;

import android.util.Log;

// Stand-in for datatransport's logging.Logging.
public final class TransportLog {
    public static void debug(Object arg, String tag, String format) {
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) {
            Log.d("TRuntime." + tag, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
