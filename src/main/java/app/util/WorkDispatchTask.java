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
    public final Void doInBackground(Void... nVoidYield) {
        // Runs until no work is left or the job has been stopped.
        while (true) {
            JobWorkEngine engine = service.engine;
            JobWorkItem item;
            // The dequeue happens under the engine lock, so it never runs while onStopJob is
            // clearing the parameters.
            synchronized (engine.lock) {
                JobParameters params = engine.jobParams;
                item = params == null ? null : params.dequeueWork();
            }
            WorkItemHolder currentCheck;
            if (item != null) {
                // Lets the intent extras unparcel classes from the service's own class loader.
                item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                currentCheck = new WorkItemHolder(engine, item);
            } else {
                currentCheck = null;
            }
            if (currentCheck == null) {
                return null;
            }
            JobWorkService handler = service;
            handler.onHandleWork(currentCheck.workItem.getIntent());
            JobWorkItem caughtMove = currentCheck.workItem;
            JobWorkEngine owner = currentCheck.engine;
            // Work is completed only while the job is still active; after a stop the item is left
            // uncompleted.
            synchronized (owner.lock) {
                JobParameters params = owner.jobParams;
                if (params != null) {
                    params.completeWork(caughtMove);
                }
            }
        }
    }

    @Override
    public final void onCancelled(Void nVoid) {
        service.getClass();
    }

    @Override
    public final void onPostExecute(Void nVoice) {
        service.getClass();
    }
}
