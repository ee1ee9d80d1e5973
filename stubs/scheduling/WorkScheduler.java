package scheduling;

import model.TransportTarget;

// Stand-in for datatransport's WorkScheduler: schedules an upload for a target.
public interface WorkScheduler {
    void schedule(TransportTarget target, int attemptNumber, boolean force);
}
