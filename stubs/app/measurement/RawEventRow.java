package app.measurement;

/**
 * Stand-in for Play services measurement's raw event row (not served): a row read from raw_events
 * with its rewritten event.
 */
public final class RawEventRow {
    public final long rowId;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final long previousTimestamp;
    public final EventBundle event;

    public RawEventRow(long rowId, long metadataFingerprint, boolean realtime, long previousTimestamp, EventBundle event) {
        this.rowId = rowId;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.previousTimestamp = previousTimestamp;
        this.event = event;
    }
}
