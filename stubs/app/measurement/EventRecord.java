package app.measurement;

/**
 * Stand-in for Play services measurement's engagement record (not served): a name, the time of
 * its last update, and whether that update ended it or left it active.
 */
public final class EventRecord {
    public final String name;
    public long timestamp;
    public boolean ended;
    public boolean active;

    public EventRecord(String name) {
        this.name = name;
    }
}
