/*
 * Binds a MeasurementLogger to one mode and two flags, so callers pass only a message and up to
 * three arguments. Unused argument slots are sent as null.
 */
package app.measurement;

public final class LevelLogger {
    public final MeasurementLogger app;
    public final int mode;
    public final boolean msg;
    public final boolean state;

    public LevelLogger(MeasurementLogger app, int mode, boolean msg, boolean state) {
        this.app = app;
        this.mode = mode;
        this.msg = msg;
        this.state = state;
    }

    /**
     * Takes the argument before the message, unlike the other overloads.
     */
    public final void log(Object arg, String message) {
        this.app.log(this.mode, this.msg, this.state, message, arg, null, null);
    }

    public final void log(String message, Object first, Object second) {
        this.app.log(this.mode, this.msg, this.state, message, first, second, null);
    }

    public final void log(String message) {
        this.app.log(this.mode, this.msg, this.state, message, null, null, null);
    }

    public final void log(String message, Object first, Object second, Object third) {
        this.app.log(this.mode, this.msg, this.state, message, first, second, third);
    }
}
