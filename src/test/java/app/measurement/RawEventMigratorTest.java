/*
 * Robolectric tests of RawEventMigrator. In mode 0 it merges a Bundle of default parameters into
 * the stored raw events of one app id and records the defaults, and an empty Bundle removes them.
 * Rows are inserted through EventDatabaseHelper or raw SQL, and the migrator runs synchronously.
 * Results are read back by decoding each row's data blob as an EventMessage.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.EventParam;
import com.google.android.gms.internal.measurement.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RawEventMigratorTest {
    private final AppContext context = new AppContext(new ServiceContext(RuntimeEnvironment.getApplication()));
    private final EventDatabaseHelper database = context.database;

    @Test
    public void rowsOfTheAppAreRewrittenWithTheDefaultsMergedAndCapped() {
        Bundle own = new Bundle();
        // 24 own keys, x00 to x23, plus shared and a_default would give 26 plain keys. The
        // assertions expect a cap at 25, with x23 the one dropped.
        for (int i = 0; i < 24; i++) {
            own.putLong(String.format("x%02d", i), i);
        }
        own.putString("shared", "own");
        // The third argument becomes metadata_fingerprint, 77 here, and true shows up as realtime
        // 1 in the row.
        long wide = database.insertRawEvent(new StoredEvent(context.host, "app", "app.one", "level_up", 1000L, 900L, own), 77L, true);
        long other = database.insertRawEvent(new StoredEvent(context.host, "app", "app.two", "level_up", 1000L, 0L, new Bundle()), 5L, false);
        // A row of the same app inserted by raw SQL, whose data blob the assertion below expects
        // unchanged after the run.
        database.getDatabase().execSQL("INSERT INTO raw_events (app_id, name, timestamp, metadata_fingerprint, data, realtime) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"app.one", "broken", 1L, 1L, new byte[]{9, 9}, 0});
        Bundle defaults = new Bundle();
        defaults.putString("shared", "default");
        defaults.putString("a_default", "x");

        // In mode 0 for app.one, own values win over defaults (shared stays own), missing defaults
        // are added, and the origin is stored as _o.
        new RawEventMigrator(new AppWrapper(context), defaults, "app.one", 0).run();

        Map<String, Object> params = params(wide);
        assertEquals("own", params.get("shared"));
        assertEquals("x", params.get("a_default"));
        assertEquals("app", params.get("_o"));
        assertEquals(5L, params.get("_err"));
        assertEquals(25, params.keySet().stream().filter(k -> !k.startsWith("_")).count());
        assertFalse(params.containsKey("x23"));
        // The rewritten row keeps its inserted name, timestamp, fingerprint and realtime, so only
        // the data blob is replaced.
        try (Cursor row = database.getDatabase().rawQuery("SELECT name, timestamp, metadata_fingerprint, realtime FROM raw_events WHERE rowid = ?", new String[]{String.valueOf(wide)})) {
            row.moveToFirst();
            assertEquals("level_up", row.getString(0));
            assertEquals(1000L, row.getLong(1));
            assertEquals(77L, row.getLong(2));
            assertEquals(1L, row.getLong(3));
        }
        // The app.two row gets no defaults, and app.one keeps exactly one default_event_params
        // row.
        assertFalse(params(other).containsKey("a_default"));
        assertArrayEquals(new byte[]{9, 9}, blob("SELECT data FROM raw_events WHERE name = 'broken'"));
        assertEquals(1L, DatabaseUtils.queryNumEntries(database.getDatabase(), "default_event_params", "app_id = ?", new String[]{"app.one"}));
    }

    @Test
    public void anEmptyBundleRemovesTheStoredDefaults() {
        Bundle defaults = new Bundle();
        defaults.putLong("level", 3L);
        database.storeDefaultParams("app.one", defaults);
        database.storeDefaultParams("app.two", defaults);

        // An empty Bundle deletes only app.one's stored defaults, and app.two's row stays. Mode 1
        // repeats the store with a non-empty Bundle and the delete with an empty one.
        new RawEventMigrator(new AppWrapper(context), new Bundle(), "app.one", 0).run();

        assertEquals(0L, DatabaseUtils.queryNumEntries(database.getDatabase(), "default_event_params", "app_id = ?", new String[]{"app.one"}));
        assertEquals(1L, DatabaseUtils.queryNumEntries(database.getDatabase(), "default_event_params", "app_id = ?", new String[]{"app.two"}));

        new RawEventMigrator(new AppWrapper(context), defaults, "app.one", 1).run();
        assertEquals(1L, DatabaseUtils.queryNumEntries(database.getDatabase(), "default_event_params", "app_id = ?", new String[]{"app.one"}));
        new RawEventMigrator(new AppWrapper(context), new Bundle(), "app.one", 1).run();
        assertEquals(0L, DatabaseUtils.queryNumEntries(database.getDatabase(), "default_event_params", "app_id = ?", new String[]{"app.one"}));
    }

    @Test
    public void aFailedRawEventsQueryEndsTheRun() throws Exception {
        Bundle defaults = new Bundle();
        defaults.putLong("level", 3L);
        // The worker's failure comes back through this array, because a lambda can only capture
        // effectively final locals.
        Throwable[] error = new Throwable[1];
        // The migrator runs on its service's worker, the thread that created it.
        Thread worker = new Thread(() -> {
            try {
                AppContext own = new AppContext(new ServiceContext(RuntimeEnvironment.getApplication()));
                // Dropping raw_events makes the migrator's query fail. run must still return
                // without throwing, and the thread must end within 10 s.
                own.database.getDatabase().execSQL("DROP TABLE raw_events");
                new RawEventMigrator(new AppWrapper(own), defaults, "app.one", 0).run();
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        // As a daemon, the thread cannot keep the JVM alive if run never ends. join then times out
        // and the isAlive check fails.
        worker.setDaemon(true);
        worker.start();
        worker.join(10000);
        assertFalse(worker.isAlive());
        assertNull(error[0]);
    }

    private byte[] blob(String sql, String... args) {
        return blob(database, sql, args);
    }

    private Map<String, Object> params(long rowId) {
        return storedParams(database, rowId);
    }

    /**
     * Reads the first column of the first row as bytes, so the caller must select a single blob
     * column.
     */
    static byte[] blob(EventDatabaseHelper database, String sql, String... args) {
        try (Cursor cursor = database.getDatabase().rawQuery(sql, args)) {
            cursor.moveToFirst();
            return cursor.getBlob(0);
        }
    }

    /** The parameters of the raw event stored under rowId, decoded from its data column. */
    static Map<String, Object> storedParams(EventDatabaseHelper database, long rowId) {
        byte[] data = blob(database, "SELECT data FROM raw_events WHERE rowid = ?", String.valueOf(rowId));
        // The bytes are merged into an EventMessage builder. Each param then maps to its string
        // value when it has one, else to its long value.
        EventMessage event = (EventMessage) ProtoSerializer.mergeFrom(EventMessage.newBuilder(), data).build();
        Map<String, Object> params = new HashMap<>();
        for (EventParam param : event.getParams()) {
            params.put(param.getName(), param.hasString() ? param.getString() : (Object) param.getLong());
        }
        return params;
    }
}
