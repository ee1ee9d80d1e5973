/*
 * Rewrites stored raw events so that they carry an app's default parameters. Rows are read in
 * pages ordered by rowid, and each blob is decoded into an EventMessage. Its parameters are
 * rebuilt into a Bundle, the defaults are merged in and the parameter count is limited. The event
 * is then serialized again and written back to the same row. lastRowId is the position shared by
 * the read loop and the write loop, and a pass that finds no rows ends run.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.EventParam;
import com.google.android.gms.internal.measurement.RepeatedField;
import com.google.android.gms.internal.measurement.MessageBuilder;
import com.google.android.gms.internal.measurement.EventMessageBuilder;
import com.google.android.gms.internal.measurement.EventMessage;

import com.google.android.gms.common.internal.Preconditions;
import component.Component;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Applies default event parameters for the app id in data. Mode 0 stores a non-empty bundle and
 * rewrites the matching raw events with it, and deletes the stored defaults for an empty one. Any
 * other mode only stores or clears them.
 */
public final class RawEventMigrator implements Runnable {
    /**
     * 0 selects the rewrite path; any other value selects the flag-controlled store or clear.
     */
    public final int mode;
    public final AppWrapper app;
    /**
     * The default parameters. They must not be null, because isEmpty is called on them in both
     * modes.
     */
    public final Bundle value;
    /**
     * The app id that selects the raw_events rows and keys the stored defaults.
     */
    public final String data;

    public RawEventMigrator(AppWrapper app, Bundle value, String data, int mode) {
        this.mode = mode;
        this.app = app;
        this.value = value;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AppContext context = this.app.context;
                // An empty bundle skips straight to deleting the stored defaults.
                if (!this.value.isEmpty()) {
                    EventDatabaseHelper helper = context.database;
                    AppContext.ensureInitialized(helper);
                    // The defaults are stored before the rewrite, so they are saved even if a
                    // later query fails.
                    helper.storeDefaultParams(this.data, this.value);
                    EventDatabaseHelper database = context.database;
                    AppContext.ensureInitialized(database);
                    database.assertOnWorkerThread();
                    database.assertInitialized();
                    // Starts below any rowid, so the first page begins at the smallest matching
                    // row.
                    long lastRowId = -1L;
                    // Rewrites the stored raw events with the new default parameters, up to 1000 rows per pass
                    while (true) {
                        ArrayList<RawEventRow> rows = new ArrayList<>();
                        // Each pass asks for rowids greater than the last one seen, in ascending
                        // order, 1000 at most. After rows 1 to 1000, the next pass starts above
                        // 1000.
                        String[] selectionArgs = {this.data, String.valueOf(lastRowId)};
                        Cursor cursor = null;
                        try {
                            cursor = database.getDatabase()
                                    .query("raw_events",
                                    new String[]{"rowid", "name", "timestamp",
                                    "metadata_fingerprint", "data", "realtime"},
                                    "app_id = ? and rowid > ?", selectionArgs, null, null, "rowid",
                                    "1000");
                            // When no rows are left, this returns from run, so the delete after
                            // the loop is not reached on this path; finally still closes the
                            // cursor.
                            if (!cursor.moveToFirst()) {
                                return;
                            }
                            do {
                                long rowId = cursor.getLong(0);
                                // Counted as read even when it cannot be merged, so an unreadable
                                // last row does not make the next pass read it again forever.
                                lastRowId = Math.max(lastRowId, rowId);
                                long fingerprint = cursor.getLong(3);
                                // The realtime column counts as true only when it holds exactly 1.
                                boolean realtime = cursor.getLong(5) == 1L;
                                byte[] blob = cursor.getBlob(4);
                                MessageBuilder builder;
                                try {
                                    builder = (EventMessageBuilder) ProtoSerializer.mergeFrom(EventMessage.newBuilder(), blob);
                                } catch (Exception e) {
                                    // malformed data surfaces as an undeclared IOException
                                    if (!(e instanceof IOException)) {
                                        throw e;
                                    }
                                    database.getLogger().error
                                            .log("Data loss. Failed to merge raw event. appId",
                                            MeasurementLogger.forAppId(this.data), e);
                                    // In a do-while, continue jumps to moveToNext, so this row is
                                    // skipped and left unchanged in the table.
                                    continue;
                                }
                                String name = cursor.getString(1);
                                builder.copyOnWrite();
                                // A null name column is written as an empty string.
                                EventMessage.setName((EventMessage) builder.message, name != null ? name : "");
                                long eventTime = cursor.getLong(2);
                                builder.copyOnWrite();
                                EventMessage.setTimestamp(eventTime, (EventMessage) builder.message);
                                Component serializer = database.getProtoService();
                                EventMessage event = (EventMessage) builder.build();
                                Bundle params = new Bundle();
                                // Each parameter goes into the Bundle by the first value kind it
                                // has, checked in the order double, float, long, string, then
                                // nested array. A parameter with none of these is logged and left
                                // out.
                                Iterator iterator = event.getParams().iterator();
                                while (iterator.hasNext()) {
                                    EventParam param = (EventParam) iterator.next();
                                    if (param.hasDouble()) {
                                        params.putDouble(param.getName(), param.getDouble());
                                    } else if (param.hasFloat()) {
                                        params.putFloat(param.getName(), param.getFloat());
                                    } else if (param.hasLong()) {
                                        params.putLong(param.getName(), param.getLong());
                                    } else if (param.hasString()) {
                                        params.putString(param.getName(), param.getString());
                                    } else if (!param.getNested().isEmpty()) {
                                        params.putParcelableArray(param.getName(),
                                                ProtoSerializer.toBundleArray((RepeatedField) param.getNested()));
                                    } else {
                                        serializer.getLogger().error
                                                .log(param, "Unexpected parameter type for parameter");
                                    }
                                }
                                // The origin is stored as the _o parameter. It is taken out so
                                // that it is not merged or limited with the real parameters, and a
                                // missing one becomes an empty string.
                                String origin = params.getString("_o");
                                params.remove("_o");
                                EventBundle eventBundle = new EventBundle(event.getName(), origin == null ? "" : origin, params, event.getTimestamp());
                                // The defaults are merged into the event's own params bundle,
                                // which is the one later written back.
                                database.getUtils().mergeParams((Bundle) eventBundle.params, this.value);
                                MeasurementUtils utils = database.getUtils();
                                MeasurementConfig config = database.getConfig();
                                // The configured limit is clamped to 25..100: a setting of 500
                                // gives 100, 10 gives 25, and 60 stays 60.
                                utils.limitParams(eventBundle, Math.max(Math.min(config.getInt(this.data, ConfigFlags.EVENT_PARAM_LIMIT), 100), 25));
                                // The previous timestamp is read from the decoded message and
                                // carried through to the rewritten event.
                                long previousTimestamp = ((EventMessage) builder.message).getPreviousTimestamp();
                                rows.add(new RawEventRow(rowId, fingerprint, realtime, previousTimestamp, eventBundle));
                            } while (cursor.moveToNext());
                        } catch (SQLiteException e) {
                            // A failed query is logged and ends run. Rows collected in this pass
                            // are not written, and the stored defaults are kept.
                            database.getLogger().error.log("Data loss. Error querying raw events. appId", MeasurementLogger.forAppId(this.data), e);
                            return;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Writes start after the cursor is closed, so each pass reads its whole
                        // page before it updates any row.
                        int size = rows.size();
                        int i = 0;
                        while (i < size) {
                            RawEventRow row = rows.get(i);
                            ServiceContext host = (ServiceContext) database.host;
                            EventBundle eventBundle = row.event;
                            long rowId = row.rowId;
                            String origin = (String) eventBundle.origin;
                            String name = (String) eventBundle.name;
                            long timestamp = eventBundle.timestamp;
                            Bundle params = (Bundle) eventBundle.params;
                            i++;
                            long previousTimestamp = row.previousTimestamp;
                            // A StoredEvent is built from the merged event and the same app id,
                            // then serialized for the data column.
                            StoredEvent storedEvent = new StoredEvent(host, origin, this.data, name, timestamp, previousTimestamp, params);
                            database.assertOnWorkerThread();
                            database.assertInitialized();
                            String appId = storedEvent.appId;
                            // Stops with an exception if the app id is empty, before anything is
                            // written.
                            Preconditions.checkNotEmpty(appId);
                            byte[] bytes = database.getProtoService().serializeEvent(storedEvent).toByteArray();
                            ContentValues values = new ContentValues();
                            values.put("app_id", appId);
                            values.put("name", storedEvent.name);
                            values.put("timestamp", Long.valueOf(storedEvent.timestamp));
                            // The fingerprint and realtime values are copied from the original
                            // row, and realtime is stored back as 1 or 0.
                            values.put("metadata_fingerprint", Long.valueOf(row.metadataFingerprint));
                            values.put("data", bytes);
                            values.put("realtime", Integer.valueOf(row.realtime ? 1 : 0));
                            try {
                                SQLiteDatabase sqLiteDatabase = database.getDatabase();
                                String[] whereArgs = new String[1];
                                whereArgs[0] = String.valueOf(rowId);
                                // The update targets the row by its rowid. A count other than 1,
                                // for example 0 when the row has been removed, is logged and the
                                // loop goes on.
                                long updatedRows = sqLiteDatabase.update("raw_events", values, "rowid = ?", whereArgs);
                                if (updatedRows != 1L) {
                                    database.getLogger().error
                                            .log("Failed to update raw event. appId, updatedRows", MeasurementLogger.forAppId(appId), updatedRows);
                                }
                            } catch (SQLiteException e) {
                                MeasurementLogger logger = database.getLogger();
                                AppIdKey key = MeasurementLogger.forAppId(appId);
                                // An update error is logged for that row and does not stop the
                                // remaining rows or later passes.
                                logger.error.log("Error updating raw event. appId", key, e);
                            }
                            // lastRowId already covers every row of this page from the read loop,
                            // so this check keeps it at the highest rowid.
                            if (rowId > lastRowId) {
                                lastRowId = rowId;
                            }
                        }
                    }
                }
                // Reached only when the bundle is empty, because the non-empty path leaves run
                // from inside the loop.
                EventDatabaseHelper helper = context.database;
                AppContext.ensureInitialized(helper);
                helper.deleteDefaultParams(this.data);
                return;
            }
            default: {
                AppContext context = this.app.context;
                boolean clearEnabled = context.getConfig().getFlag(null, ConfigFlags.DEFAULT_PARAMS_CLEAR);
                boolean clearOnEmpty = context.getConfig().getFlag(null, ConfigFlags.DEFAULT_PARAMS_CLEAR_ON_EMPTY);
                boolean empty = this.value.isEmpty();
                // The defaults are deleted only when the bundle is empty and both flags are on.
                // Otherwise the bundle is stored as it is, so with either flag off an empty bundle
                // is saved rather than cleared.
                if (empty && clearEnabled && clearOnEmpty) {
                    EventDatabaseHelper helper = context.database;
                    AppContext.ensureInitialized(helper);
                    helper.deleteDefaultParams(this.data);
                } else {
                    EventDatabaseHelper helper = context.database;
                    AppContext.ensureInitialized(helper);
                    helper.storeDefaultParams(this.data, this.value);
                }
                return;
            }
        }
    }
}
