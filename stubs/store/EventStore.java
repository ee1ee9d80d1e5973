package store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.android.datatransport.runtime.time.Clock;

// Stand-in for datatransport's SQLiteEventStore: events, their targets and the drop counts in SQLite.
public final class EventStore extends SQLiteOpenHelper {
    public final Clock clock;
    public final StoreConfig config;

    public EventStore(Context context, Clock clock, StoreConfig config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Fewer tables and columns than datatransport's SchemaManager creates, which also has an
        // event_metadata table and more fields per event.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        ContentValues state = new ContentValues();
        state.put("last_metrics_upload_ms", clock.getTime());
        db.insert("global_log_event_state", null, state);
    }

    /**
     * Does nothing in this stub, unlike datatransport's SchemaManager, which runs its schema
     * migrations on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // No retry here, unlike datatransport, which retries while the database is locked, up to a
        // timeout.
        return getWritableDatabase();
    }

    public <T> T inTransaction(StoreFunction<SQLiteDatabase, T> function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            T result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static <T> T withCursor(Cursor cursor, StoreFunction<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events of logSource dropped for reason. */
    public void recordDropped(SQLiteDatabase db, String logSource, int reason, long count) {
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason);
        if (update.executeUpdateDelete() == 0) {
            ContentValues row = new ContentValues();
            row.put("log_source", logSource);
            row.put("reason", reason);
            row.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, row);
        }
    }
}
