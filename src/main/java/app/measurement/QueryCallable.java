/*
 * A Callable that runs one database query for the app context, chosen by mode. Modes 0 and 2 call
 * queryRows, and mode 1 and any other mode call queryEntries, each with data, value and name in
 * that order.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int mode;
    public final String data;
    public final String value;
    public final String name;
    public final AppWrapper app;

    public QueryCallable(AppWrapper app, String data, String value, String name, int mode) {
        this.mode = mode;
        this.data = data;
        this.value = value;
        this.name = name;
        this.app = app;
    }

    @Override
    public final Object call() {
        String data = this.data;
        String name = this.name;
        String value = this.value;
        switch (this.mode) {
            case 0: {
                // Each branch calls ensureReady on the context and passes the helper through
                // ensureInitialized before the query runs.
                this.app.context.ensureReady();
                EventDatabaseHelper helper = this.app.context.database;
                AppContext.ensureInitialized(helper);
                return helper.queryRows(data, value, name);
            }
            case 1: {
                this.app.context.ensureReady();
                EventDatabaseHelper helper = this.app.context.database;
                AppContext.ensureInitialized(helper);
                return helper.queryEntries(data, value, name);
            }
            case 2: {
                this.app.context.ensureReady();
                EventDatabaseHelper helper = this.app.context.database;
                AppContext.ensureInitialized(helper);
                return helper.queryRows(data, value, name);
            }
            default: {
                this.app.context.ensureReady();
                EventDatabaseHelper helper = this.app.context.database;
                AppContext.ensureInitialized(helper);
                return helper.queryEntries(data, value, name);
            }
        }
    }
}
