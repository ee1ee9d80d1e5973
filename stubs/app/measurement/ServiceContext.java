package app.measurement;

import android.content.Context;

/**
 * Stand-in for Play services measurement's service container (not served): the app context, the
 * shared logger, config and utils, and the worker thread, which is the thread that created it.
 */
public final class ServiceContext {
    public final Context context;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementUtils utils;
    private final Thread worker = Thread.currentThread();

    public ServiceContext(Context context) {
        this.context = context;
        this.utils = new MeasurementUtils(this);
    }

    public void assertOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
