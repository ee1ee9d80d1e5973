package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import store.EventStore;

// Stand-in for datatransport's WorkInitializer: reschedules the targets that still have events.
public final class Rescheduler {
    /**
     * Only holds these two; unlike datatransport's WorkInitializer, it never schedules anything.
     */
    public final EventStore eventStore;
    public final WorkScheduler scheduler;

    public Rescheduler(EventStore eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
