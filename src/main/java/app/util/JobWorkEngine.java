package app.util;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class JobWorkEngine extends JobServiceEngine {
    public final JobIntentService service;
    public final Object lock = new Object();
    public JobParameters jobParams;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        jobParams = jobParameters;
        JobIntentService service = this.service;
        // Only one dispatch task runs per service; later starts reuse it.
        if (service.b == null) {
            service.b = new WorkDispatchTask(service);
            service.b.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        AsyncTask task = service.b;
        if (task != null) {
            // A false flag lets the running item finish rather than interrupting it.
            task.cancel(false);
        }

        // Clearing the parameters under the lock makes the dispatch loop stop at its next dequeue.
        // Returning true asks the system to reschedule.
        synchronized (lock) {
            jobParams = null;
            return true;
        }
    }

    public JobWorkEngine(JobIntentService service) {
        super(service);
        this.service = service;
    }
}
