package store;

// Stand-in for datatransport's SQLiteEventStore.Function: one step on a database or a cursor.
public interface StoreFunction<T, U> {
    U apply(T input);
}
