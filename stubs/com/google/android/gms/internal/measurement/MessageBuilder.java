package com.google.android.gms.internal.measurement;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in for Play services measurement's lite message builder (not served): the message
 * being built, copied before a change once it has been built.
 */
public abstract class MessageBuilder {
    public LiteMessage message;
    private boolean built;

    protected MessageBuilder(LiteMessage message) {
        this.message = message;
    }

    public final void copyOnWrite() {
        if (built) {
            message = message.copy();
            built = false;
        }
    }

    public final LiteMessage build() {
        built = true;
        return message;
    }

    public final MessageBuilder mergeFrom(byte[] data) throws IOException {
        copyOnWrite();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            message.read(in);
        }
        return this;
    }
}
