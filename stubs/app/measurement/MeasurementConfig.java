package app.measurement;

/**
 * Stand-in for Play services measurement's per-app config (not served): with no server config
 * each flag reads its own value.
 */
public final class MeasurementConfig {
    public int getInt(String appId, ConfigFlags flag) {
        return ((Number) flag.get()).intValue();
    }

    public boolean getFlag(String appId, ConfigFlags flag) {
        return (Boolean) flag.get();
    }
}
