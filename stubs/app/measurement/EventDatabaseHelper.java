/*
 * Keeps measurement data in a SQLite file whose four tables are created on first open. Each write
 * and query first asserts the worker thread and initialization. Default parameters and user
 * properties replace any row with the same key, and a null property value deletes the row. Queries
 * filter by app id, optionally by origin and name prefix, and are ordered by rowid and capped at
 * 1000 rows.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services measurement's local database (not served): a real SQLite database
 * with raw_events, the default-parameter store default_event_params, user_attributes and
 * conditional_properties.
 */
public final class EventDatabaseHelper extends ServiceAccessor {
    private final SQLiteOpenHelper openHelper;

    public EventDatabaseHelper(AppContext app) {
        super(app);
        openHelper = new SQLiteOpenHelper(app.host.context, "google_app_measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL, realtime INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT NOT NULL, parameters BLOB NOT NULL, PRIMARY KEY (app_id))");
                db.execSQL("CREATE TABLE IF NOT EXISTS user_attributes (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL, value, set_timestamp INTEGER NOT NULL, PRIMARY KEY (app_id, name))");
                db.execSQL("CREATE TABLE IF NOT EXISTS conditional_properties (app_id TEXT NOT NULL, origin TEXT NOT NULL, name TEXT NOT NULL, value, active INTEGER NOT NULL, creation_timestamp INTEGER NOT NULL, PRIMARY KEY (app_id, name))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public long insertRawEvent(StoredEvent event, long metadataFingerprint, boolean realtime) {
        assertOnWorkerThread();
        assertInitialized();
        ContentValues values = new ContentValues();
        values.put("app_id", event.appId);
        values.put("name", event.name);
        values.put("timestamp", event.timestamp);
        values.put("metadata_fingerprint", metadataFingerprint);
        values.put("data", getProtoService().serializeEvent(event).toByteArray());
        values.put("realtime", realtime ? 1 : 0);
        return getDatabase().insert("raw_events", null, values);
    }

    /** Stores params as appId's default event parameters, replacing any stored before. */
    public void storeDefaultParams(String appId, Bundle params) {
        assertOnWorkerThread();
        assertInitialized();
        StoredEvent defaults = new StoredEvent(host, "", appId, "dep", 0L, 0L, params);
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("parameters", getProtoService().serializeEvent(defaults).toByteArray());
        if (getDatabase().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
            getLogger().error.log(MeasurementLogger.forAppId(appId), "Failed to insert default event parameters (got -1). appId");
        }
    }

    public void deleteDefaultParams(String appId) {
        assertOnWorkerThread();
        assertInitialized();
        getDatabase().delete("default_event_params", "app_id = ?", new String[]{appId});
    }

    /** Sets a user property; a null value removes it. */
    public void setUserProperty(String appId, String origin, String name, Object value, long timestamp) {
        assertOnWorkerThread();
        assertInitialized();
        if (value == null) {
            getDatabase().delete("user_attributes", "app_id = ? and name = ?", new String[]{appId, name});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", origin);
        values.put("name", name);
        if (value instanceof Long || value instanceof Integer) {
            values.put("value", ((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            values.put("value", ((Number) value).doubleValue());
        } else {
            values.put("value", String.valueOf(value));
        }
        values.put("set_timestamp", timestamp);
        getDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** User properties of appId, of one origin and with a name prefix when those are given. */
    public List<ContentValues> queryRows(String appId, String origin, String namePrefix) {
        return select("user_attributes", appId, origin, namePrefix);
    }

    /** Conditional user properties of appId, filtered like queryRows. */
    public List<ContentValues> queryEntries(String appId, String origin, String namePrefix) {
        return select("conditional_properties", appId, origin, namePrefix);
    }

    private List<ContentValues> select(String table, String appId, String origin, String namePrefix) {
        assertOnWorkerThread();
        assertInitialized();
        StringBuilder where = new StringBuilder("app_id = ?");
        List<String> args = new ArrayList<>();
        args.add(appId);
        if (origin != null && !origin.isEmpty()) {
            where.append(" and origin = ?");
            args.add(origin);
        }
        if (namePrefix != null && !namePrefix.isEmpty()) {
            where.append(" and name glob ?");
            args.add(namePrefix + "*");
        }
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(table, null, where.toString(), args.toArray(new String[0]), null, null, "rowid", "1000")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }
}
