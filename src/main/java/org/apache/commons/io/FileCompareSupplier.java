/*
 * An IOSupplier that compares the modification times of two files by their paths. Selector 0 asks
 * whether file is newer than otherFile, and any other selector asks whether it is older. The
 * answer comes back as a boxed Boolean.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.file.PathUtils;

import org.apache.commons.io.function.IOSupplier;

public final class FileCompareSupplier implements IOSupplier {
    public final File b;
    public final File c;
    public final int a;

    public FileCompareSupplier(File file, File otherFile, int selector) {
        this.a = selector;
        this.b = file;
        this.c = otherFile;
    }

    @Override
    public final Object get() throws IOException {
        int selector = this.a;
        File otherFile = this.c;
        File file = this.b;
        switch (selector) {
            case 0: return PathUtils.isNewer(file.toPath(), otherFile.toPath());
            default: return PathUtils.isOlder(file.toPath(), otherFile.toPath());
        }
    }
}
