/*
 * Connects JobScheduler to JobWorkService. A started job stores its parameters and launches a
 * dispatch task on the thread pool unless one is already set. A stopped job cancels that task and
 * clears the parameters under the lock, so later dequeues and completions find none.
 */
package app.util;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

public final class JobWorkEngine extends JobServiceEngine {
    public final JobWorkService service;
    public final Object lock = new Object();
    public JobParameters jobParams;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        jobParams = jobParameters;
        JobWorkService service = this.service;
        if (service.dispatchTask == null) {
            service.dispatchTask = new WorkDispatchTask(service);
            service.dispatchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        AsyncTask task = service.dispatchTask;
        if (task != null) {
            task.cancel(false);
        }

        synchronized (lock) {
            jobParams = null;
            // Returning true asks the system to reschedule the stopped job.
            return true;
        }
    }

    public JobWorkEngine(JobWorkService service) {
        super(service);
        this.service = service;
    }
}
