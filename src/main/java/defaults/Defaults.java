package defaults;

/**
 * Holds a constant that stays zero once initialised; the stub reads it without using the value.
 */
public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    // Reading DEFAULT_VALUE makes sure this initializer has run.
    static {
        DEFAULT_VALUE = 0;
        Defaults.class.getClassLoader();
    }
}
