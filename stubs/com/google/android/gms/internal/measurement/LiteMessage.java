package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for Play services measurement's lite message base (not served): messages write and read
 * themselves as plain DataOutput fields.
 */
public abstract class LiteMessage {
    protected abstract void write(DataOutputStream out) throws IOException;

    /** Reads fields from in over the current ones; a malformed or short input throws IOException. */
    protected abstract void read(DataInputStream in) throws IOException;

    protected abstract LiteMessage copy();

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            write(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
