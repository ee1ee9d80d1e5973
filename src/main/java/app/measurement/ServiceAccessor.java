/*
 * A Component base class that shares an AppContext and hands out its serializer, event database
 * and analytics objects, passing each through ensureInitialized on every call.
 */
package app.measurement;

import component.Component;

public abstract class ServiceAccessor extends Component {
    public final AppContext app;

    public ServiceAccessor(AppContext appContext) {
        // The component is built on the context's host rather than on the context itself.
        super(appContext.host);
        this.app = appContext;
    }

    public final ProtoSerializer getProtoService() {
        ProtoSerializer protoSerializer = this.app.serializer;
        AppContext.ensureInitialized(protoSerializer);
        return protoSerializer;
    }

    public final EventDatabaseHelper getEventDatabase() {
        EventDatabaseHelper eventDatabaseHelper = this.app.database;
        AppContext.ensureInitialized(eventDatabaseHelper);
        return eventDatabaseHelper;
    }

    public final Analytics getAnalytics() {
        Analytics analytics = this.app.analytics;
        AppContext.ensureInitialized(analytics);
        return analytics;
    }
}
