package app.measurement;

import component.Component;

/**
 * Stand-in for Play services measurement's upload controller (not served): the app id (the
 * package name), the initialized database, serializer and analytics components, and the
 * current screen key and state.
 */
public final class AppContext {
    public final ServiceContext host;
    public final String appId;
    public final EventDatabaseHelper database;
    public final ProtoSerializer serializer;
    public final Analytics analytics;
    public String screenKey;
    public ScreenState screenState;

    public AppContext(ServiceContext host) {
        this.host = host;
        this.appId = host.context.getPackageName();
        this.database = new EventDatabaseHelper(this);
        this.serializer = new ProtoSerializer(this);
        this.analytics = new Analytics(this);
        database.initialize();
        serializer.initialize();
        analytics.initialize();
    }

    public static void ensureInitialized(Component component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** Checks that the caller is on the worker thread and the components are ready. */
    public void ensureReady() {
        host.assertOnWorkerThread();
        database.assertInitialized();
    }

    public ServiceContext getScheduler() {
        return host;
    }

    public MeasurementConfig getConfig() {
        return host.config;
    }
}
