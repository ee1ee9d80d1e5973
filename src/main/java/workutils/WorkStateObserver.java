package workutils;

import workimpl.WorkScheduler;

/** Run on WorkManager's task thread: drops finished work that nothing depends on. */
public final class WorkStateObserver implements Runnable {
    public final WorkScheduler scheduler;

    public WorkStateObserver(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        // Removes finished work that no other work depends on, even inside its keep-for-at-least
        // period.
        scheduler.workManager.getWorkDatabase().workSpecDao()
                .pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast();
    }
}
