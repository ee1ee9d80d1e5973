package cct;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import model.TransportTarget;
import store.StoreFunction;

// Stand-in for datatransport's merged store lambdas; kind 7 (the one the tree uses) loads the
// targets that still have events.
public final class BackendFunction implements StoreFunction<SQLiteDatabase, List<TransportTarget>> {
    public final int kind;

    public BackendFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public List<TransportTarget> apply(SQLiteDatabase db) {
        List<TransportTarget> targets = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", null)) {
            while (cursor.moveToNext()) {
                targets.add(new TransportTarget(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return targets;
    }
}
