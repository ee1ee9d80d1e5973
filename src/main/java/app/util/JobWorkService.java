/*
 * Abstract base for services driven by intents: onCreate builds a JobWorkEngine for this service,
 * onBind hands out that engine's binder, and subclasses supply onHandleWork.
 */
package app.util;

import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

/** A JobIntentService whose jobs run on JobWorkEngine and WorkDispatchTask. */
public abstract class JobWorkService extends JobIntentService {
    public JobWorkEngine engine;
    public WorkDispatchTask dispatchTask;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here because Android calls onCreate before onBind.
        engine = new JobWorkEngine(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return engine.getBinder();
    }

    @Override
    public abstract void onHandleWork(Intent intent);
}
