/*
 * A Supplier whose selector picks one ready-made value: a scratch or fresh byte buffer, a char
 * buffer of the default size, a default-charset encoder, a canned IOException for a broken stream,
 * reader, output stream or writer, a one-byte array, or the temp directory.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.function.Supplier;

import org.apache.commons.io.file.PathUtils;

public final class DefaultsSupplier implements Supplier {
    public final int a;

    public DefaultsSupplier(int selector) {
        this.a = selector;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            // Selectors 0 and 1 make the same call, as do selector 10 and the default.
            case 0: return IOUtils.getScratchByteArrayWriteOnly();
            case 1: return IOUtils.getScratchByteArrayWriteOnly();
            case 2: return IOUtils.byteArray();
            case 3: return new char[IOUtils.DEFAULT_BUFFER_SIZE];
            case 4: return Charset.defaultCharset().newEncoder();
            // Each call builds a new exception, so each one carries the stack trace of the get
            // call that made it.
            case 5: return new IOException("Broken input stream");
            case 6: return new IOException("Broken reader");
            case 7: return new byte[1];
            case 8: return new IOException("Broken output stream");
            case 9: return new IOException("Broken writer");
            case 10: return PathUtils.getTempDirectory();
            default: return PathUtils.getTempDirectory();
        }
    }
}
