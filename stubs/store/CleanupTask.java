package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// Stand-in for datatransport's SQLiteEventStore clean-up: events older than the cutoff are deleted
// and counted as dropped (reason 1, message too old) per transport.
public final class CleanupTask implements StoreFunction<SQLiteDatabase, Integer> {
    public static final int REASON_MESSAGE_TOO_OLD = 1;
    public final EventStore store;
    public final long cutoff;

    public CleanupTask(EventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Integer apply(SQLiteDatabase db) {
        String[] args = {String.valueOf(cutoff)};
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)) {
            while (cursor.moveToNext()) {
                store.recordDropped(db, cursor.getString(1), REASON_MESSAGE_TOO_OLD, cursor.getLong(0));
            }
        }
        return db.delete("events", "timestamp_ms < ?", args);
    }
}
