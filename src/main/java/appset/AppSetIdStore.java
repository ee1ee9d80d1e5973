package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The app-scoped App Set ID kept in the app's own preferences, used when Play services cannot give one. An id
 * unused for longer than EXPIRY_MILLIS (13 months) is replaced by a new random one.
 */
public final class AppSetIdStore {
    /**
     * 390 days of 86,400,000 ms each is 33,696,000,000 ms.
     */
    public static final long EXPIRY_MILLIS = 33696000000L;
    public static AppSetIdStore instance;
    public final SharedPreferences prefs;

    public AppSetIdStore(Context context) {
        prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** The stored id (a new one when none is stored or it expired), marked as used now. */
    public synchronized Task<AppSetIdInfo> getAppSetIdInfo() {
        // synchronized, so two callers on one instance cannot each create a different new id.
        long now = System.currentTimeMillis();
        String id = prefs.getString("app_set_id", null);
        long lastUsed = prefs.getLong("app_set_id_last_used_time", -1L);
        SharedPreferences.Editor editor = prefs.edit();
        if (id == null || lastUsed == -1L || now - lastUsed > EXPIRY_MILLIS) {
            id = UUID.randomUUID().toString();
            // The creation time is written only together with a new id. A reused id keeps its
            // first creation time.
            editor.putString("app_set_id", id).putLong("app_set_id_creation_time", now);
        }
        // Each call refreshes the last-used time, so an id in steady use never expires. If
        // commit() fails, the caller gets a failed Task and a new id is not kept.
        if (!editor.putLong("app_set_id_last_used_time", now).commit()) {
            return Tasks.forException(new AppSetIdException("Failed to store the app set ID."));
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
