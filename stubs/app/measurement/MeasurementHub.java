package app.measurement;

import android.os.Bundle;

/**
 * Stand-in for Play services measurement's screen component (not served): keeps the current and
 * previous screen and, when asked, logs a screen_view raw event with the screens' names, classes
 * and ids ("_sn", "_sc", "_si", previous "_pn", "_pc", "_pi") added to the given params.
 */
public final class MeasurementHub extends ClientComponent {
    public ScreenState currentScreen;
    public ScreenState previousScreen;
    public long changedAt;

    public MeasurementHub(AppContext app) {
        super(app);
    }

    public void applyScreenChange(ScreenState previous, ScreenState next, long timestamp, boolean logEvent, Bundle params) {
        previousScreen = previous;
        currentScreen = next;
        changedAt = timestamp;
        if (!logEvent || next == null) {
            return;
        }
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_sn", next.name);
        event.putString("_sc", next.screenClass);
        event.putLong("_si", next.id);
        if (previous != null) {
            event.putString("_pn", previous.name);
            event.putString("_pc", previous.screenClass);
            event.putLong("_pi", previous.id);
        }
        getEventDatabase().insertRawEvent(new StoredEvent(host, "auto", app.appId, "screen_view", timestamp, 0L, event), 0L, false);
    }
}
