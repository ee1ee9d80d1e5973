package app.measurement;

/**
 * Stand-in for Play services measurement's client event component (not served): user properties
 * go to the database; engagement records are stamped and tracked as current / previous.
 */
public final class EventProcessor extends ClientComponent {
    public EventRecord current;
    public EventRecord previous;

    public EventProcessor(AppContext app) {
        super(app);
    }

    public void applyRecord(EventRecord record) {
        current = record;
    }

    public static void applyRecordUpdate(EventProcessor processor, EventRecord record, long timestamp, boolean ended, boolean active) {
        record.timestamp = timestamp;
        record.ended = ended;
        record.active = active;
    }

    public static void notifyRecordChange(EventProcessor processor, EventRecord previous, EventRecord next) {
        processor.previous = previous;
        processor.current = next;
    }

    /** Stores the app's user property name; a null value removes it. */
    public void setProperty(String origin, String name, Object value, long timestamp) {
        getEventDatabase().setUserProperty(app.appId, origin, name, value, timestamp);
    }
}
