/*
 * An IOTriFunction that reads from the held stream into a slice of a buffer. It returns the boxed
 * count of bytes read, or -1 at end of stream. Both selectors do the same read.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.function.IOTriFunction;

public final class StreamReadFunction implements IOTriFunction {
    public final InputStream b;
    public final int a;

    public StreamReadFunction(InputStream stream, int selector) {
        this.a = selector;
        this.b = stream;
    }

    @Override
    public final Object apply(Object bytes, Object off, Object len) throws IOException {
        int selector = this.a;
        InputStream stream = this.b;
        byte[] buffer = (byte[]) bytes;
        // Unboxing throws NullPointerException when off or len is null; a length of 0 makes read
        // return 0 without reading.
        int offset = (Integer) off;
        int length = (Integer) len;
        switch (selector) {
            case 0: return stream.read(buffer, offset, length);
            default: return stream.read(buffer, offset, length);
        }
    }
}
