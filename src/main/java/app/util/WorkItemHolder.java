/*
 * Pairs a dequeued job work item with the engine whose parameters complete it.
 */
package app.util;

import android.app.job.JobWorkItem;

public final class WorkItemHolder {
    public final JobWorkEngine engine;
    public final JobWorkItem workItem;

    public WorkItemHolder(JobWorkEngine engine, JobWorkItem workItem) {
        this.engine = engine;
        this.workItem = workItem;
    }
}
