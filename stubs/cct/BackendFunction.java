package cct;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import com.google.android.datatransport.runtime.TransportContext;

import app.priority.PriorityMapping;
import store.StoreFunction;

// Stand-in for datatransport's merged store lambdas; kind 7 (the one the app uses) loads the
// targets that still have events.
public final class BackendFunction implements StoreFunction<SQLiteDatabase, List<TransportContext>> {
    public final int kind;

    public BackendFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public List<TransportContext> apply(SQLiteDatabase db) {
        List<TransportContext> targets = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", null)) {
            while (cursor.moveToNext()) {
                // The library's store also reads each context's extras; targets here carry only
                // the backend name and priority.
                targets.add(TransportContext.builder().setBackendName(cursor.getString(0))
                        .setPriority(PriorityMapping.toPriority(cursor.getInt(1))).build());
            }
        }
        return targets;
    }
}
