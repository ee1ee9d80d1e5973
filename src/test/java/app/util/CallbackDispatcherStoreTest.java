/*
 * Tests a dispatcher that picks an operation by an integer code, run here against an EventStore on
 * Robolectric's SQLite with a fixed clock. Rows go straight into the transport_contexts and events
 * tables. Code 5 is then expected to delete old events and return how many it deleted, and code 4
 * to return metrics of what was dropped. With a Rescheduler, code 0 is expected to schedule only
 * the context that still has events. With an Uploader, code 3 is expected to leave no dropped
 * counts.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import metrics.ClientMetrics;
import scheduling.Rescheduler;
import scheduling.Uploader;
import store.EventStore;
import store.StoreConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallbackDispatcherStoreTest {
    /**
     * Fixed clock for the store. With the 600_000 ms age in StoreConfig the cutoff is 1_000_000 -
     * 600_000 = 400_000.
     */
    private static final long NOW = 1_000_000L;

    private final EventStore store = new EventStore(RuntimeEnvironment.getApplication(), () -> NOW, new StoreConfig(600_000L));

    /**
     * Inserts a context row and returns SQLite's row id, which addEvent stores as context_id.
     */
    private long addTarget(String backend, int priority) {
        ContentValues row = new ContentValues();
        row.put("backend_name", backend);
        row.put("priority", priority);
        return store.getDatabase().insert("transport_contexts", null, row);
    }

    private void addEvent(long target, String transport, long timestamp) {
        ContentValues row = new ContentValues();
        row.put("context_id", target);
        row.put("transport_name", transport);
        row.put("timestamp_ms", timestamp);
        store.getDatabase().insert("events", null, row);
    }

    @Test
    public void cleanUpDropsEventsOlderThanTheAgeAndCountsThemInTheMetrics() {
        long cct = addTarget("cct", 0);
        long other = addTarget("other", 1);
        // Against the 400_000 cutoff, the crash events at 300_000 and 399_999 and the perf event
        // at 100_000 are old. The crash event at exactly 400_000 is not.
        addEvent(cct, "crash", 300_000L);
        addEvent(cct, "crash", 399_999L);
        addEvent(cct, "crash", 400_000L);
        addEvent(other, "perf", 100_000L);

        // Three events lie strictly below the cutoff, so three are expected to be deleted and
        // counted.
        assertEquals(3, new CallbackDispatcher(store, 5).execute());

        SQLiteDatabase db = store.getDatabase();
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "events"));
        // Dropped counts are keyed by transport name, then by key 1: crash lost two events and
        // perf lost one.
        ClientMetrics metrics = (ClientMetrics) new CallbackDispatcher(store, 4).execute();
        assertEquals(Long.valueOf(2), metrics.droppedBySource.get("crash").get(1));
        assertEquals(Long.valueOf(1), metrics.droppedBySource.get("perf").get(1));
        assertEquals(NOW, metrics.windowEndMs);

        List<String> scheduled = new ArrayList<>();
        // The stub records backend name and attempt. The two-argument overload forwards with force
        // false, so either call path is recorded.
        new CallbackDispatcher(new Rescheduler(store, new WorkScheduler() {
            @Override
            public void schedule(TransportContext target, int attempt) {
                schedule(target, attempt, false);
            }

            @Override
            public void schedule(TransportContext target, int attempt, boolean force) {
                scheduled.add(target.getBackendName() + "/" + attempt);
            }
        }), 0).execute();
        // Only cct still has an event after the clean-up, and it is expected to be scheduled once
        // with attempt 1.
        assertEquals(List.of("cct/1"), scheduled);

        new CallbackDispatcher(new Uploader(store), 3).execute();
        // After the uploader runs, the metrics are expected to hold no dropped counts at all.
        assertTrue(((ClientMetrics) new CallbackDispatcher(store, 4).execute()).droppedBySource.isEmpty());
    }
}
