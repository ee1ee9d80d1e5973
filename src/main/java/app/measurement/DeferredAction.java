/*
 * A Runnable that carries out a record or screen change later, and each constructor fixes which
 * branch run takes. Mode 0 comes from an EventProcessor: it applies the previous record, updates
 * it, and then tells the processor about the change to the current record. Mode 1 comes from a
 * MeasurementHub and applies a screen change.
 */
package app.measurement;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Holds the current record in mode 0 and the next screen in mode 1, while target holds the
     * previous one.
     */
    public final Object screenRecord;
    public final long timestamp;
    public final boolean state;
    public final ClientComponent owner;

    public DeferredAction(EventProcessor eventProcessor, EventRecord eventRecordPrevious, long timestamp, boolean state, EventRecord eventRecordCurrent) {
        this.mode = 0;
        this.target = eventRecordPrevious;
        this.timestamp = timestamp;
        this.state = state;
        this.screenRecord = eventRecordCurrent;
        this.owner = eventProcessor;
    }

    public DeferredAction(MeasurementHub measurementHub, ScreenState previousScreen, ScreenState nextScreen, long timestamp, boolean state) {
        this.mode = 1;
        this.screenRecord = nextScreen;
        this.target = previousScreen;
        this.timestamp = timestamp;
        this.state = state;
        this.owner = measurementHub;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        Object current = this.screenRecord;
        Object previous = this.target;
        Object component = this.owner;
        switch (currentMode) {
            case 0:
                EventProcessor eventProcessor = (EventProcessor) component;
                EventRecord eventRecord = (EventRecord) previous;
                eventProcessor.applyRecord(eventRecord);
                // A fixed false is passed next to the stored state flag, and the update runs after
                // applyRecord and before the change notice.
                EventProcessor.applyRecordUpdate(eventProcessor, eventRecord, this.timestamp, false, this.state);
                EventProcessor.notifyRecordChange(eventProcessor, eventRecord, (EventRecord) current);
                return;
            default:
                MeasurementHub measurementHub = (MeasurementHub) component;
                ScreenState previousScreen = (ScreenState) previous;
                ScreenState nextScreen = (ScreenState) current;
                boolean flag = this.state;
                // No parameter bundle is passed here, unlike the screen-view path in DispatchTask.
                measurementHub.applyScreenChange(previousScreen, nextScreen, this.timestamp, flag, null);
                return;
        }
    }
}
