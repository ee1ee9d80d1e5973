/*
 * An IOSupplier that asks whether a file was last modified before (selector 0) or after (any other
 * selector) a given Instant. The answer comes from PathUtils on the file's path as a boxed
 * Boolean.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.time.Instant;

import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.function.IOSupplier;

public final class InstantCompareSupplier implements IOSupplier {
    public final File b;
    public final Instant c;
    public final int a;

    public InstantCompareSupplier(File file, Instant time, int selector) {
        this.a = selector;
        this.b = file;
        this.c = time;
    }

    @Override
    public final Object get() throws IOException {
        int selector = this.a;
        Instant time = this.c;
        File file = this.b;
        switch (selector) {
            // Here selector 0 means older, the reverse of FileCompareSupplier and
            // TimeCompareSupplier, where 0 means newer.
            case 0: return PathUtils.isOlder(file.toPath(), time);
            default: return PathUtils.isNewer(file.toPath(), time);
        }
    }
}
