/*
 * An IOSupplier that compares a file's modification time with a time given in milliseconds.
 * Selector 0 asks whether the file is newer, and any other selector asks whether it is older. The
 * answer comes back as a boxed Boolean.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.file.PathUtils;

import org.apache.commons.io.function.IOSupplier;

public final class TimeCompareSupplier implements IOSupplier {
    public final File b;
    public final long c;
    public final int a;

    public TimeCompareSupplier(File file, long value, int selector) {
        this.a = selector;
        this.b = file;
        this.c = value;
    }

    @Override
    public final Object get() throws IOException {
        int selector = this.a;
        long value = this.c;
        File file = this.b;
        switch (selector) {
            // Any IOException from reading the file's time passes straight to the caller.
            case 0: return PathUtils.isNewer(file.toPath(), value);
            default: return PathUtils.isOlder(file.toPath(), value);
        }
    }
}
