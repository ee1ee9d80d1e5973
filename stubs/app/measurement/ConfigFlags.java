package app.measurement;

/**
 * Stand-in for Play services measurement's flag definition (not served): a named flag with its
 * default value, registered in AppConstants.flags when created. get() reads the value.
 */
public final class ConfigFlags {
    public static final ConfigFlags EVENT_PARAM_LIMIT = new ConfigFlags("measurement.max_custom_event_parameters", 25L);
    public static final ConfigFlags DEFAULT_PARAMS_CLEAR = new ConfigFlags("measurement.client.default_params.clear", Boolean.TRUE);
    public static final ConfigFlags DEFAULT_PARAMS_CLEAR_ON_EMPTY = new ConfigFlags("measurement.client.default_params.clear_on_empty", Boolean.TRUE);

    public final String name;
    public final Object defaultValue;

    @SuppressWarnings("unchecked")
    public ConfigFlags(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        AppConstants.flags.add(this);
    }

    public Object get() {
        return defaultValue;
    }
}
