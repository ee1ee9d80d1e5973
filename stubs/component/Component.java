package component;

import app.measurement.MeasurementConfig;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementUtils;
import app.measurement.ServiceContext;

/**
 * Stand-in for Play services measurement's component base class (not served): every component
 * reaches the logger, utils, config and worker thread of its ServiceContext, and is usable only
 * after it has been initialized.
 */
public abstract class Component {
    public final ServiceContext host;
    private boolean initialized;

    public Component(ServiceContext host) {
        this.host = host;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void assertOnWorkerThread() {
        host.assertOnWorkerThread();
    }

    public final MeasurementLogger getLogger() {
        return host.logger;
    }

    public final MeasurementUtils getUtils() {
        return host.utils;
    }

    public final MeasurementConfig getConfig() {
        return host.config;
    }
}
