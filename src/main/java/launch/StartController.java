package launch;

import android.os.Handler;
import android.os.Looper;

import com.lib.base.activity.StartActivity;

import startup.StartCallback;

/** Holds the start screen for a moment, then tells the callback it may go on. */
public final class StartController {
    /** How long the start screen stays before the callback runs. */
    public static final long SPLASH_MILLIS = 1000L;

    public final StartActivity activity;

    public StartController(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the callback on the main thread after SPLASH_MILLIS.
     */
    public final void start(StartCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // If the screen was closed during the wait, the callback never runs.
            if (!activity.isFinishing()) {
                callback.onReady();
            }
        }, SPLASH_MILLIS);
    }
}
