/*
 * Robolectric tests that run DispatchTask, DeferredAction and QueryCallable directly against real
 * collaborators built on one AppContext. Each test then reads the result back from the context, a
 * MeasurementHub or EventProcessor, or the raw_events and conditional_properties tables of the
 * context's database. The last int argument of each task selects its mode, and each test pairs a
 * mode with the receiver type it passes.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** DispatchTask, DeferredAction and QueryCallable reaching their collaborators. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeasurementTasksTest {
    /**
     * These fields are rebuilt for every test method, because JUnit creates a new instance per
     * test.
     */
    private final AppContext context = new AppContext(new ServiceContext(RuntimeEnvironment.getApplication()));
    private final AppWrapper app = new AppWrapper(context);
    private final ScreenState home = new ScreenState("Home", "MainActivity", 1L);
    private final ScreenState junk = new ScreenState("Junk", "JunkActivity", 2L);

    @Test
    public void dispatchModeZeroSetsTheScreenAndClearsItOnlyForTheSameKey() {
        new DispatchTask(app, "MainActivity", "key1", "Home", 42L, 0).run();
        ScreenState screen = context.screenState;
        assertEquals("key1", context.screenKey);
        assertEquals("Home", screen.name);
        assertEquals("MainActivity", screen.screenClass);
        assertEquals(42L, screen.id);

        // A dispatch with a null name for another key leaves the screen alone. For the stored key,
        // it clears the state but keeps the key.
        new DispatchTask(app, null, "key2", null, 0L, 0).run();
        assertSame(screen, context.screenState);
        new DispatchTask(app, null, "key1", null, 0L, 0).run();
        assertEquals("key1", context.screenKey);
        assertNull(context.screenState);
    }

    @Test
    public void dispatchModeOneStoresUserPropertiesThatQueryCallableFinds() {
        EventProcessor processor = new EventProcessor(context);
        // Mode 1 on an EventProcessor stores one user property per origin. The query below filters
        // on origin app and name fav, so only fav_food matches. Mode 2 with no filters lists both,
        // fav_food first.
        new DispatchTask(processor, "app", "fav_food", "pizza", 5L, 1).run();
        new DispatchTask(processor, "auto", "fav_color", "red", 7L, 1).run();

        List<?> rows = (List<?>) new QueryCallable(app, context.appId, "app", "fav", 0).call();
        ContentValues row = (ContentValues) rows.get(0);
        assertEquals(1, rows.size());
        assertEquals("pizza", row.getAsString("value"));
        assertEquals(5L, (long) row.getAsLong("set_timestamp"));
        assertEquals(List.of("fav_food", "fav_color"), names(new QueryCallable(app, context.appId, null, null, 2).call()));
    }

    @Test
    public void queryCallableOtherModesReadConditionalProperties() {
        // Of the three conditional rows, mode 1 with origin app and fav keeps only fav_drink:
        // coins fails on the name and fav_song on the origin. Mode 3 with origin auto and no name
        // keeps fav_song.
        conditional("app", "fav_drink");
        conditional("auto", "fav_song");
        conditional("app", "coins");
        assertEquals(List.of("fav_drink"), names(new QueryCallable(app, context.appId, "app", "fav", 1).call()));
        assertEquals(List.of("fav_song"), names(new QueryCallable(app, context.appId, "auto", null, 3).call()));
    }

    @Test
    public void dispatchOtherModesLogTheScreenViewWithSanitizedParams() {
        MeasurementHub hub = new MeasurementHub(context);
        Bundle params = new Bundle();
        params.putString("screen_name", "Junk");
        params.putString("screen_class", "JunkActivity");
        params.putLong("level", 3L);
        params.putString("bad name!", "x");

        // Mode 2 with a MeasurementHub consumes screen_name and screen_class from the caller's
        // Bundle. It makes junk current and home previous, and writes one screen_view stamped 99.
        // The stored params carry the names as _sn and _pn, keep level and drop the invalid key
        // "bad name!".
        new DispatchTask(hub, params, home, junk, 99L, 2).run();

        assertFalse(params.containsKey("screen_name"));
        assertSame(junk, hub.currentScreen);
        assertSame(home, hub.previousScreen);
        // rowid is selected so that RawEventMigratorTest.storedParams can decode that row's
        // parameter blob.
        try (Cursor row = context.database.getDatabase().rawQuery("SELECT rowid, name, timestamp FROM raw_events", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("screen_view", row.getString(1));
            assertEquals(99L, row.getLong(2));
            Map<String, Object> stored = RawEventMigratorTest.storedParams(context.database, row.getLong(0));
            assertEquals(3L, stored.get("level"));
            assertEquals("Junk", stored.get("_sn"));
            assertEquals("Home", stored.get("_pn"));
            assertFalse(stored.containsKey("bad name!"));
            assertFalse(stored.containsKey("screen_class"));
        }
    }

    @Test
    public void deferredModeZeroStampsThePreviousRecordAndMovesToTheCurrentOne() {
        EventProcessor processor = new EventProcessor(context);
        EventRecord previous = new EventRecord("home");
        EventRecord current = new EventRecord("junk");

        // Here the arguments come in the order previous, time, flag, current. The run stamps 50 on
        // the previous record, marks it active and not ended, and makes the processor hold both
        // records.
        new DeferredAction(processor, previous, 50L, true, current).run();

        assertEquals(50L, previous.timestamp);
        assertTrue(previous.active);
        assertFalse(previous.ended);
        assertSame(previous, processor.previous);
        assertSame(current, processor.current);
    }

    @Test
    public void deferredModeOneChangesTheScreenAndLogsOnlyWhenAsked() {
        MeasurementHub hub = new MeasurementHub(context);
        // Mode 1 moves the previous and current screens and records the time. With the flag false
        // no raw event is written, and with true one row stamped 70 appears.
        new DeferredAction(hub, home, junk, 60L, false).run();
        assertSame(home, hub.previousScreen);
        assertSame(junk, hub.currentScreen);
        assertEquals(60L, hub.changedAt);
        assertEquals(0L, DatabaseUtils.queryNumEntries(context.database.getDatabase(), "raw_events"));

        new DeferredAction(hub, junk, home, 70L, true).run();
        assertEquals(1L, DatabaseUtils.queryNumEntries(context.database.getDatabase(), "raw_events", "timestamp = ?", new String[]{"70"}));
    }

    /**
     * Inserts an active conditional property row with a fixed value and creation time straight
     * into the database, without any task.
     */
    private void conditional(String origin, String name) {
        ContentValues values = new ContentValues();
        values.put("app_id", context.appId);
        values.put("origin", origin);
        values.put("name", name);
        values.put("value", 1L);
        values.put("active", 1);
        values.put("creation_timestamp", 10L);
        context.database.getDatabase().insert("conditional_properties", null, values);
    }

    /**
     * Collects the name of each ContentValues row, in result order.
     */
    private static List<String> names(Object rows) {
        List<String> names = new ArrayList<>();
        for (Object row : (List<?>) rows) {
            names.add(((ContentValues) row).getAsString("name"));
        }
        return names;
    }
}
