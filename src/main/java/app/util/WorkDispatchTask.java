/*
 * Runs a background loop that takes queued job work items one at a time, passes each intent to the
 * service's onHandleWork and then completes the item. The loop ends when nothing is left to
 * dequeue or the job's parameters have been cleared by a stop.
 */
package app.util;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;

public final class WorkDispatchTask extends AsyncTask<Void, Void, Void> {

    public final JobWorkService service;

    public WorkDispatchTask(JobWorkService service) {
        this.service = service;
    }

    @Override
    public final Void doInBackground(Void... args) {
        while (true) {
            JobWorkEngine engine = service.engine;
            JobWorkItem item;
            // Reading the parameters and dequeuing under the engine lock keeps this step
            // consistent with onStopJob clearing them.
            synchronized (engine.lock) {
                JobParameters params = engine.jobParams;
                item = params == null ? null : params.dequeueWork();
            }
            WorkItemHolder holder;
            if (item != null) {
                // Setting the service's class loader lets the intent unmarshal extras whose
                // classes belong to the app.
                item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                holder = new WorkItemHolder(engine, item);
            } else {
                holder = null;
            }
            if (holder == null) {
                return null;
            }
            service.onHandleWork(holder.workItem.getIntent());
            JobWorkItem workItem = holder.workItem;
            JobWorkEngine owner = holder.engine;
            // The parameters are checked again under the lock because the job may have stopped
            // while the intent was handled, and then the item is not completed.
            synchronized (owner.lock) {
                JobParameters params = owner.jobParams;
                if (params != null) {
                    params.completeWork(workItem);
                }
            }
        }
    }

    @Override
    public final void onCancelled(Void result) {
        service.getClass();
    }

    @Override
    public final void onPostExecute(Void result) {
        service.getClass();
    }
}
