/*
 * Entry point to WorkManager. If WorkManagerImpl is not yet initialised, getInstance initialises
 * it with the application context and a default Configuration. It then wraps the singleton in a
 * new WorkScheduler, which also keeps the manager's task executor. enqueue passes its requests
 * straight to the manager.
 */
package workimpl;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.List;

/** The app's access to WorkManager, initialised with the default configuration on first use. */
public final class WorkScheduler {
    public final WorkManagerImpl workManager;
    public final TaskExecutor taskExecutor;

    public WorkScheduler(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.taskExecutor = workManager.getWorkTaskExecutor();
    }

    public static WorkScheduler getInstance(Context context) {
        // The class lock makes the check and the initialisation one step, so two first callers
        // cannot both initialise.
        synchronized (WorkScheduler.class) {
            if (!WorkManagerImpl.isInitialized()) {
                WorkManagerImpl.initialize(context.getApplicationContext(), new Configuration.Builder().build());
            }
        }
        return new WorkScheduler(WorkManagerImpl.getInstance(context));
    }

    public final Operation enqueue(List<? extends WorkRequest> requests) {
        return workManager.enqueue(requests);
    }
}
