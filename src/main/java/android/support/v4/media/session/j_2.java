package android.support.v4.media.session;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** WorkManager's task executor; m runs a task on its serial task thread. */
public final class j_2 {
    public final TaskExecutor executor;

    public j_2(TaskExecutor executor) {
        this.executor = executor;
    }

    public final void m(Runnable task) {
        executor.executeOnTaskThread(task);
    }
}
