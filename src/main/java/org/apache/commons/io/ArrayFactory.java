/*
 * An IntFunction that builds an empty array of the requested length: String for selector 0,
 * Comparator for 1, FileEntry for any other value.
 */
package org.apache.commons.io;

import java.util.Comparator;
import java.util.function.IntFunction;

import org.apache.commons.io.monitor.FileEntry;

public final class ArrayFactory implements IntFunction {
    public final int a;

    public ArrayFactory(int selector) {
        this.a = selector;
    }

    @Override
    public final Object apply(int arg) {
        switch (this.a) {
            // A negative length throws NegativeArraySizeException.
            case 0: return new String[arg];
            case 1: return new Comparator[arg];
            default: return new FileEntry[arg];
        }
    }
}
