package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Play services measurement's event message builder (not served).
 */
public final class EventMessageBuilder extends MessageBuilder {
    EventMessageBuilder() {
        super(new EventMessage());
    }
}
