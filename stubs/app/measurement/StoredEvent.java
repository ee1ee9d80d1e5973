package app.measurement;

import android.os.Bundle;

/**
 * Stand-in for Play services measurement's stored event (not served): an event ready to be
 * written, with its own copy of the parameters.
 */
public final class StoredEvent {
    public final ServiceContext host;
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final Bundle params;

    public StoredEvent(ServiceContext host, String origin, String appId, String name, long timestamp, long previousTimestamp, Bundle params) {
        this.host = host;
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params == null ? new Bundle() : new Bundle(params);
    }
}
