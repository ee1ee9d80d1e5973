/*
 * Supplies one of two values. Selector 0 gives an IllegalArgumentException naming the bad IOCase
 * name held as the target. Any other selector gives a default-charset encoder that replaces
 * malformed and unmappable input instead of failing.
 */
package org.apache.commons.io;

import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.function.Supplier;

public final class ExceptionOrEncoderSupplier implements Supplier {
    public final Object b;
    public final int a;

    public ExceptionOrEncoderSupplier(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final Object get() {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            // The exception is returned, not thrown, so the caller chooses when to throw it.
            case 0: return new IllegalArgumentException("Illegal IOCase name: " + target);
            // Each call builds a fresh encoder; CharsetEncoder keeps state between calls, so
            // callers do not share one.
            case 1: return Charset.defaultCharset().newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
            default: return Charset.defaultCharset().newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        }
    }
}
