package store;

// Stand-in for datatransport's EventInternal metadata pair (name, value) of a stored event.
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
