package com.google.android.gms.internal.measurement;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in for Play services measurement's lite message builder (not served): b is the message
 * being built, d() copies it before a change once it has been built, b() builds it.
 */
public abstract class w6_2 {
    public g4_2 b;
    private boolean built;

    protected w6_2(g4_2 message) {
        this.b = message;
    }

    public final void d() {
        if (built) {
            b = b.copy();
            built = false;
        }
    }

    public final g4_2 b() {
        built = true;
        return b;
    }

    public final w6_2 mergeFrom(byte[] data) throws IOException {
        d();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            b.read(in);
        }
        return this;
    }
}
