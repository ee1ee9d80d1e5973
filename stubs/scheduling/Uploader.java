package scheduling;

import store.EventStore;

// Stand-in for datatransport's Uploader, holding the store its critical sections work on.
public final class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
