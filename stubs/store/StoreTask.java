package store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

// Stand-in for datatransport's SQLiteEventStore lambdas; kind 0 (the one the app uses) resets the
// client metrics once they are uploaded: drop counts are cleared and a new window starts now.
public final class StoreTask implements StoreFunction<SQLiteDatabase, Object> {
    public final EventStore store;
    public final int kind;

    public StoreTask(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.delete("log_event_dropped", null, null);
        ContentValues state = new ContentValues();
        state.put("last_metrics_upload_ms", store.clock.getTime());
        db.update("global_log_event_state", state, null, null);
        return null;
    }
}
