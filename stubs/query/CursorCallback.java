package query;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import builders.MetricsBuilder;
import metrics.ClientMetrics;
import store.EventStore;
import store.StoreFunction;

// Stand-in for datatransport's SQLiteEventStore cursor lambdas; kind 4 (the one the app uses) reads
// (log_source, reason, events_dropped_count) rows into client metrics for the window since the last upload.
public final class CursorCallback implements StoreFunction<Cursor, ClientMetrics> {
    public final EventStore store;
    public final int kind;
    public final Map<String, Map<Integer, Long>> droppedBySource;
    public final MetricsBuilder builder;

    public CursorCallback(EventStore store, int kind, Map droppedBySource, MetricsBuilder builder) {
        this.store = store;
        this.kind = kind;
        this.droppedBySource = droppedBySource;
        this.builder = builder;
    }

    @Override
    public ClientMetrics apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            droppedBySource.computeIfAbsent(cursor.getString(0), source -> new HashMap<>()).put(cursor.getInt(1), cursor.getLong(2));
        }
        builder.droppedBySource = droppedBySource;
        builder.windowStartMs = EventStore.withCursor(store.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null),
                state -> state.moveToFirst() ? state.getLong(0) : 0L);
        builder.windowEndMs = store.clock.getTime();
        return builder.build();
    }
}
