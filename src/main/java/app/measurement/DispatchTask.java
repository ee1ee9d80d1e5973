/*
 * A Runnable whose mode, given by the caller, picks one of three jobs: recording the current
 * screen on the app context, setting a property through an EventProcessor, or applying a screen
 * view through a MeasurementHub. The Object fields are cast according to the mode, so a caller
 * must pair each mode with matching types, or run throws ClassCastException.
 */
package app.measurement;

import android.os.Bundle;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object screenRecord;
    public final Object state;
    public final long timestamp;
    public final Object owner;

    public DispatchTask(Object owner, Object target, Object screenRecord, Object state, long timestamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.screenRecord = screenRecord;
        this.state = state;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // With no screen target, the key is taken and the stored screen cleared only when
                // no key is set yet or the key is unchanged. For example, a stored key "a" and an
                // incoming "b" leave both as they were.
                if (this.target == null) {
                    AppContext appContext = ((AppWrapper) this.owner).context;
                    String key = (String) this.screenRecord;
                    appContext.getScheduler().assertOnWorkerThread();
                    String currentKey = appContext.screenKey;
                    if (currentKey == null || currentKey.equals(key)) {
                        appContext.screenKey = key;
                        appContext.screenState = null;
                    }
                } else {
                    // With a target, a new ScreenState replaces the stored one, and the key is set
                    // whatever it held before.
                    ScreenState screenState = new ScreenState((String) this.state, (String) this.target, this.timestamp);
                    AppContext appContext = ((AppWrapper) this.owner).context;
                    String key = (String) this.screenRecord;
                    appContext.getScheduler().assertOnWorkerThread();
                    String currentKey = appContext.screenKey;
                    if (currentKey != null) {
                        currentKey.equals(key);
                    }
                    appContext.screenKey = key;
                    appContext.screenState = screenState;
                }
                return;
            case 1:
                ((EventProcessor) this.owner).setProperty((String) this.target, (String) this.screenRecord, this.state, this.timestamp);
                return;
            default:
                MeasurementHub measurementHub = (MeasurementHub) this.owner;
                Bundle bundle = (Bundle) this.target;
                ScreenState previousScreen = (ScreenState) this.screenRecord;
                ScreenState nextScreen = (ScreenState) this.state;
                // The screen name and class keys are removed from the caller's bundle in place
                // before it is sanitized as screen_view parameters; a null bundle skips the
                // removal.
                if (bundle != null) {
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }
                Bundle sanitized = measurementHub.getUtils().sanitizeParams("screen_view", bundle, null, false);
                measurementHub.applyScreenChange(previousScreen, nextScreen, this.timestamp, true, sanitized);
                return;
        }
    }
}
